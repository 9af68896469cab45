/*
 * Gives typed access to a divider view and a radio button in the item_theme_option layout and
 * offers static factories to inflate or bind it. All factories pass R.layout.item_theme_option to
 * ViewDataBinding, whose concrete subclass feeds the protected constructor.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

public abstract class ItemThemeOptionBinding extends ViewDataBinding {
  /**
   * Typed only as View, so callers can change things such as its visibility but get no
   * widget-specific methods.
   */
  @NonNull
  public final View layoutCommonDivider;

  /**
   * An AppCompatRadioButton, so callers set both its text and its checked state through this
   * field.
   */
  @NonNull
  public final AppCompatRadioButton tvItemThemeTitle;

  protected ItemThemeOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View layoutCommonDivider, AppCompatRadioButton tvItemThemeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCommonDivider = layoutCommonDivider;
    this.tvItemThemeTitle = tvItemThemeTitle;
  }

  /**
   * Uses the default component; attachToRoot chooses between adding the view to root and only
   * borrowing root's layout parameters.
   */
  @NonNull
  public static ItemThemeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThemeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemThemeOptionBinding>inflateInternal(inflater, R.layout.item_theme_option, root, attachToRoot, component);
  }

  /**
   * Leaves the new view unattached, so the caller must add it to a parent.
   */
  @NonNull
  public static ItemThemeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemThemeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemThemeOptionBinding>inflateInternal(inflater, R.layout.item_theme_option, null, false, component);
  }

  public static ItemThemeOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemThemeOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemThemeOptionBinding)bind(component, view, R.layout.item_theme_option);
  }
}
