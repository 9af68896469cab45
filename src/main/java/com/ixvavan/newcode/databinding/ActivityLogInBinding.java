/*
 * Declares typed handles for activity_log_in: two text inputs, a login button, a forgot-password
 * text view and the included header binding, together with the static factories. inflate builds a
 * new view tree from the layout, and bind wraps a tree already inflated from it. Factories without
 * a component argument take DataBindingUtil's default component and delegate to the deprecated
 * overloads, which contain the only library call. The protected constructor is the one place a
 * subclass sets these fields.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Holds the views of activity_log_in that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class ActivityLogInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatEditText editPassword;

  /**
   * The header is a nested binding object rather than a view, so its widgets are reached through
   * it.
   */
  @NonNull
  public final CommonHeaderBinding layoutLoginHeader;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  /**
   * Views are supplied in this fixed order: btnLogin, editEmail, editPassword, header,
   * tvForgotPassword. _localFieldCount is the number of observed fields kept by the subclass.
   */
  protected ActivityLogInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, AppCompatEditText editEmail, AppCompatEditText editPassword, CommonHeaderBinding layoutLoginHeader, AppCompatTextView tvForgotPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.editEmail = editEmail;
    this.editPassword = editPassword;
    this.layoutLoginHeader = layoutLoginHeader;
    this.tvForgotPassword = tvForgotPassword;
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new tree becomes a child of root. If it is false, root only
    // provides layout parameters.
    return ViewDataBinding.<ActivityLogInBinding>inflateInternal(inflater, R.layout.activity_log_in, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLogInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the result is detached and the caller must add it to a
    // container.
    return ViewDataBinding.<ActivityLogInBinding>inflateInternal(inflater, R.layout.activity_log_in, null, false, component);
  }

  public static ActivityLogInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLogInBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for views inflated from activity_log_in, since the library picks the
    // binding class by layout id.
    return (ActivityLogInBinding)bind(component, view, R.layout.activity_log_in);
  }
}
