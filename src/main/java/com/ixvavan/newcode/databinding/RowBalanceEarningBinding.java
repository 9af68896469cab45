/*
 * Gives typed access to the views of the row_balance_earning layout. A subclass passes one
 * LinearLayout and three AppCompatTextView references into the constructor, which stores them in
 * final fields once the ViewDataBinding base is set up. Callers get an instance through the static
 * factories: the inflate overloads create a new view tree from the layout resource, and bind wraps
 * a view tree that already exists. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its deprecated twin, so both routes end
 * in the same ViewDataBinding call.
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

import com.ixvavan.newcode.R;

public abstract class RowBalanceEarningBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearBalanceItem;

  @NonNull
  public final AppCompatTextView tvBalanceAmount;

  @NonNull
  public final AppCompatTextView tvBalanceTime;

  @NonNull
  public final AppCompatTextView tvBalanceTitle;

  protected RowBalanceEarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearBalanceItem, AppCompatTextView tvBalanceAmount,
      AppCompatTextView tvBalanceTime, AppCompatTextView tvBalanceTitle) {
    // The base constructor must run first, as Java requires, so it receives the component, the
    // root view and the count of observed local fields before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearBalanceItem = linearBalanceItem;
    this.tvBalanceAmount = tvBalanceAmount;
    this.tvBalanceTime = tvBalanceTime;
    this.tvBalanceTitle = tvBalanceTitle;
  }

  @NonNull
  public static RowBalanceEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, LayoutInflater uses root only to compute layout
    // params and does not add the row to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RowBalanceEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowBalanceEarningBinding>inflateInternal(inflater, R.layout.row_balance_earning, root, attachToRoot, component);
  }

  @NonNull
  public static RowBalanceEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RowBalanceEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowBalanceEarningBinding>inflateInternal(inflater, R.layout.row_balance_earning, null, false, component);
  }

  public static RowBalanceEarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RowBalanceEarningBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowBalanceEarningBinding)bind(component, view, R.layout.row_balance_earning);
  }
}
