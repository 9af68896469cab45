/*
 * Typed access to activity_dashboard: a frame that holds the fragments, two indicator views and
 * the bottom navigation. There is no included layout, so every field is a plain view. The inflate
 * overloads build the layout, either attached to a parent or standalone, and bind wraps an
 * existing root. Overloads taking a component are deprecated, and the others use DataBindingUtil's
 * default component.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.ixvavan.newcode.R;

/**
 * Holds the views of activity_dashboard that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class ActivityDashboardBinding extends ViewDataBinding {
  @NonNull
  public final View bottomIndicator1;

  @NonNull
  public final View bottomIndicator2;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  /**
   * Container that BaseActivity.replaceFragment can target by id.
   */
  @NonNull
  public final FrameLayout dashboardContainer;

  /**
   * Only stores the views the subclass looked up. The subclass passes a local field count of zero.
   */
  protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomIndicator1, View bottomIndicator2, BottomNavigationView bottomNavigation, FrameLayout dashboardContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomIndicator1 = bottomIndicator1;
    this.bottomIndicator2 = bottomIndicator2;
    this.bottomNavigation = bottomNavigation;
    this.dashboardContainer = dashboardContainer;
  }

  /**
   * attachToRoot follows LayoutInflater: with true and a non-null root, the view is added to root.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation, so parent layout params are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, R.layout.activity_dashboard, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_dashboard.
   */
  public static ActivityDashboardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDashboardBinding)bind(component, view, R.layout.activity_dashboard);
  }
}
