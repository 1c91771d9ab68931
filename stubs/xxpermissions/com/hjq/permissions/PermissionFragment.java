/*
 * Stand-in for XXPermissions (old shape): the headless fragment that receives the platform's
 * answer to a permission request (not used by the app directly).
 */
package com.hjq.permissions;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Added without a view, asks once, calls back and removes itself. */
public final class PermissionFragment extends Fragment {

    private List<String> permissions;
    private OnPermission callback;

    private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

    static void request(FragmentActivity activity, List<String> permissions, OnPermission callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = new ArrayList<>(permissions);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
        fragment.launcher.launch(fragment.permissions.toArray(new String[0]));
    }

    private void onResult(Map<String, Boolean> result) {
        OnPermission cb = callback;
        callback = null;
        if (cb != null && permissions != null && getActivity() != null) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String p : permissions) {
                Boolean answer = result.get(p);
                boolean ok = answer != null ? answer
                        : requireContext().checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
                (ok ? granted : denied).add(p);
            }
            if (denied.isEmpty()) {
                cb.hasPermission(granted, true);
            } else {
                boolean never = false;
                for (String p : denied) {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), p)) never = true;
                }
                if (!granted.isEmpty()) cb.hasPermission(granted, false);
                cb.noPermission(denied, never);
            }
        }
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
