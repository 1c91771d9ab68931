package com.telvenia.manage.activity;

import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.fragment.HomeFragment;
import com.telvenia.manage.fragment.TowFragment;

/**
 * Shows a fragment in fra_lay based on which radio button in group is checked.
 */
public class RadioChangeFragemnt extends BaseNewActivity {


    FrameLayout fraLay;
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
                // Each check creates a new fragment and adds it to fra_lay. Nothing already in the
                // container is removed or hidden here. Any other id falls to default and commits
                // an empty transaction.
                switch(checkedId) {
                    case R.id.ra1:
                            fg1 = new HomeFragment();
                            fTransaction.add(R.id.fra_lay, fg1);
                        break;
                    case R.id.ra2:
                                fg2 = new TowFragment();
                                fTransaction.add(R.id.fra_lay, fg2);
                        break;
                    default:
                }
                fTransaction.commit();
            }
        });

    }

    @Override
    protected int getLayoutID() {
        return R.layout.radio_fragment;
    }
}
