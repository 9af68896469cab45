/*
 * Declares typed handles for activity_my_balance: the included header, a balance text view, a
 * RecyclerView and a no-result LinearLayout, plus static factories. The inflate overloads create a
 * new tree from the layout, and bind wraps an existing one. Each overload without a component
 * fills in DataBindingUtil's default component and delegates to a deprecated overload that makes
 * the library call. The protected constructor is where a subclass hands over the located views.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

/**
 * Holds the views of activity_my_balance that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class ActivityMyBalanceBinding extends ViewDataBinding {
  /**
   * This is the nested binding of the common_header include, so header widgets are reached through
   * it.
   */
  @NonNull
  public final CommonHeaderBinding layoutMyBalanceHeader;

  /**
   * A separate LinearLayout from the root; the root is not exposed here.
   */
  @NonNull
  public final LinearLayout linearNoResultFound;

  @NonNull
  public final RecyclerView recyclerMyCashBal;

  @NonNull
  public final AppCompatTextView tvMyCashBal;

  /**
   * The order is fixed: header, linearNoResultFound, recyclerMyCashBal, tvMyCashBal.
   * _localFieldCount is the number of observed fields tracked by the subclass.
   */
  protected ActivityMyBalanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding layoutMyBalanceHeader, LinearLayout linearNoResultFound, RecyclerView recyclerMyCashBal, AppCompatTextView tvMyCashBal) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutMyBalanceHeader = layoutMyBalanceHeader;
    this.linearNoResultFound = linearNoResultFound;
    this.recyclerMyCashBal = recyclerMyCashBal;
    this.tvMyCashBal = tvMyCashBal;
  }

  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root; with false, root only shapes the layout
    // parameters.
    return ViewDataBinding.<ActivityMyBalanceBinding>inflateInternal(inflater, R.layout.activity_my_balance, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root.
    return ViewDataBinding.<ActivityMyBalanceBinding>inflateInternal(inflater, R.layout.activity_my_balance, null, false, component);
  }

  public static ActivityMyBalanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBalanceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from activity_my_balance, since the library uses
    // that layout id to choose the binding class.
    return (ActivityMyBalanceBinding)bind(component, view, R.layout.activity_my_balance);
  }
}
