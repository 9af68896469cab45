/*
 * Typed access to the activity_sign_up layout: one common_header binding plus twenty-seven views,
 * among them edit texts, image views, layout containers, a RecyclerView and a checkbox, each held
 * in a final field. The static inflate and bind methods pass R.layout.activity_sign_up to
 * ViewDataBinding, which builds the concrete subclass; that subclass fills every field through the
 * single protected constructor. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and call the deprecated ones.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import de.hdodenhof.circleimageview.CircleImageView;

import com.ixvavan.newcode.R;

/**
 * Holds the views of activity_sign_up that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSignUp;

  /**
   * First of nine AppCompatEditText fields; they are plain references, and reading or checking
   * their text is left to callers.
   */
  @NonNull
  public final AppCompatEditText editAddress;

  @NonNull
  public final AppCompatEditText editConfirmPassword;

  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatEditText editFirstName;

  @NonNull
  public final AppCompatEditText editLastName;

  @NonNull
  public final AppCompatEditText editLicenceNumber;

  @NonNull
  public final AppCompatEditText editPassword;

  @NonNull
  public final AppCompatEditText editPhoneNumber;

  @NonNull
  public final AppCompatEditText editVehicleNumber;

  /**
   * CircleImageView comes from the de.hdodenhof.circleimageview library, not AppCompat, so the
   * layout must use that class for the subclass's cast to succeed.
   */
  @NonNull
  public final CircleImageView imageProfile;

  @NonNull
  public final AppCompatImageView imgLicence;

  @NonNull
  public final AppCompatImageView imgLicenceCancel;

  @NonNull
  public final AppCompatImageView imgUploadDocumentDone;

  @NonNull
  public final AppCompatImageView imgUploadLicenceDone;

  /**
   * Typed only as LinearLayout, one of five such fields; no child views are reached through it
   * here.
   */
  @NonNull
  public final LinearLayout layoutNumber;

  /**
   * Unlike the other fields this is a binding, CommonHeaderBinding for the included header; the
   * subclass forwards its lifecycle owner, invalidation and rebinds to it.
   */
  @NonNull
  public final CommonHeaderBinding layoutSignUpHeader;

  @NonNull
  public final LinearLayout linearProfile;

  @NonNull
  public final LinearLayout linearUploadDocument;

  @NonNull
  public final LinearLayout linearUploadLicence;

  @NonNull
  public final LinearLayout linearVehicleData;

  @NonNull
  public final RecyclerView recyclerDocuments;

  /**
   * The only RelativeLayout field.
   */
  @NonNull
  public final RelativeLayout relativeLicence;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  /**
   * Despite the tv prefix this is an AppCompatCheckBox, so it carries a checked state as well as
   * text.
   */
  @NonNull
  public final AppCompatCheckBox tvSignUpTC;

  @NonNull
  public final AppCompatTextView tvTapForAdd;

  @NonNull
  public final AppCompatTextView tvVehicleType;

  @NonNull
  public final AppCompatTextView tvVerifyMobile;

  /**
   * Twenty-eight parameters follow _localFieldCount, in the alphabetical order of the fields; the
   * subclass must pass them in exactly this order, since many share a type and a swap would
   * compile but assign the wrong view.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSignUp, AppCompatEditText editAddress, AppCompatEditText editConfirmPassword, AppCompatEditText editEmail, AppCompatEditText editFirstName, AppCompatEditText editLastName, AppCompatEditText editLicenceNumber, AppCompatEditText editPassword, AppCompatEditText editPhoneNumber, AppCompatEditText editVehicleNumber, CircleImageView imageProfile, AppCompatImageView imgLicence, AppCompatImageView imgLicenceCancel, AppCompatImageView imgUploadDocumentDone, AppCompatImageView imgUploadLicenceDone, LinearLayout layoutNumber, CommonHeaderBinding layoutSignUpHeader, LinearLayout linearProfile, LinearLayout linearUploadDocument, LinearLayout linearUploadLicence, LinearLayout linearVehicleData, RecyclerView recyclerDocuments, RelativeLayout relativeLicence, AppCompatTextView tvCountryCode, AppCompatCheckBox tvSignUpTC, AppCompatTextView tvTapForAdd, AppCompatTextView tvVehicleType, AppCompatTextView tvVerifyMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSignUp = btnSignUp;
    this.editAddress = editAddress;
    this.editConfirmPassword = editConfirmPassword;
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.editLicenceNumber = editLicenceNumber;
    this.editPassword = editPassword;
    this.editPhoneNumber = editPhoneNumber;
    this.editVehicleNumber = editVehicleNumber;
    this.imageProfile = imageProfile;
    this.imgLicence = imgLicence;
    this.imgLicenceCancel = imgLicenceCancel;
    this.imgUploadDocumentDone = imgUploadDocumentDone;
    this.imgUploadLicenceDone = imgUploadLicenceDone;
    this.layoutNumber = layoutNumber;
    this.layoutSignUpHeader = layoutSignUpHeader;
    this.linearProfile = linearProfile;
    this.linearUploadDocument = linearUploadDocument;
    this.linearUploadLicence = linearUploadLicence;
    this.linearVehicleData = linearVehicleData;
    this.recyclerDocuments = recyclerDocuments;
    this.relativeLicence = relativeLicence;
    this.tvCountryCode = tvCountryCode;
    this.tvSignUpTC = tvSignUpTC;
    this.tvTapForAdd = tvTapForAdd;
    this.tvVehicleType = tvVehicleType;
    this.tvVerifyMobile = tvVerifyMobile;
  }

  /**
   * attachToRoot true adds the inflated tree to root; false uses root only for layout parameters.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, leaving placement of the root view to the
    // caller.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_sign_up instead of inflating a new one.
   */
  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
