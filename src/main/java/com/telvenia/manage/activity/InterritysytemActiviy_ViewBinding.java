/*
 * Connects an InterritysytemActiviy to its layout. The constructor looks up each required view
 * under a root view, stores it in the activity's fields, and sends clicks on four of them to the
 * activity's onViewclick; unbind undoes this. The four clickable views are also kept in this
 * object's own fields so that unbind can detach their listeners later. The constructor must finish
 * before the activity uses any bound field. unbind may run only once, and afterwards every bound
 * field on the activity is null.
 */
package com.telvenia.manage.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;
import com.telvenia.manage.weight.CircularProgressView;

public class InterritysytemActiviy_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private InterritysytemActiviy target;

  /**
   * Kept only so unbind can remove this view's click listener; the other View fields below serve
   * the same purpose for their views.
   */
  private View view7f0802f2;

  private View view7f0802ef;

  private View view7f0802f0;

  private View view7f080244;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's window can be
   * found; the content view must already be set.
   */
  public InterritysytemActiviy_ViewBinding(InterritysytemActiviy target) {
    this(target, target.getWindow().getDecorView());
  }

  public InterritysytemActiviy_ViewBinding(final InterritysytemActiviy target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is looked up once, cast into the activity field,
    // remembered here, and then given its listener.
    View view;
    // findRequiredView throws if the id is not found under source; the string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.tv_titlebar_left, "field 'back' and method 'onViewclick'");
    // castView throws if the found view is not a LinearLayout, so a layout change to another view
    // type fails here at binding time.
    target.back = Utils.castView(view, R.id.tv_titlebar_left, "field 'back'", LinearLayout.class);
    view7f0802f2 = view;
    // The debouncing listener drops clicks that follow too closely on an earlier one, so a quick
    // double tap reaches onViewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share onViewclick, which must tell them apart by the clicked
        // view's id.
        target.onViewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onViewclick'");
    target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
    view7f0802ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rules, "field 'tvRules' and method 'onViewclick'");
    target.tvRules = Utils.castView(view, R.id.tv_rules, "field 'tvRules'", TextView.class);
    view7f0802f0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewclick(clicked);
      }
    });
    // Views without click handlers use findRequiredViewAsType, which does the lookup and the type
    // check in one step and throws if either fails.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.countsType = Utils.findRequiredViewAsType(source, R.id.cishu_type, "field 'countsType'", TextView.class);
    target.construction = Utils.findRequiredViewAsType(source, R.id.construction_tv, "field 'construction'", TextView.class);
    target.communicate = Utils.findRequiredViewAsType(source, R.id.communicate_tv, "field 'communicate'", TextView.class);
    target.civilizedconstruction = Utils.findRequiredViewAsType(source, R.id.civilizedconstruction_tv, "field 'civilizedconstruction'", TextView.class);
    target.systemimplementation = Utils.findRequiredViewAsType(source, R.id.systemimplementation_tv, "field 'systemimplementation'", TextView.class);
    target.serviceattitude = Utils.findRequiredViewAsType(source, R.id.serviceattitude_tv, "field 'serviceattitude'", TextView.class);
    target.msafetyconsciousness = Utils.findRequiredViewAsType(source, R.id.safetyconsciousness_tv, "field 'msafetyconsciousness'", TextView.class);
    // progress1 to progress6 must each exist as a ProgressBar in the layout; if any one is
    // missing, the constructor fails.
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.progress1, "field 'progress1'", ProgressBar.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.progress2, "field 'progress2'", ProgressBar.class);
    target.progress3 = Utils.findRequiredViewAsType(source, R.id.progress3, "field 'progress3'", ProgressBar.class);
    target.progress4 = Utils.findRequiredViewAsType(source, R.id.progress4, "field 'progress4'", ProgressBar.class);
    target.progress5 = Utils.findRequiredViewAsType(source, R.id.progress5, "field 'progress5'", ProgressBar.class);
    target.progress6 = Utils.findRequiredViewAsType(source, R.id.progress6, "field 'progress6'", ProgressBar.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.real_name, "field 'realname'", TextView.class);
    target.lldata = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'lldata'", LinearLayout.class);
    target.llnodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'llnodata'", LinearLayout.class);
    target.tvnopingfen = Utils.findRequiredViewAsType(source, R.id.tv_nopingfen, "field 'tvnopingfen'", TextView.class);
    // ringProgressView must be the app's own CircularProgressView class, not a plain ProgressBar.
    target.ringProgressView = Utils.findRequiredViewAsType(source, R.id.ringProgressView, "field 'ringProgressView'", CircularProgressView.class);
    // The fourth clickable view, bound the same way as the first three: a field assignment plus a
    // listener that calls onViewclick.
    view = Utils.findRequiredView(source, R.id.scoringdetails, "field 'scoringdetails' and method 'onViewclick'");
    target.scoringdetails = Utils.castView(view, R.id.scoringdetails, "field 'scoringdetails'", TextView.class);
    view7f080244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewclick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field first, so a repeated unbind throws instead
    // of clearing everything twice.
    InterritysytemActiviy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any activity code that reads a bound view field after unbind gets
    // null.
    target.back = null;
    target.tvRule = null;
    target.tvRules = null;
    target.time = null;
    target.countsType = null;
    target.construction = null;
    target.communicate = null;
    target.civilizedconstruction = null;
    target.systemimplementation = null;
    target.serviceattitude = null;
    target.msafetyconsciousness = null;
    target.progress1 = null;
    target.progress2 = null;
    target.progress3 = null;
    target.progress4 = null;
    target.progress5 = null;
    target.progress6 = null;
    target.realname = null;
    target.lldata = null;
    target.llnodata = null;
    target.tvnopingfen = null;
    target.ringProgressView = null;
    target.scoringdetails = null;

    // Each anonymous listener captures the final target, so removing the listeners drops their
    // references to the activity.
    view7f0802f2.setOnClickListener(null);
    view7f0802f2 = null;
    view7f0802ef.setOnClickListener(null);
    view7f0802ef = null;
    view7f0802f0.setOnClickListener(null);
    view7f0802f0 = null;
    view7f080244.setOnClickListener(null);
    view7f080244 = null;
  }
}
