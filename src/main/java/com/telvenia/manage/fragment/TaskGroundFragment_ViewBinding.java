/*
 * Binds each view field of TaskGroundFragment to the view with its id under a given root and
 * clears those fields again on unbind. The constructor does every lookup at once, and unbind uses
 * the stored target to null the same fields. unbind may be called only once.
 */
package com.telvenia.manage.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvenia.manage.R;
import com.telvenia.manage.weight.MyRadioGroup;

public class TaskGroundFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null to mark that bindings are gone.
   */
  private TaskGroundFragment target;

  /**
   * findRequiredViewAsType looks up each id under source and casts the view to the field's type. A
   * missing view makes it throw, and the quoted field description is used in the error message, so
   * those strings must match the fields.
   */
  public TaskGroundFragment_ViewBinding(TaskGroundFragment target, View source) {
    this.target = target;

    target.rg_tab_bar = Utils.findRequiredViewAsType(source, R.id.rg_tab_bar, "field 'rg_tab_bar'", RadioGroup.class);
    target.mainlist = Utils.findRequiredViewAsType(source, R.id.classify_mainlist, "field 'mainlist'", ListView.class);
    target.morelist = Utils.findRequiredViewAsType(source, R.id.classify_morelist, "field 'morelist'", ListView.class);
    target.ly_chin = Utils.findRequiredViewAsType(source, R.id.ly_chin, "field 'ly_chin'", LinearLayout.class);
    target.ly_kind = Utils.findRequiredViewAsType(source, R.id.ly_kind, "field 'ly_kind'", LinearLayout.class);
    target.list_kind = Utils.findRequiredViewAsType(source, R.id.list_kind, "field 'list_kind'", GridView.class);
    target.ly_choose = Utils.findRequiredViewAsType(source, R.id.ly_choose, "field 'ly_choose'", LinearLayout.class);
    target.ra_choose = Utils.findRequiredViewAsType(source, R.id.ra_choose, "field 'ra_choose'", RadioGroup.class);
    target.myRa = Utils.findRequiredViewAsType(source, R.id.myRa, "field 'myRa'", MyRadioGroup.class);
    target.list_solv = Utils.findRequiredViewAsType(source, R.id.list_solv, "field 'list_solv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.sure = Utils.findRequiredViewAsType(source, R.id.sure, "field 'sure'", Button.class);
    target.sure2 = Utils.findRequiredViewAsType(source, R.id.sure2, "field 'sure2'", Button.class);
    target.rb_team = Utils.findRequiredViewAsType(source, R.id.rb_team, "field 'rb_team'", CheckBox.class);
    target.rb_kind = Utils.findRequiredViewAsType(source, R.id.rb_kind, "field 'rb_kind'", RadioButton.class);
    target.rb_china = Utils.findRequiredViewAsType(source, R.id.rb_china, "field 'rb_china'", RadioButton.class);
    target.quan_guo = Utils.findRequiredViewAsType(source, R.id.quan_guo, "field 'quan_guo'", CheckBox.class);
    target.gong_zhong = Utils.findRequiredViewAsType(source, R.id.gong_zhong, "field 'gong_zhong'", CheckBox.class);
    target.shuai_xuan = Utils.findRequiredViewAsType(source, R.id.shuai_xuan, "field 'shuai_xuan'", CheckBox.class);
  }

  /**
   * Nulls every bound field so the fragment no longer holds the old views once its view is gone.
   */
  @Override
  public void unbind() {
    TaskGroundFragment target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later call fails at the check above.
    this.target = null;

    target.rg_tab_bar = null;
    target.mainlist = null;
    target.morelist = null;
    target.ly_chin = null;
    target.ly_kind = null;
    target.list_kind = null;
    target.ly_choose = null;
    target.ra_choose = null;
    target.myRa = null;
    target.list_solv = null;
    target.swipeLayout = null;
    target.sure = null;
    target.sure2 = null;
    target.rb_team = null;
    target.rb_kind = null;
    target.rb_china = null;
    target.quan_guo = null;
    target.gong_zhong = null;
    target.shuai_xuan = null;
  }
}
