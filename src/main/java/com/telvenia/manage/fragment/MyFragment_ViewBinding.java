/*
 * Connects MyFragment to its inflated layout: the constructor looks up twenty views by id from the
 * given root and stores them in the fragment's fields. It also attaches click listeners to fifteen
 * views, all of which forward to the fragment's single onViewclick handler. Eleven of those
 * clickable views are also fragment fields, while the last four get a listener only. Each
 * clickable view is kept in a private field here so that unbind, called once after construction,
 * can null the fragment's fields and then detach every listener.
 */
package com.telvenia.manage.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;
import com.telvenia.manage.tool.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    private MyFragment target;
    /**
     * These fifteen fields exist only for unbind: four clickable views have no fragment field at
     * all, and the fragment's fields are nulled before the listeners are removed, so the views
     * must be reachable from here.
     */
    private View shuQiuClickView;
    private View keFuClickView;
    private View bankCardClickView;
    private View txtAouthClickView;
    private View myWorkerClickView;
    private View projectOrderClickView;
    private View yywClickView;
    private View headClickView;
    private View qianBaoClickView;
    private View myGameClickView;
    private View integritySystemClickView;
    private View myVideosClickView;
    private View myNewsClickView;
    private View myTasksClickView;
    private View wangZhuanTiXianClickView;

    /**
     * target is final so the anonymous listeners can capture it. They call through this captured
     * parameter, not through this.target, so they keep working, and keep the fragment reachable,
     * until unbind removes them.
     */
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an exception when the id is absent from source. The
        // description string names the field and method being bound and appears in that error, so
        // a layout without R.id.shuqiu fails here at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.shuqiu, "field 'txt_shuQiu' and method 'onViewclick'");
        // castView checks the found view against LinearLayout; the same view object then serves as
        // both the fragment field and the click source.
        target.txt_shuQiu = Utils.castView(view, R.id.shuqiu, "field 'txt_shuQiu'", LinearLayout.class);
        shuQiuClickView = view;
        // Every listener passes the clicked view to onViewclick, so the fragment must tell the
        // rows apart by view id. The debouncing base class drops a second tap that comes too soon
        // after the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
        // The same lookup, cast, store and listener sequence repeats for each clickable view
        // below; only the id, field name and cast type change.
        view = Utils.findRequiredView(source, R.id.txt_keFu, "field 'txt_keFu' and method 'onViewclick'");
        target.txt_keFu = Utils.castView(view, R.id.txt_keFu, "field 'txt_keFu'", LinearLayout.class);
        keFuClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bank_card, "field 'bank_card' and method 'onViewclick'");
        target.bank_card = Utils.castView(view, R.id.bank_card, "field 'bank_card'", LinearLayout.class);
        bankCardClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_aouth, "field 'txt_aouth' and method 'onViewclick'");
        target.txt_aouth = Utils.castView(view, R.id.txt_aouth, "field 'txt_aouth'", LinearLayout.class);
        txtAouthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.myworker, "field 'MyWorker' and method 'onViewclick'");
        target.MyWorker = Utils.castView(view, R.id.myworker, "field 'MyWorker'", LinearLayout.class);
        myWorkerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
        // These six text views are display-only: one call finds and casts each, none gets a
        // listener, and so no private copy is kept for unbind.
        target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", TextView.class);
        target.aouth = Utils.findRequiredViewAsType(source, R.id.aouth, "field 'aouth'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", TextView.class);
        target.order = Utils.findRequiredViewAsType(source, R.id.order, "field 'order'", TextView.class);
        target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.project_order, "field 'project_order' and method 'onViewclick'");
        target.project_order = Utils.castView(view, R.id.project_order, "field 'project_order'", TextView.class);
        projectOrderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
        // yyw is cast to RelativeLayout while the earlier clickable rows are LinearLayouts or
        // TextViews; the class in the layout must match or castView throws.
        view = Utils.findRequiredView(source, R.id.yyw, "field 'yyw' and method 'onViewclick'");
        target.yyw = Utils.castView(view, R.id.yyw, "field 'yyw'", RelativeLayout.class);
        yywClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
        // Bound as a field only, with no listener, unlike yyw just above.
        target.yy = Utils.findRequiredViewAsType(source, R.id.yy, "field 'yy'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.head, "field 'head' and method 'onViewclick'");
        // head is cast to the app's CircleImageView, so the layout must declare that class for
        // this id.
        target.head = Utils.castView(view, R.id.head, "field 'head'", CircleImageView.class);
        headClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.qianBao, "field 'qianBao' and method 'onViewclick'");
        target.qianBao = Utils.castView(view, R.id.qianBao, "field 'qianBao'", TextView.class);
        qianBaoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_game, "field 'mGame' and method 'onViewclick'");
        target.mGame = Utils.castView(view, R.id.my_game, "field 'mGame'", TextView.class);
        myGameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
        // img_shiming is bound as a plain ImageView field with no click handling.
        target.imgshiming = Utils.findRequiredViewAsType(source, R.id.img_shiming, "field 'imgshiming'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.integritysystem, "field 'mIntegritysystem' and method 'onViewclick'");
        target.mIntegritysystem = Utils.castView(view, R.id.integritysystem, "field 'mIntegritysystem'", LinearLayout.class);
        integritySystemClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
        // The field name customerService differs from the id cst_img; the description string uses
        // the field name so an error points at the Java side.
        target.customerService = Utils.findRequiredViewAsType(source, R.id.cst_img, "field 'customerService'", ImageView.class);
        // From here on the views are bound for clicks only: the description mentions just the
        // method, nothing is assigned to the fragment, and the private field is the only reference
        // this class keeps.
        view = Utils.findRequiredView(source, R.id.my_videos, "method 'onViewclick'");
        myVideosClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_news, "method 'onViewclick'");
        myNewsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.my_tasks, "method 'onViewclick'");
        myTasksClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
        // Last of the fifteen listeners; unbind detaches them in the same order they are attached
        // here.
        view = Utils.findRequiredView(source, R.id.wangzhuantixian, "method 'onViewclick'");
        wangZhuanTiXianClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets this.target be cleared before the fragment's fields are nulled, so a
        // second unbind finds null and throws instead of running again.
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all twenty fields lets the view tree be collected while the fragment object
        // lives on; the fragment must not read these fields after unbind.
        target.txt_shuQiu = null;
        target.txt_keFu = null;
        target.bank_card = null;
        target.txt_aouth = null;
        target.MyWorker = null;
        target.no = null;
        target.aouth = null;
        target.name = null;
        target.man = null;
        target.order = null;
        target.jifen = null;
        target.project_order = null;
        target.yyw = null;
        target.yy = null;
        target.head = null;
        target.qianBao = null;
        target.mGame = null;
        target.imgshiming = null;
        target.mIntegritysystem = null;
        target.customerService = null;

        // Each listener holds the fragment through the captured constructor parameter, so removing
        // the listener is what breaks the link from the view back to the fragment; the view
        // reference is dropped afterwards.
        shuQiuClickView.setOnClickListener(null);
        shuQiuClickView = null;
        keFuClickView.setOnClickListener(null);
        keFuClickView = null;
        bankCardClickView.setOnClickListener(null);
        bankCardClickView = null;
        txtAouthClickView.setOnClickListener(null);
        txtAouthClickView = null;
        myWorkerClickView.setOnClickListener(null);
        myWorkerClickView = null;
        projectOrderClickView.setOnClickListener(null);
        projectOrderClickView = null;
        yywClickView.setOnClickListener(null);
        yywClickView = null;
        headClickView.setOnClickListener(null);
        headClickView = null;
        qianBaoClickView.setOnClickListener(null);
        qianBaoClickView = null;
        myGameClickView.setOnClickListener(null);
        myGameClickView = null;
        integritySystemClickView.setOnClickListener(null);
        integritySystemClickView = null;
        myVideosClickView.setOnClickListener(null);
        myVideosClickView = null;
        myNewsClickView.setOnClickListener(null);
        myNewsClickView = null;
        myTasksClickView.setOnClickListener(null);
        myTasksClickView = null;
        wangZhuanTiXianClickView.setOnClickListener(null);
        wangZhuanTiXianClickView = null;
    }
}
