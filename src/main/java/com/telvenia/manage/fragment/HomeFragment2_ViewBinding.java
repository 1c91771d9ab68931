/*
 * Binds the views of a HomeFragment2 layout into the fragment's fields and routes clicks on six of
 * them to the fragment's single onViewclick handler. The constructor looks up each id under the
 * given root view using ButterKnife's Utils. It keeps the six clickable views in private fields so
 * that unbind can detach their listeners. unbind then clears every field it set and may run only
 * once per binding.
 */
package com.telvenia.manage.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lzj.gallery.library.views.BannerViewPager;
import com.telvenia.manage.R;
import com.telvenia.manage.weight.MarqueeView;

public class HomeFragment2_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bindings are live; setting it to null is how unbind marks the
   * bindings as cleared.
   */
  private HomeFragment2 target;

  /**
   * Kept only so unbind can remove the click listeners without looking the views up again.
   */
  private View txtMoreView;
  private View txtAixView;
  private View faluView;
  private View zhongCaiView;
  private View searchTvSearchView;
  private View searchLayoutView;

  /**
   * The view must be the root that contains every id below, since each required lookup fails at
   * once if its view is absent or of the wrong type.
   */
  public HomeFragment2_ViewBinding(final HomeFragment2 target, View view) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(view, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.rv_Grid = Utils.findRequiredViewAsType(view, R.id.rv_Grid, "field 'rv_Grid'", GridView.class);
    target.viewpager = Utils.findRequiredViewAsType(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(view, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // Lookup and cast are split so the same View object is both stored in the field and given the
    // listener; the message names both the field and the method for the error text.
    View view2 = Utils.findRequiredView(view, R.id.txt_more, "field 'txt_more' and method 'onViewclick'");
    target.txt_more = Utils.castView(view2, R.id.txt_more, "field 'txt_more'", TextView.class);
    txtMoreView = view2;
    // ButterKnife's debouncing listener ignores further clicks until it re-enables itself after
    // one is handled, so a quick double tap reaches onViewclick once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same handler with the clicked view, so onViewclick must tell
        // them apart by the view's id.
        target.onViewclick(v);
      }
    });
    View view1 = Utils.findRequiredView(view, R.id.txt_aix, "field 'txt_aix' and method 'onViewclick'");
    target.txt_aix = Utils.castView(view1, R.id.txt_aix, "field 'txt_aix'", TextView.class);
    txtAixView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    // The field name differs from the layout id list_group.
    target.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.list_group, "field 'mRecyclerView'", RecyclerView.class);
    target.get_order = Utils.findRequiredViewAsType(view, R.id.get_order, "field 'get_order'", TextView.class);
    target.search_tv_title = Utils.findRequiredViewAsType(view, R.id.search_tv_title, "field 'search_tv_title'", TextView.class);
    View view3 = Utils.findRequiredView(view, R.id.falu, "field 'falu' and method 'onViewclick'");
    target.falu = Utils.castView(view3, R.id.falu, "field 'falu'", TextView.class);
    faluView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    View view4 = Utils.findRequiredView(view, R.id.zhongCai, "field 'zhongCai' and method 'onViewclick'");
    target.zhongCai = Utils.castView(view4, R.id.zhongCai, "field 'zhongCai'", TextView.class);
    zhongCaiView = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    target.mMarqueeView = Utils.findRequiredViewAsType(view, R.id.mv, "field 'mMarqueeView'", MarqueeView.class);
    View view5 = Utils.findRequiredView(view, R.id.search_tv_search, "field 'search_tv_search' and method 'onViewclick'");
    // An EditText, yet it also gets a click listener routed to onViewclick.
    target.search_tv_search = Utils.castView(view5, R.id.search_tv_search, "field 'search_tv_search'", EditText.class);
    searchTvSearchView = view5;
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
    View view6 = Utils.findRequiredView(view, R.id.search_layout, "field 'search_layout' and method 'onViewclick'");
    target.search_layout = Utils.castView(view6, R.id.search_layout, "field 'search_layout'", RelativeLayout.class);
    searchLayoutView = view6;
    view6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so this.target can be nulled before the fields are cleared.
    HomeFragment2 target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field so the fragment no longer holds references to views from this layout.
    target.banner = null;
    target.rv_Grid = null;
    target.viewpager = null;
    target.tabLayout = null;
    target.txt_more = null;
    target.txt_aix = null;
    target.mRecyclerView = null;
    target.get_order = null;
    target.search_tv_title = null;
    target.falu = null;
    target.zhongCai = null;
    target.mMarqueeView = null;
    target.search_tv_search = null;
    target.search_layout = null;

    // Removing each listener drops the view's reference to the anonymous listener, which captures
    // the fragment.
    txtMoreView.setOnClickListener(null);
    txtMoreView = null;
    txtAixView.setOnClickListener(null);
    txtAixView = null;
    faluView.setOnClickListener(null);
    faluView = null;
    zhongCaiView.setOnClickListener(null);
    zhongCaiView = null;
    searchTvSearchView.setOnClickListener(null);
    searchTvSearchView = null;
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
  }
}
