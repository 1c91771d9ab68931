/*
 * Swaps two fragments in fra_lay as the RadioGroup check changes. Each fragment is created on the
 * first check of its button and the same instance is reused afterwards. setupView adds no
 * fragment, so the container stays empty until the first check change arrives.
 */
package com.telvenia.manage.activity;

import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.fragment.HomeFragment;
import com.telvenia.manage.fragment.TowFragment;

public class RadioChangeFragemnt extends BaseNewActivity {


    FrameLayout fraLay;
    /**
     * Stays null until ra1 is first checked. A non-null value also means the fragment has already
     * been added, which decides between add and show below.
     */
    HomeFragment fg1;
    TowFragment fg2;
    private RadioGroup group;
    private FragmentManager fManager;

    @Override
    protected void setupView() {
        group = findViewById(R.id.group);
        fManager = getSupportFragmentManager();
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // a transaction can be committed only once, so start a new one per change
                FragmentTransaction fTransaction = fManager.beginTransaction();
                // Each check hides the shown fragment, then shows the checked one, adding it to
                // fra_lay the first time. Any other id falls to default and only hides.
                if (fg1 != null) fTransaction.hide(fg1);
                if (fg2 != null) fTransaction.hide(fg2);
                switch(checkedId) {
                    case R.id.ra1:
                        if (fg1 == null) {
                            fg1 = new HomeFragment();
                            fTransaction.add(R.id.fra_lay, fg1);
                        } else {
                            fTransaction.show(fg1);
                        }
                        break;
                    case R.id.ra2:
                        // ra2 mirrors ra1: the first check creates and adds a TowFragment, and
                        // later checks only show the kept instance.
                        if (fg2 == null) {
                                fg2 = new TowFragment();
                                fTransaction.add(R.id.fra_lay, fg2);
                        } else {
                            fTransaction.show(fg2);
                        }
                        break;
                    default:
                }
                // commit() throws IllegalStateException if it runs after the activity has saved
                // its state.
                fTransaction.commit();
            }
        });

    }

    @Override
    protected int getLayoutID() {
        return R.layout.radio_fragment;
    }
}
