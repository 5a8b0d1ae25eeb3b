/*
 * Binds HomeActivity's views and strings from a view tree and later releases them. The constructor
 * looks up each required view by id and stores it in the activity's fields. It also sends clicks
 * on the menu icon to onMenuButtonClick and loads six string resources. unbind clears the view
 * fields and the click listener. The constructor must run before unbind, and unbind can succeed
 * only once per instance.
 */
package com.ralrirex.cricket.Home.Activity.View;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralrirex.cricket.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Keeps the menu icon view so that unbind can remove the click listener set in the constructor.
   */
  private View view2131296746;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // The menu icon is first found as a plain View because the same view is both stored as an
    // ImageView field and given a click listener. The description string appears in the error
    // thrown if the id is missing.
    view = Utils.findRequiredView(source, R.id.menuIcon, "field 'menuIcon' and method 'onMenuButtonClick'");
    target.menuIcon = Utils.castView(view, R.id.menuIcon, "field 'menuIcon'", ImageView.class);
    view2131296746 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMenuButtonClick();
      }
    });
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigationView, "field 'navigationView'", NavigationView.class);
    target.homePager = Utils.findRequiredViewAsType(source, R.id.homeViewPager, "field 'homePager'", ViewPager.class);
    target.slidingTabs = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabs'", TabLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.homeTitle = Utils.findRequiredViewAsType(source, R.id.homeTitle, "field 'homeTitle'", TextView.class);
    target.actionBarLogo = Utils.findRequiredViewAsType(source, R.id.actionBarLogo, "field 'actionBarLogo'", ImageView.class);
    target.actionBarCenterLogo = Utils.findRequiredViewAsType(source, R.id.actionBarCenterLogo, "field 'actionBarCenterLogo'", ImageView.class);

    // Strings are read through the source view's context, so they follow that context's resource
    // configuration, such as its locale.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.stringHome = res.getString(R.string.stringHome);
    target.stringSeries = res.getString(R.string.stringSeries);
    target.stringNews = res.getString(R.string.stringNews);
    target.stringMore = res.getString(R.string.stringMore);
    target.appName = res.getString(R.string.app_name);
    target.stringVideos = res.getString(R.string.stringVideos);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuIcon = null;
    target.navigationView = null;
    target.homePager = null;
    target.slidingTabs = null;
    target.drawerLayout = null;
    target.homeTitle = null;
    target.actionBarLogo = null;
    target.actionBarCenterLogo = null;

    // The menu icon is the only view given a listener, so it is the only one detached here. The
    // string fields keep their values after unbind.
    view2131296746.setOnClickListener(null);
    view2131296746 = null;
  }
}
