/*
 * Exposes the three views of the item_language layout as final fields and offers static factories
 * that either inflate that layout or bind an existing view of it. Each path ends in
 * ViewDataBinding with R.layout.item_language, which supplies a concrete subclass that passes the
 * views to the protected constructor.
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

public abstract class ItemLanguageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageItemLanguageSelect;

  @NonNull
  public final LinearLayout linearItemLanguage;

  @NonNull
  public final AppCompatTextView tvItemLanguageTitle;

  /**
   * Fields are set once here and, being final, keep the same views for the binding's whole
   * lifetime.
   */
  protected ItemLanguageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageItemLanguageSelect, LinearLayout linearItemLanguage,
      AppCompatTextView tvItemLanguageTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageItemLanguageSelect = imageItemLanguageSelect;
    this.linearItemLanguage = linearItemLanguage;
    this.tvItemLanguageTitle = tvItemLanguageTitle;
  }

  /**
   * Passes the default component on; attachToRoot decides whether the new view is added to root or
   * only takes its layout parameters.
   */
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, root, attachToRoot, component);
  }

  /**
   * Creates a detached view with no parent, which the caller must place itself.
   */
  @NonNull
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemLanguageBinding>inflateInternal(inflater, R.layout.item_language, null, false, component);
  }

  /**
   * Returns the binding for a view inflated from item_language; the layout id tells the runtime
   * which binding class to build.
   */
  public static ItemLanguageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLanguageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemLanguageBinding)bind(component, view, R.layout.item_language);
  }
}
