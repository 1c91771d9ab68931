/*
 * Looks up each of SolvContentActivity's fourteen bound views by ID, stores it in the matching
 * field, and clears all of them in unbind. It attaches no click listeners; the activity sets its
 * own back listener in setupView.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class SolvContentActivity_ViewBinding implements Unbinder {
    private SolvContentActivity target;

    /**
     * The window's decor view is the search root, so any view in the activity's layout can be
     * found.
     */
    public SolvContentActivity_ViewBinding(SolvContentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SolvContentActivity_ViewBinding(SolvContentActivity target, View source) {
        this.target = target;

        // A missing ID or a view of another class makes the lookup throw with the field's name in
        // the message, so the layout must contain all fourteen IDs with these types.
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", ListView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.time2 = Utils.findRequiredViewAsType(source, R.id.time2, "field 'time2'", TextView.class);
        target.bumen_jianyi = Utils.findRequiredViewAsType(source, R.id.bumen_jianyi, "field 'bumen_jianyi'", TextView.class);
        target.bumen = Utils.findRequiredViewAsType(source, R.id.bumen, "field 'bumen'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.last_ad = Utils.findRequiredViewAsType(source, R.id.last_ad, "field 'last_ad'", RelativeLayout.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SolvContentActivity target = this.target;
        // Calling unbind twice throws; the first call drops the reference to the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is set to null so the activity no longer holds its views, and code that reads
        // them afterwards gets null.
        target.back = null;
        target.list = null;
        target.title = null;
        target.name = null;
        target.time = null;
        target.content = null;
        target.state = null;
        target.address = null;
        target.time2 = null;
        target.bumen_jianyi = null;
        target.bumen = null;
        target.img = null;
        target.last_ad = null;
        target.swipeLayout = null;
    }
}
