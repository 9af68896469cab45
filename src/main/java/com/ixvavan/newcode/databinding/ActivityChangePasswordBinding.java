/*
 * Typed access to the views of activity_change_password: three password fields, the submit text
 * view and the included common header's own binding. The static inflate overloads inflate the
 * layout and return this type, while bind attaches to a root that has already been inflated.
 * Overloads without a component argument pass DataBindingUtil's default component, and the ones
 * that take a component are deprecated.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Holds the views of activity_change_password that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edChangePasswordCurrent;

  @NonNull
  public final AppCompatEditText edChangePasswordNew;

  @NonNull
  public final AppCompatEditText edChangePasswordRepeatNew;

  /**
   * This is the included header's binding rather than a plain view, and it is reached through its
   * own fields.
   */
  @NonNull
  public final CommonHeaderBinding layoutChangePasswordCommonHeader;

  @NonNull
  public final AppCompatTextView tvChangePassword;

  /**
   * Only stores views that the concrete subclass has already looked up. _localFieldCount is the
   * number of observed fields that subclass tracks, which is one for the header.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edChangePasswordCurrent, AppCompatEditText edChangePasswordNew, AppCompatEditText edChangePasswordRepeatNew, CommonHeaderBinding layoutChangePasswordCommonHeader, AppCompatTextView tvChangePassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edChangePasswordCurrent = edChangePasswordCurrent;
    this.edChangePasswordNew = edChangePasswordNew;
    this.edChangePasswordRepeatNew = edChangePasswordRepeatNew;
    this.layoutChangePasswordCommonHeader = layoutChangePasswordCommonHeader;
    this.tvChangePassword = tvChangePassword;
  }

  /**
   * attachToRoot follows LayoutInflater: with true and a non-null root, the inflated view is added
   * to root.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root is the top view of activity_change_password.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so parent layout params are applied only when the caller adds the
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_change_password.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's lookup by layout id is cast to this type.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
