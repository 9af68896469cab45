/*
 * Gives typed access to the common_header views: a back image, a title and an option label. It can
 * be inflated or bound on its own through its overloads. It is also the nested binding held by the
 * support chat and webview bindings for their included header; their constructors register it as
 * contained and forward invalidation and rebind passes to it.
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

/**
 * Holds the views of common_header that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class CommonHeaderBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageViewBack;

  @NonNull
  public final AppCompatTextView textViewAllOption;

  @NonNull
  public final AppCompatTextView textViewTitle;

  /**
   * Parameters are in alphabetical field order: back image, option label, title.
   */
  protected CommonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageViewBack, AppCompatTextView textViewAllOption, AppCompatTextView textViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageViewBack = imageViewBack;
    this.textViewAllOption = textViewAllOption;
    this.textViewTitle = textViewTitle;
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the header tree is added to root; with false, root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<CommonHeaderBinding>inflateInternal(inflater, R.layout.common_header, root, attachToRoot, component);
  }

  @NonNull
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent layout parameters.
    return ViewDataBinding.<CommonHeaderBinding>inflateInternal(inflater, R.layout.common_header, null, false, component);
  }

  public static CommonHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a common_header inflation; within an including layout, the parent
    // binding already holds this binding as a field.
    return (CommonHeaderBinding)bind(component, view, R.layout.common_header);
  }
}
