/*
 * Exposes the activity_restaurant_item_detail layout as typed final fields: a common_header
 * binding, an image, a RecyclerView and two text views. ViewDataBinding inflates or binds the
 * layout id passed by the static methods, creates the concrete subclass and fills these fields
 * through the protected constructor; component-less overloads forward
 * DataBindingUtil.getDefaultComponent().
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

/**
 * Holds the views of activity_restaurant_item_detail that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class ActivityRestaurantItemDetailBinding extends ViewDataBinding {
  /**
   * Binding of the included common_header layout kept under this field name; its views are reached
   * through it rather than directly.
   */
  @NonNull
  public final CommonHeaderBinding headerCommonSelectAddress;

  @NonNull
  public final AppCompatImageView imageItemDetailDP;

  /**
   * Only the RecyclerView itself is held; nothing in this class sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView recyclerViewItemDetailsCustomise;

  @NonNull
  public final AppCompatTextView tvItemDetailName;

  @NonNull
  public final AppCompatTextView tvItemDetailPrice;

  /**
   * Argument order, header, image, RecyclerView, name text, price text, must match the super call
   * in the subclass, since the two text views share a type and a swap would still compile.
   */
  protected ActivityRestaurantItemDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding headerCommonSelectAddress, AppCompatImageView imageItemDetailDP, RecyclerView recyclerViewItemDetailsCustomise, AppCompatTextView tvItemDetailName, AppCompatTextView tvItemDetailPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCommonSelectAddress = headerCommonSelectAddress;
    this.imageItemDetailDP = imageItemDetailDP;
    this.recyclerViewItemDetailsCustomise = recyclerViewItemDetailsCustomise;
    this.tvItemDetailName = tvItemDetailName;
    this.tvItemDetailPrice = tvItemDetailPrice;
  }

  @NonNull
  public static ActivityRestaurantItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestaurantItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRestaurantItemDetailBinding>inflateInternal(inflater, R.layout.activity_restaurant_item_detail, root, attachToRoot, component);
  }

  /**
   * Shortcut that inflates with no parent and attachToRoot false; the caller attaches the returned
   * root view.
   */
  @NonNull
  public static ActivityRestaurantItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRestaurantItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRestaurantItemDetailBinding>inflateInternal(inflater, R.layout.activity_restaurant_item_detail, null, false, component);
  }

  public static ActivityRestaurantItemDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated bind taking an explicit component; it casts ViewDataBinding's result to this type.
   */
  @Deprecated
  public static ActivityRestaurantItemDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRestaurantItemDetailBinding)bind(component, view, R.layout.activity_restaurant_item_detail);
  }
}
