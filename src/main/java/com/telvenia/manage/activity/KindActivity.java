/*
 * Hosts two task lists behind a two-button tab bar and a search box. setupView reads the intent
 * extras and picks up any fragments the fragment manager still holds. It then checks the first
 * tab, and onCheckedChanged adds or shows the matching fragment; a "where" extra of "my" then
 * switches to the second tab. Tapping the search label posts the box's text on the EventBus as one
 * of two event types, chosen by the current tab.
 */
package com.telvenia.manage.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.telvenia.manage.R;
import com.telvenia.manage.base.BaseNewActivity;
import com.telvenia.manage.event.FirstEvent;
import com.telvenia.manage.event.FirstEvent2;
import com.telvenia.manage.fragment.MyTaskFragment;
import com.telvenia.manage.fragment.TaskGroundFragment;

import org.greenrobot.eventbus.EventBus;

public class KindActivity extends BaseNewActivity implements RadioGroup.OnCheckedChangeListener {
    ImageView back;
    EditText ed_search;
    TextView tx_solo;

    // 记录当前选择的是哪个Fragment页
    private int currentTab = 0;

    private RadioGroup rg_tab_bar;
    private RadioButton rb_channel;
    private RadioButton rb_message;
    private FragmentManager fManager;
    private TaskGroundFragment fg1;
    private MyTaskFragment fg2;
    private String whereStr = "other";
    /**
     * These fields are static, so all KindActivity instances share them, and they keep the latest
     * launch's values after the activity finishes. Each is set to null when its extra is missing.
     */
    public static String id = "";
    public static String name = "";
    public static String gruopId = "";
    private String inPutStr="";

    @Override
    protected int getLayoutID() {
        return R.layout.kind_activity;
    }

    @Override
    protected void setupView() {
        back = findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent intent = getIntent();
        // A missing extra gives null. The comparisons below put the literal first, so null just
        // takes the else branch.
        inPutStr = intent.getStringExtra("input");
        whereStr = intent.getStringExtra("where");
        id = intent.getStringExtra("id");
        gruopId = intent.getStringExtra("isGruop");
        name = intent.getStringExtra("name");
        tx_solo = findViewById(R.id.tx_solo);
        ed_search = findViewById(R.id.ed_search);
        // An "input" extra of "0" gives the search box focus at start; any other value, or none,
        // clears the focus.
        if ("0".equals(inPutStr)) {
            ed_search.requestFocus();
        }else  ed_search.clearFocus();
        fManager = getSupportFragmentManager();
        // After a recreation the fragments the manager restored are reused, not added again.
        fg1 = (TaskGroundFragment) fManager.findFragmentByTag("fg1");
        fg2 = (MyTaskFragment) fManager.findFragmentByTag("fg2");
        rg_tab_bar = findViewById(R.id.rg_tab_bar);
        // The listener is attached before the first setChecked, so that call already runs
        // onCheckedChanged and puts the first fragment on screen.
        rg_tab_bar.setOnCheckedChangeListener(this);
        rb_channel = findViewById(R.id.rb_channel);
        rb_channel.setChecked(true);
        rb_message = findViewById(R.id.rb_message);
        // Checking the second button runs onCheckedChanged again, which hides the first fragment
        // and adds or shows the second.
        if ("my".equals(whereStr))
            rb_message.setChecked(true);

        tx_solo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // currentTab 0 posts FirstEvent and currentTab 1 posts FirstEvent2, so each tab can
                // listen for its own event type.
                if (currentTab == 0)
                    EventBus.getDefault().post(new FirstEvent(ed_search.getText().toString()));
                else
                    EventBus.getDefault().post(new FirstEvent2(ed_search.getText().toString()));
            }
        });
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each change runs one transaction that hides every existing fragment, then shows or
        // creates only the fragment for the checked tab.
        FragmentTransaction transaction = fManager.beginTransaction();
        hideAllFragment(transaction);
        switch (checkedId) {
            case R.id.rb_channel:
                currentTab = 0;
                if (fg1 == null) {
                    fg1 = new TaskGroundFragment();
                    // The tag lets setupView find this fragment again with findFragmentByTag after
                    // the activity is recreated.
                    transaction.add(R.id.ly_content, fg1, "fg1");
                } else {
                    transaction.show(fg1);
                }
                break;
            case R.id.rb_message:
                currentTab = 1;
                if (fg2 == null) {
                    fg2 = new MyTaskFragment();
                    transaction.add(R.id.ly_content, fg2, "fg2");
                } else {
                    transaction.show(fg2);
                }
                break;

        }
        // An id that matches neither case leaves both fragments hidden and currentTab unchanged.
        transaction.commit();
    }

    /**
     * The null checks skip any tab fragment that has not been created yet.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (fg1 != null) {
            transaction.hide(fg1);
        }
        if (fg2 != null) {
            transaction.hide(fg2);
        }
    }
}
