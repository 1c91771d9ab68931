/*
 * Binds SolvDescruotiveActivity's view fields and click handling to its inflated layout. The
 * constructor finds each required id under a root view and casts it into the activity's field.
 * Three views also get debouncing click listeners, all of which forward to onViewclick. The
 * binding keeps the activity and those three views so that unbind can later null the fields and
 * remove the listeners, and unbind works only once.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

public class SolvDescruotiveActivity_ViewBinding implements Unbinder {
  private SolvDescruotiveActivity target;

  private View addressClickView;
  private View buChongClickView;
  private View backClickView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. A missing id makes the required lookups throw IllegalStateException with the quoted
   * field or method text.
   */
  public SolvDescruotiveActivity_ViewBinding(SolvDescruotiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SolvDescruotiveActivity_ViewBinding(final SolvDescruotiveActivity target, View source) {
    this.target = target;

    View view;
    target.ly_list = Utils.findRequiredViewAsType(source, R.id.ly_list, "field 'ly_list'", LinearLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.man = Utils.findRequiredViewAsType(source, R.id.man, "field 'man'", TextView.class);
    target.qiufen = Utils.findRequiredViewAsType(source, R.id.qiufen, "field 'qiufen'", CheckBox.class);
    target.ra_type = Utils.findRequiredViewAsType(source, R.id.ra_type, "field 'ra_type'", RadioGroup.class);
    target.ra_net = Utils.findRequiredViewAsType(source, R.id.ra_net, "field 'ra_net'", RadioGroup.class);
    // address is both a field and a click source, so it is found untyped first and then cast
    // separately. castView throws if the layout declares a widget that is not a TextView. The raw
    // view is kept in addressClickView for unbind.
    view = Utils.findRequiredView(source, R.id.address, "field 'address' and method 'onViewclick'");
    target.address = Utils.castView(view, R.id.address, "field 'address'", TextView.class);
    addressClickView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable runnable runs on the
    // main thread, so a rapid double tap reaches onViewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    target.open = Utils.findRequiredViewAsType(source, R.id.open, "field 'open'", RadioButton.class);
    target.in_title = Utils.findRequiredViewAsType(source, R.id.in_title, "field 'in_title'", EditText.class);
    target.in_txt = Utils.findRequiredViewAsType(source, R.id.in_txt, "field 'in_txt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.buChong, "field 'buChong' and method 'onViewclick'");
    target.buChong = Utils.castView(view, R.id.buChong, "field 'buChong'", Button.class);
    buChongClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    // back has no field in the activity and only gets a listener, so backClickView is the one
    // reference unbind has for detaching it.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewclick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SolvDescruotiveActivity target = this.target;
    // Copying target to a local and then clearing this.target makes a second unbind call throw
    // here instead of running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ly_list = null;
    target.list = null;
    target.man = null;
    target.qiufen = null;
    target.ra_type = null;
    target.ra_net = null;
    target.address = null;
    target.open = null;
    target.in_title = null;
    target.in_txt = null;
    target.buChong = null;

    // Each listener captured the activity, so detaching them stops views that outlive the binding
    // from keeping the activity reachable.
    addressClickView.setOnClickListener(null);
    addressClickView = null;
    buChongClickView.setOnClickListener(null);
    buChongClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
