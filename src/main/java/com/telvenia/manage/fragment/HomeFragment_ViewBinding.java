/*
 * Connects HomeFragment to its inflated layout. The constructor looks up each view by id, casts it
 * to its field's type and stores it in the fragment. Five of those views also get a debouncing
 * click listener, and each of these listeners forwards to the fragment's single onViewclick.
 * unbind undoes all of this: it clears the fragment's fields and detaches the five listeners, and
 * it may run only once.
 */
package com.telvenia.manage.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.lzj.gallery.library.views.BannerViewPager;
import com.telvenia.manage.weight.MarqueeView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvenia.manage.R;

/**
 * Binds the home fragment's views to its fields and sends taps on the five gated entries to onViewclick.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomeFragment target;

  /**
   * Views that carry listeners are kept so unbind can detach them.
   */
  private View zhongCaiClickView;

  /**
   * Kept, like the other click views, only so unbind can remove its listener.
   */
  private View faluClickView;

  private View searchLayoutClickView;

  private View searchTvSearchClickView;

  private View txtAixClickView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // One local view is reused for each view that gets a listener: it is looked up, cast, saved
    // and then given its listener.
    View view;
    // Throws IllegalStateException if the id is not in the layout, or if the view found is not a
    // BannerViewPager. The text passed in is used in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BannerViewPager.class);
    target.mMarqueeView = Utils.findRequiredViewAsType(source, R.id.mv, "field 'mMarqueeView'", MarqueeView.class);
    target.customerService = Utils.findRequiredViewAsType(source, R.id.cst_img, "field 'customerService'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.list_group, "field 'mRecyclerView'", RecyclerView.class);
    // Looked up first as a plain View so the same object can be both cast into the field and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.zhongCai, "field 'zhongCai' and method 'onViewclick'");
    target.zhongCai = Utils.castView(view, R.id.zhongCai, "field 'zhongCai'", TextView.class);
    zhongCaiClickView = view;
    // A tap arriving before the listener's reset has been posted is ignored, so a quick double tap
    // calls onViewclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method with the tapped view, so onViewclick must branch
        // on that view's id.
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.falu, "field 'falu' and method 'onViewclick'");
    target.falu = Utils.castView(view, R.id.falu, "field 'falu'", TextView.class);
    faluClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    // The fragment container and the other views bound without a listener are only stored; taps on
    // them are not routed here.
    target.mFragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'mFragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.search_layout, "field 'search_layout' and method 'onViewclick'");
    target.search_layout = Utils.castView(view, R.id.search_layout, "field 'search_layout'", RelativeLayout.class);
    searchLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv_search, "field 'search_tv_search' and method 'onViewclick'");
    target.search_tv_search = Utils.castView(view, R.id.search_tv_search, "field 'search_tv_search'", EditText.class);
    searchTvSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    target.get_order = Utils.findRequiredViewAsType(source, R.id.get_order, "field 'get_order'", TextView.class);
    target.search_iv_back = Utils.findRequiredViewAsType(source, R.id.search_iv_back, "field 'search_iv_back'", ImageView.class);
    target.search_tv_title = Utils.findRequiredViewAsType(source, R.id.search_tv_title, "field 'search_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_aix, "field 'txt_aix' and method 'onViewclick'");
    target.txt_aix = Utils.castView(view, R.id.txt_aix, "field 'txt_aix'", TextView.class);
    txtAixClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewclick(p0);
      }
    });
    // These last views are plain field bindings, so unbind only clears them and has no listener to
    // remove.
    target.rv_Grid = Utils.findRequiredViewAsType(source, R.id.rv_Grid, "field 'rv_Grid'", GridView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind fails here instead of dereferencing the cleared click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call finds null and throws.
    this.target = null;

    // Clearing each field drops the fragment's references to the views of a layout that is being
    // torn down.
    target.banner = null;
    target.mMarqueeView = null;
    target.customerService = null;
    target.mRecyclerView = null;
    target.zhongCai = null;
    target.falu = null;
    target.mFragmentContainer = null;
    target.search_layout = null;
    target.search_tv_search = null;
    target.get_order = null;
    target.search_iv_back = null;
    target.search_tv_title = null;
    target.txt_aix = null;
    target.rv_Grid = null;
    target.rvList = null;
    target.tabLayout = null;
    target.viewpager = null;

    // Each anonymous listener holds the fragment, so it is detached here; otherwise a view still
    // alive would keep the fragment reachable.
    zhongCaiClickView.setOnClickListener(null);
    zhongCaiClickView = null;
    faluClickView.setOnClickListener(null);
    faluClickView = null;
    searchLayoutClickView.setOnClickListener(null);
    searchLayoutClickView = null;
    searchTvSearchClickView.setOnClickListener(null);
    searchTvSearchClickView = null;
    txtAixClickView.setOnClickListener(null);
    txtAixClickView = null;
  }
}
