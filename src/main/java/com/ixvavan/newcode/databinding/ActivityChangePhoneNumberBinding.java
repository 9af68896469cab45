/*
 * Typed access to activity_change_phone_number: the included header binding, the row that opens a
 * country picker, the phone code text, the phone input and the send-OTP text. inflate builds the
 * layout, with or without a parent, and bind wraps a root that already exists. Each deprecated
 * overload takes an explicit component, and the others pass DataBindingUtil's default one.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Holds the views of activity_change_phone_number that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class ActivityChangePhoneNumberBinding extends ViewDataBinding {
  /**
   * Binding of the included header, not a View.
   */
  @NonNull
  public final CommonHeaderBinding layoutChangeNumberHeader;

  @NonNull
  public final LinearLayout linearOpenCountryPicker;

  @NonNull
  public final AppCompatTextView phoneCode;

  @NonNull
  public final AppCompatEditText phoneEditText;

  @NonNull
  public final AppCompatTextView tvSendOTP;

  /**
   * Stores the looked-up views unchanged. The local field count comes from the subclass, which
   * passes one for the header.
   */
  protected ActivityChangePhoneNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding layoutChangeNumberHeader, LinearLayout linearOpenCountryPicker, AppCompatTextView phoneCode, AppCompatEditText phoneEditText, AppCompatTextView tvSendOTP) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutChangeNumberHeader = layoutChangeNumberHeader;
    this.linearOpenCountryPicker = linearOpenCountryPicker;
    this.phoneCode = phoneCode;
    this.phoneEditText = phoneEditText;
    this.tvSendOTP = tvSendOTP;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated tree is added to root.
   */
  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned binding's root is the layout's top view.
    return ViewDataBinding.<ActivityChangePhoneNumberBinding>inflateInternal(inflater, R.layout.activity_change_phone_number, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so parent layout params are applied only when the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePhoneNumberBinding>inflateInternal(inflater, R.layout.activity_change_phone_number, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_change_phone_number.
   */
  public static ActivityChangePhoneNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePhoneNumberBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangePhoneNumberBinding)bind(component, view, R.layout.activity_change_phone_number);
  }
}
