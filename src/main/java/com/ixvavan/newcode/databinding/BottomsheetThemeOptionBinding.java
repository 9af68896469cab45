/*
 * Gives typed access to the bottomsheet_theme_option views: a title label, a RecyclerView list and
 * an apply label. The subclass supplies each view from its mapped array. The inflate and bind
 * overloads reach inflateInternal or bind with R.layout.bottomsheet_theme_option, using
 * DataBindingUtil's default component when none is given.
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
 * Holds the views of bottomsheet_theme_option that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class BottomsheetThemeOptionBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bottomSheetSupportList;

  @NonNull
  public final AppCompatTextView tvButtonApply;

  @NonNull
  public final AppCompatTextView tvSupportTitle;

  /**
   * Alphabetical parameter order; the subclass passes slots 2, 3 and 1 for the list, the apply
   * label and the title.
   */
  protected BottomsheetThemeOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView bottomSheetSupportList, AppCompatTextView tvButtonApply, AppCompatTextView tvSupportTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheetSupportList = bottomSheetSupportList;
    this.tvButtonApply = tvButtonApply;
    this.tvSupportTitle = tvSupportTitle;
  }

  @NonNull
  public static BottomsheetThemeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetThemeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters, and it may be null.
    return ViewDataBinding.<BottomsheetThemeOptionBinding>inflateInternal(inflater, R.layout.bottomsheet_theme_option, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetThemeOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetThemeOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root comes back detached.
    return ViewDataBinding.<BottomsheetThemeOptionBinding>inflateInternal(inflater, R.layout.bottomsheet_theme_option, null, false, component);
  }

  public static BottomsheetThemeOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetThemeOptionBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a bottomsheet_theme_option inflation for the cast to hold.
    return (BottomsheetThemeOptionBinding)bind(component, view, R.layout.bottomsheet_theme_option);
  }
}
