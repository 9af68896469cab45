/*
 * Declares typed view fields for the item_item_child layout and static factories that inflate it
 * or attach to an existing view. Every factory goes through ViewDataBinding with the
 * item_item_child layout id, and the concrete subclass the runtime builds passes the views to the
 * protected constructor.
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

public abstract class ItemItemChildBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageItemChildType;

  @NonNull
  public final LinearLayout linearItemChildMain;

  @NonNull
  public final AppCompatTextView tvItemChildName;

  @NonNull
  public final AppCompatTextView tvItemChildSubOptionName;

  /**
   * The view arguments are stored as given; _localFieldCount tells the base how many observable
   * fields the subclass tracks.
   */
  protected ItemItemChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageItemChildType, LinearLayout linearItemChildMain,
      AppCompatTextView tvItemChildName, AppCompatTextView tvItemChildSubOptionName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageItemChildType = imageItemChildType;
    this.linearItemChildMain = linearItemChildMain;
    this.tvItemChildName = tvItemChildName;
    this.tvItemChildSubOptionName = tvItemChildSubOptionName;
  }

  /**
   * Uses the default binding component; with attachToRoot true the inflated row is added to root,
   * otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ItemItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemItemChildBinding>inflateInternal(inflater, R.layout.item_item_child, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static ItemItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemItemChildBinding>inflateInternal(inflater, R.layout.item_item_child, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_item_child; the layout id is passed so the runtime
   * picks the binding class for that layout.
   */
  public static ItemItemChildBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemItemChildBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemItemChildBinding)bind(component, view, R.layout.item_item_child);
  }
}
