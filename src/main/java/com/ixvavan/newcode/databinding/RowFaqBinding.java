/*
 * Exposes the row_faq layout's views, an AppCompatImageView, a LinearLayout and an
 * AppCompatTextView, as final public fields. A row is either inflated fresh from R.layout.row_faq
 * or bound to an existing view through bind. The non-deprecated factories add
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones, which hand the layout id to
 * ViewDataBinding.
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

public abstract class RowFaqBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ibArrow;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final AppCompatTextView txtFaqTitle;

  protected RowFaqBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ibArrow, LinearLayout mainView, AppCompatTextView txtFaqTitle) {
    // Each parameter here has a distinct type, so a subclass cannot pass the image, layout and
    // text view in the wrong slots without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.ibArrow = ibArrow;
    this.mainView = mainView;
    this.txtFaqTitle = txtFaqTitle;
  }

  @NonNull
  public static RowFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RowFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowFaqBinding>inflateInternal(inflater, R.layout.row_faq, root, attachToRoot, component);
  }

  @NonNull
  public static RowFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RowFaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<RowFaqBinding>inflateInternal(inflater, R.layout.row_faq, null, false, component);
  }

  public static RowFaqBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RowFaqBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the base type, so the result is cast to
    // RowFaqBinding. The layout id tells the library which binding class to create for this view.
    return (RowFaqBinding)bind(component, view, R.layout.row_faq);
  }
}
