/*
 * Typed handle on activity_otp_verification: inflate and bind hand that layout id to
 * ViewDataBinding, and the resulting concrete subclass passes the header binding and four views
 * into the protected constructor, which stores them in final fields. Each overload lacking a
 * component argument fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated
 * twin.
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
 * Holds the views of activity_otp_verification that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class ActivityOtpVerificationBinding extends ViewDataBinding {
  /**
   * Holds the binding of the included common_header layout, so header views sit one level deeper
   * than the other fields.
   */
  @NonNull
  public final CommonHeaderBinding layoutOTPVerifyHeader;

  /**
   * A plain AppCompatEditText; nothing in this class restricts or reads what is typed into it.
   */
  @NonNull
  public final AppCompatEditText pinView;

  @NonNull
  public final AppCompatTextView textViewPAIResendCode;

  @NonNull
  public final AppCompatTextView textViewTimer;

  @NonNull
  public final AppCompatTextView tvVerify;

  /**
   * Argument order is fixed by the subclass's super call: header, edit text, then the three text
   * views in the alphabetical order of their fields.
   */
  protected ActivityOtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding layoutOTPVerifyHeader, AppCompatEditText pinView, AppCompatTextView textViewPAIResendCode, AppCompatTextView textViewTimer, AppCompatTextView tvVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutOTPVerifyHeader = layoutOTPVerifyHeader;
    this.pinView = pinView;
    this.textViewPAIResendCode = textViewPAIResendCode;
    this.textViewTimer = textViewTimer;
    this.tvVerify = tvVerify;
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component; inflateInternal inflates
   * R.layout.activity_otp_verification under root and returns its binding.
   */
  @NonNull
  @Deprecated
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpVerificationBinding>inflateInternal(inflater, R.layout.activity_otp_verification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityOtpVerificationBinding>inflateInternal(inflater, R.layout.activity_otp_verification, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_otp_verification rather than inflating a new
   * tree.
   */
  public static ActivityOtpVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityOtpVerificationBinding)bind(component, view, R.layout.activity_otp_verification);
  }
}
