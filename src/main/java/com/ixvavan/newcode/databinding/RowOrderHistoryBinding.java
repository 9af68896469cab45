/*
 * Provides typed handles to the eight views of the row_order_history layout: one image, one
 * LinearLayout, four AppCompatTextView children and two plain View fields. The constructor takes
 * the base arguments first and then the eight views, storing each in a final field once the
 * ViewDataBinding base is ready. Static inflate methods produce a new tree from
 * R.layout.row_order_history, and bind adopts an existing one. The variants without a component
 * supply DataBindingUtil.getDefaultComponent() and forward to the deprecated variants.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

public abstract class RowOrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageHistoryIcon;

  @NonNull
  public final LinearLayout linearHistoryItem;

  @NonNull
  public final AppCompatTextView tvHistoryHeader;

  @NonNull
  public final AppCompatTextView tvHistoryOrderAmount;

  @NonNull
  public final AppCompatTextView tvHistoryOrderId;

  @NonNull
  public final AppCompatTextView tvHistoryOrderPayment;

  /**
   * This field is declared as plain View, so only View methods such as setVisibility can be called
   * on it without a cast.
   */
  @NonNull
  public final View viewHistoryHeader;

  @NonNull
  public final View viewHistoryItem;

  protected RowOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageHistoryIcon, LinearLayout linearHistoryItem,
      AppCompatTextView tvHistoryHeader, AppCompatTextView tvHistoryOrderAmount,
      AppCompatTextView tvHistoryOrderId, AppCompatTextView tvHistoryOrderPayment,
      View viewHistoryHeader, View viewHistoryItem) {
    // Four of the parameters share the type AppCompatTextView, so a subclass that passes them out
    // of order still compiles. In that case the header, amount, id and payment fields would point
    // at the wrong text views.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageHistoryIcon = imageHistoryIcon;
    this.linearHistoryItem = linearHistoryItem;
    this.tvHistoryHeader = tvHistoryHeader;
    this.tvHistoryOrderAmount = tvHistoryOrderAmount;
    this.tvHistoryOrderId = tvHistoryOrderId;
    this.tvHistoryOrderPayment = tvHistoryOrderPayment;
    this.viewHistoryHeader = viewHistoryHeader;
    this.viewHistoryItem = viewHistoryItem;
  }

  @NonNull
  public static RowOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RowOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null; LayoutInflater then ignores attachToRoot and returns the row unattached.
    return ViewDataBinding.<RowOrderHistoryBinding>inflateInternal(inflater, R.layout.row_order_history, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RowOrderHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowOrderHistoryBinding>inflateInternal(inflater, R.layout.row_order_history, null, false, component);
  }

  public static RowOrderHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RowOrderHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowOrderHistoryBinding)bind(component, view, R.layout.row_order_history);
  }
}
