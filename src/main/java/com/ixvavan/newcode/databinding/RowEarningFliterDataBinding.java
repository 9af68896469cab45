/*
 * Holds the view references of the row_earning_fliter_data layout, one LinearLayout and two
 * AppCompatTextView children, so callers can set them directly rather than through findViewById.
 * Instances come only from the static methods: inflate creates the views from the layout resource,
 * optionally under a parent, and bind attaches to an existing view tree. Overloads that lack a
 * component argument pass DataBindingUtil.getDefaultComponent() to the deprecated versions, which
 * do the work.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

public abstract class RowEarningFliterDataBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearEarningType;

  @NonNull
  public final AppCompatTextView txtEarningType;

  @NonNull
  public final AppCompatTextView txtEarningTypeAmount;

  protected RowEarningFliterDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearEarningType, AppCompatTextView txtEarningType,
      AppCompatTextView txtEarningTypeAmount) {
    // The fields are assigned only after super returns. Because the class is abstract, these
    // values always come from a concrete subclass's constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearEarningType = linearEarningType;
    this.txtEarningType = txtEarningType;
    this.txtEarningTypeAmount = txtEarningTypeAmount;
  }

  @NonNull
  public static RowEarningFliterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RowEarningFliterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal resolves the layout by its resource id. With attachToRoot true, the returned
    // binding's root is already added to root, so the caller must not add it again; adding a view
    // that already has a parent throws IllegalStateException.
    return ViewDataBinding.<RowEarningFliterDataBinding>inflateInternal(inflater, R.layout.row_earning_fliter_data, root, attachToRoot, component);
  }

  @NonNull
  public static RowEarningFliterDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RowEarningFliterDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowEarningFliterDataBinding>inflateInternal(inflater, R.layout.row_earning_fliter_data, null, false, component);
  }

  public static RowEarningFliterDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RowEarningFliterDataBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowEarningFliterDataBinding)bind(component, view, R.layout.row_earning_fliter_data);
  }
}
