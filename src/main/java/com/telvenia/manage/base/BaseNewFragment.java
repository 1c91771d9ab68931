/*
 * Base fragment that inflates its layout once and keeps the root view across view recreations,
 * binding ButterKnife views and registering with EventBus each time the view is created.
 * Subclasses supply the layout id and set up views in setupView, then load data in initData.
 * onDestroyView undoes the binding and the registration, so each view creation pairs with one
 * teardown.
 */
package com.telvenia.manage.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvenia.manage.FeedBackEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseNewFragment extends Fragment implements View.OnClickListener  {

    private Unbinder unbinder;
    /**
     * Cached root, kept after onDestroyView so the next onCreateView reuses it instead of
     * inflating again.
     */
    protected  View root;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Adds the translucent status bar flag to the host activity's window on every view
        // creation.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Reuse the cached root view across view recreations
        if (root != null) {
            // 判断是否有父控件，有则删除视图
            ViewGroup parent = (ViewGroup) root.getParent();
            if (parent != null) {
                parent.removeView(root);
            }
        }

        if (root == null) {
            // Inflated without attaching, since the fragment manager adds the returned view to the
            // container.
            root = inflater.inflate(getLayoutID(), container, false);
        }
        unbinder = ButterKnife.bind(this, root);
        setupView();
        initData();
        // Registered last, after views and data are set up; EventBus rejects a class with no
        // subscriber method, and onMessageEvent provides one.
        EventBus.getDefault().register(this);

        return root;
    }

    @Override
    public void onClick(View v) {

    }

    protected abstract void setupView();

    /**
     * layout resource inflated as the root view
     */
    protected abstract int getLayoutID();


    public void initData() {
    }

    public <T> void injectData(T seller) {
    }

    public void showProgress() {
    }

    public void hideProgress() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds before the cached root outlives this view, and unregisters so the next
        // onCreateView can register again without EventBus rejecting a duplicate registration.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        ViewGroup parent = (ViewGroup) root.getParent();
        if (parent != null) {
            // Detaches only this root; other fragments' views in the same parent stay.
            parent.removeView(root);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }
    /**
     * Called on the main thread for each posted FeedBackEvent while the fragment is registered; it
     * does nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FeedBackEvent event) {
    }

}
