/*
 * Connects SolvContentMsgActivity to its layout. The constructor finds each view by id, stores it
 * in the activity's field, and routes clicks on buChong and back through a debouncing listener to
 * onViewclick. unbind reverses this once, clearing every field and both click listeners; a second
 * call throws. The two extra View fields keep the clickable views, so unbind can detach their
 * listeners after the activity's fields are already null.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class SolvContentMsgActivity_ViewBinding implements Unbinder {
    private SolvContentMsgActivity target;

    /**
     * This field and the next keep the buChong and back views so unbind can remove their click
     * listeners.
     */
    private View view7f080072;

    private View view7f08005e;

    public SolvContentMsgActivity_ViewBinding(SolvContentMsgActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public SolvContentMsgActivity_ViewBinding(final SolvContentMsgActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
        // type, naming the field in the message.
        target.huiFu = Utils.findRequiredViewAsType(source, R.id.huiFu, "field 'huiFu'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buChong, "field 'buChong' and method 'onViewclick'");
        target.buChong = Utils.castView(view, R.id.buChong, "field 'buChong'", Button.class);
        view7f080072 = view;
        // The debouncing listener drops a click that arrives while another is still being handled,
        // so a quick double tap does not open two input dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewclick'");
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        view7f08005e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
        target.on = Utils.findRequiredViewAsType(source, R.id.on, "field 'on'", TextView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        target.lay_button = Utils.findRequiredViewAsType(source, R.id.lay_button, "field 'lay_button'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SolvContentMsgActivity target = this.target;
        // Clearing target first makes any repeat call fail here instead of reaching null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.huiFu = null;
        target.buChong = null;
        target.back = null;
        target.address = null;
        target.title = null;
        target.man = null;
        target.time = null;
        target.msg = null;
        target.on = null;
        target.list = null;
        target.lay_button = null;

        view7f080072.setOnClickListener(null);
        view7f080072 = null;
        view7f08005e.setOnClickListener(null);
        view7f08005e = null;
    }
}
