/*
 * Binds TaskInfoAct's 33 view fields to its layout and routes eight clickable views to the
 * activity's onViewclick through debouncing listeners. The constructor runs a find, cast and
 * assign step for each id under one root view. Clickable views also have their raw View stored in
 * a field of this binding, because unbind needs those references to detach the listeners. unbind
 * may be called only once: it nulls every bound field in the activity, then removes the eight
 * listeners.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.telvenia.manage.R;
import com.telvenia.manage.tool.ExpandTextView;
import com.telvenia.manage.weight.MyGridView;

public class TaskInfoAct_ViewBinding implements Unbinder {
  private TaskInfoAct target;

  private View backClickView;
  private View get_orderClickView;
  private View customerClickView;
  private View yaoqingsharClickView;
  private View cancleClickView;
  private View txt_signClickView;
  private View rightClickView;
  private View checkClickView;

  /**
   * Searches the window's decor view, so setContentView must have run first. Any absent id throws
   * IllegalStateException whose message carries the quoted description.
   */
  public TaskInfoAct_ViewBinding(TaskInfoAct target) {
    this(target, target.getWindow().getDecorView());
  }

  public TaskInfoAct_ViewBinding(final TaskInfoAct target, View source) {
    this.target = target;

    View view;
    // back is an ImageView here, and castView throws if the layout declares another widget type
    // under that id. The same view also becomes a click source, so it is stored in backClickView.
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewclick'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backClickView = view;
    // All eight listeners forward to the same onViewclick with the clicked view as argument, so
    // that argument is the only thing telling the sources apart. The debouncing listener ignores a
    // second tap until it re-enables on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_order, "field 'get_order' and method 'onViewclick'");
    target.get_order = Utils.castView(view, R.id.get_order, "field 'get_order'", TextView.class);
    get_orderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer, "field 'customer' and method 'onViewclick'");
    target.customer = Utils.castView(view, R.id.customer, "field 'customer'", TextView.class);
    customerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    // The id is R.id.map but the field is mapView. The quoted description names the field, so a
    // failed lookup reports 'mapView' rather than the id name.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.kind = Utils.findRequiredViewAsType(source, R.id.kind, "field 'kind'", TextView.class);
    target.mianji_value = Utils.findRequiredViewAsType(source, R.id.mianji_value, "field 'mianji_value'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // msg and grid use the app's own ExpandTextView and MyGridView classes. The cast fails unless
    // the layout declares exactly these types or subclasses of them.
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", ExpandTextView.class);
    target.grid = Utils.findRequiredViewAsType(source, R.id.grid, "field 'grid'", MyGridView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yaoqingshar, "field 'yaoqingshar' and method 'onViewclick'");
    target.yaoqingshar = Utils.castView(view, R.id.yaoqingshar, "field 'yaoqingshar'", TextView.class);
    yaoqingsharClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    target.project_state = Utils.findRequiredViewAsType(source, R.id.project_state, "field 'project_state'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // Same find, cast, remember and listen sequence as back. Without storing cancleClickView,
    // unbind could not remove this listener.
    view = Utils.findRequiredView(source, R.id.cancle, "field 'cancle' and method 'onViewclick'");
    target.cancle = Utils.castView(view, R.id.cancle, "field 'cancle'", TextView.class);
    cancleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    target.show_sing = Utils.findRequiredViewAsType(source, R.id.show_sing, "field 'show_sing'", RelativeLayout.class);
    target.show_get = Utils.findRequiredViewAsType(source, R.id.show_get, "field 'show_get'", RelativeLayout.class);
    target.start_day = Utils.findRequiredViewAsType(source, R.id.start_day, "field 'start_day'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_sign, "field 'txt_sign' and method 'onViewclick'");
    target.txt_sign = Utils.castView(view, R.id.txt_sign, "field 'txt_sign'", TextView.class);
    txt_signClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    target.jilu = Utils.findRequiredViewAsType(source, R.id.jilu, "field 'jilu'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.right, "field 'right' and method 'onViewclick'");
    target.right = Utils.castView(view, R.id.right, "field 'right'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    // gallery is the framework Gallery widget and is bound without a listener.
    target.gallery = Utils.findRequiredViewAsType(source, R.id.gallery, "field 'gallery'", Gallery.class);
    view = Utils.findRequiredView(source, R.id.check, "field 'check' and method 'onViewclick'");
    target.check = Utils.castView(view, R.id.check, "field 'check'", TextView.class);
    checkClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    // The fields from here to the end are display-only, so they need no stored View and unbind
    // only nulls them.
    target.tian = Utils.findRequiredViewAsType(source, R.id.tian, "field 'tian'", TextView.class);
    target.dd = Utils.findRequiredViewAsType(source, R.id.dd, "field 'dd'", TextView.class);
    target.sv_home = Utils.findRequiredViewAsType(source, R.id.sv_home, "field 'sv_home'", ScrollView.class);
    target.xiaogong = Utils.findRequiredViewAsType(source, R.id.xiaogong, "field 'xiaogong'", TextView.class);
    target.xiaogong_state = Utils.findRequiredViewAsType(source, R.id.xiaogong_state, "field 'xiaogong_state'", TextView.class);
    target.xiaogong_pirce = Utils.findRequiredViewAsType(source, R.id.xiaogong_pirce, "field 'xiaogong_pirce'", TextView.class);
    target.xiaogong_count = Utils.findRequiredViewAsType(source, R.id.xiaogong_count, "field 'xiaogong_count'", TextView.class);
    target.xi_lay = Utils.findRequiredViewAsType(source, R.id.xi_lay, "field 'xi_lay'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TaskInfoAct target = this.target;
    // this.target is cleared right after it is copied, so a repeated unbind call fails here before
    // it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set in the constructor, including the eight clickable ones, so the
    // activity no longer references views from this layout.
    target.back = null;
    target.get_order = null;
    target.customer = null;
    target.mapView = null;
    target.name = null;
    target.kind = null;
    target.mianji_value = null;
    target.state = null;
    target.price = null;
    target.address = null;
    target.msg = null;
    target.grid = null;
    target.count = null;
    target.yaoqingshar = null;
    target.project_state = null;
    target.time = null;
    target.cancle = null;
    target.show_sing = null;
    target.show_get = null;
    target.start_day = null;
    target.txt_sign = null;
    target.jilu = null;
    target.right = null;
    target.gallery = null;
    target.check = null;
    target.tian = null;
    target.dd = null;
    target.sv_home = null;
    target.xiaogong = null;
    target.xiaogong_state = null;
    target.xiaogong_pirce = null;
    target.xiaogong_count = null;
    target.xi_lay = null;

    // Each listener captured the final target, so removing them stops views that outlive the
    // binding from keeping the activity reachable. Each stored view is then dropped.
    backClickView.setOnClickListener(null);
    backClickView = null;
    get_orderClickView.setOnClickListener(null);
    get_orderClickView = null;
    customerClickView.setOnClickListener(null);
    customerClickView = null;
    yaoqingsharClickView.setOnClickListener(null);
    yaoqingsharClickView = null;
    cancleClickView.setOnClickListener(null);
    cancleClickView = null;
    txt_signClickView.setOnClickListener(null);
    txt_signClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    checkClickView.setOnClickListener(null);
    checkClickView = null;
  }
}
