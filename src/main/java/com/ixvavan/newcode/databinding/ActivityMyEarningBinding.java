/*
 * Gives typed access to the activity_my_earning layout. The static inflate and bind methods pass
 * that layout id to ViewDataBinding, which creates the concrete subclass; that subclass fills the
 * three final fields through the protected constructor below. Overloads without a component
 * argument supply DataBindingUtil.getDefaultComponent() and then delegate to the deprecated
 * overload that takes one.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

/**
 * Holds the views of activity_my_earning that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class ActivityMyEarningBinding extends ViewDataBinding {
  /**
   * A binding object for the included common_header layout, not a view; the header's own views are
   * reached through it.
   */
  @NonNull
  public final CommonHeaderBinding layoutMyEarningHeader;

  @NonNull
  public final RecyclerView recyclerMyEarning;

  @NonNull
  public final AppCompatTextView tvMyEarning;

  /**
   * Parameters follow field declaration order; _localFieldCount tells ViewDataBinding how many
   * observed slots to reserve, and the subclass passes 1.
   */
  protected ActivityMyEarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding layoutMyEarningHeader, RecyclerView recyclerMyEarning, AppCompatTextView tvMyEarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMyEarningHeader = layoutMyEarningHeader;
    this.recyclerMyEarning = recyclerMyEarning;
    this.tvMyEarning = tvMyEarning;
  }

  /**
   * Follows LayoutInflater rules: with attachToRoot true the inflated tree is added to root, with
   * false root only supplies layout parameters.
   */
  @NonNull
  public static ActivityMyEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyEarningBinding>inflateInternal(inflater, R.layout.activity_my_earning, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must place the returned root
   * view itself.
   */
  @NonNull
  public static ActivityMyEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyEarningBinding>inflateInternal(inflater, R.layout.activity_my_earning, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_my_earning instead of inflating a new tree.
   */
  public static ActivityMyEarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyEarningBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMyEarningBinding)bind(component, view, R.layout.activity_my_earning);
  }
}
