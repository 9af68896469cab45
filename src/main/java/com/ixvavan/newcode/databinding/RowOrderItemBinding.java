/*
 * Collects the six view references of the row_order_item layout, an AppCompatImageView, four
 * AppCompatTextView children and a plain View, into final fields. A subclass fills them through
 * the protected constructor after the ViewDataBinding base is built. Callers use inflate to create
 * the row from R.layout.row_order_item, with or without a parent, or bind for an existing view.
 * Overloads without a component pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that do the work.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

public abstract class RowOrderItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgItemType;

  @NonNull
  public final AppCompatTextView tvItemCount;

  @NonNull
  public final AppCompatTextView tvItemName;

  @NonNull
  public final AppCompatTextView tvItemPrice;

  @NonNull
  public final AppCompatTextView tvItemViewInfo;

  /**
   * Only generic View calls are available on this field; it has no text or image API.
   */
  @NonNull
  public final View viewItemOrderDetailsDivider;

  protected RowOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgItemType, AppCompatTextView tvItemCount, AppCompatTextView tvItemName,
      AppCompatTextView tvItemPrice, AppCompatTextView tvItemViewInfo,
      View viewItemOrderDetailsDivider) {
    // tvItemCount, tvItemName, tvItemPrice and tvItemViewInfo all have the same type, so the
    // constructor relies on argument position alone to put each reference in its matching field.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgItemType = imgItemType;
    this.tvItemCount = tvItemCount;
    this.tvItemName = tvItemName;
    this.tvItemPrice = tvItemPrice;
    this.tvItemViewInfo = tvItemViewInfo;
    this.viewItemOrderDetailsDivider = viewItemOrderDetailsDivider;
  }

  @NonNull
  public static RowOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RowOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowOrderItemBinding>inflateInternal(inflater, R.layout.row_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RowOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This path never attaches the row to a parent; whoever receives binding.getRoot() is
    // responsible for adding it to a container.
    return ViewDataBinding.<RowOrderItemBinding>inflateInternal(inflater, R.layout.row_order_item, null, false, component);
  }

  public static RowOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RowOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowOrderItemBinding)bind(component, view, R.layout.row_order_item);
  }
}
