/*
 * Holds the title text view and nested RecyclerView of the item_restaurant_main_items layout and
 * provides static inflate and bind factories for it. All factories resolve through ViewDataBinding
 * using that layout id, and the resulting subclass hands its views to the protected constructor,
 * which stores them in final fields.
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

public abstract class ItemRestaurantMainItemsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewItemRestaurantMainItems;

  @NonNull
  public final AppCompatTextView tvItemRestaurantItemMainTitle;

  /**
   * _localFieldCount is passed to the base so it can allocate one observer slot per observed
   * field.
   */
  protected ItemRestaurantMainItemsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewItemRestaurantMainItems,
      AppCompatTextView tvItemRestaurantItemMainTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewItemRestaurantMainItems = recyclerViewItemRestaurantMainItems;
    this.tvItemRestaurantItemMainTitle = tvItemRestaurantItemMainTitle;
  }

  /**
   * Delegates with the default component; when attachToRoot is false, root only provides layout
   * parameters for the new view.
   */
  @NonNull
  public static ItemRestaurantMainItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestaurantMainItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRestaurantMainItemsBinding>inflateInternal(inflater, R.layout.item_restaurant_main_items, root, attachToRoot, component);
  }

  /**
   * Inflates without any parent, so no parent layout parameters are applied and the caller
   * attaches the view.
   */
  @NonNull
  public static ItemRestaurantMainItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestaurantMainItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRestaurantMainItemsBinding>inflateInternal(inflater, R.layout.item_restaurant_main_items, null, false, component);
  }

  /**
   * Binds a view already inflated from item_restaurant_main_items, using the default component.
   */
  public static ItemRestaurantMainItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRestaurantMainItemsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRestaurantMainItemsBinding)bind(component, view, R.layout.item_restaurant_main_items);
  }
}
