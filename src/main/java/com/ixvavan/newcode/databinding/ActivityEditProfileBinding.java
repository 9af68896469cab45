/*
 * Typed access to activity_edit_profile: name and email inputs, the round profile image, the
 * included header binding, the phone number row with its country code and number texts, and the
 * update and delete-account texts. The inflate overloads create the layout and return this type,
 * and bind wraps a root that already exists. Overloads that take a component are deprecated, and
 * the rest pass DataBindingUtil's default component.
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
import de.hdodenhof.circleimageview.CircleImageView;

import com.ixvavan.newcode.R;

/**
 * Holds the views of activity_edit_profile that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editEmail;

  @NonNull
  public final AppCompatEditText editFirstName;

  @NonNull
  public final AppCompatEditText editLastName;

  /**
   * A CircleImageView, which draws its image clipped to a circle.
   */
  @NonNull
  public final CircleImageView imageEditProfile;

  /**
   * Binding of the included header, reached through its own fields rather than as a View.
   */
  @NonNull
  public final CommonHeaderBinding layoutEditProfileHeader;

  @NonNull
  public final LinearLayout linearEditPhoneNumber;

  @NonNull
  public final AppCompatTextView tvDeleteAccount;

  @NonNull
  public final AppCompatTextView tvEditCountryCode;

  @NonNull
  public final AppCompatTextView tvEditPhoneNumber;

  @NonNull
  public final AppCompatTextView tvUpdateProfile;

  /**
   * Stores the ten looked-up values unchanged. The arguments are bound by position, so their order
   * must match the fields they fill.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editEmail, AppCompatEditText editFirstName, AppCompatEditText editLastName, CircleImageView imageEditProfile, CommonHeaderBinding layoutEditProfileHeader, LinearLayout linearEditPhoneNumber, AppCompatTextView tvDeleteAccount, AppCompatTextView tvEditCountryCode, AppCompatTextView tvEditPhoneNumber, AppCompatTextView tvUpdateProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editEmail = editEmail;
    this.editFirstName = editFirstName;
    this.editLastName = editLastName;
    this.imageEditProfile = imageEditProfile;
    this.layoutEditProfileHeader = layoutEditProfileHeader;
    this.linearEditPhoneNumber = linearEditPhoneNumber;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEditCountryCode = tvEditCountryCode;
    this.tvEditPhoneNumber = tvEditPhoneNumber;
    this.tvUpdateProfile = tvUpdateProfile;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated view is added to root.
   */
  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The binding's root is the top view of activity_edit_profile.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so parent layout params are applied only once the caller adds the
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_edit_profile.
   */
  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's lookup by layout id is cast to this type.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}
