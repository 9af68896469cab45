/*
 * Declares typed handles for seventeen views of fragment_profile: a circular driver image, the
 * binding of the shared common_header layout, eleven LinearLayout rows (balance, change password,
 * chat, earning, FAQ, history, notification, pages, language, sign-out, theme options) and four
 * text views. Each inflate overload reaches ViewDataBinding.inflateInternal with
 * R.layout.fragment_profile. The bind overloads cast the binding built for an existing view.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(). A subclass
 * supplies every view through the protected constructor.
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
import de.hdodenhof.circleimageview.CircleImageView;

import com.ixvavan.newcode.R;

/**
 * Holds the views of fragment_profile that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imageProfileDriverDP;

  @NonNull
  public final CommonHeaderBinding layoutProfileHeader;

  @NonNull
  public final LinearLayout linearProfileBalance;

  @NonNull
  public final LinearLayout linearProfileChangePass;

  @NonNull
  public final LinearLayout linearProfileChat;

  @NonNull
  public final LinearLayout linearProfileEarning;

  @NonNull
  public final LinearLayout linearProfileFAQ;

  @NonNull
  public final LinearLayout linearProfileHistory;

  @NonNull
  public final LinearLayout linearProfileNotification;

  @NonNull
  public final LinearLayout linearProfilePages;

  @NonNull
  public final LinearLayout linearProfileSelectLanguage;

  @NonNull
  public final LinearLayout linearProfileSignout;

  @NonNull
  public final LinearLayout linearProfileThemeOptions;

  @NonNull
  public final AppCompatTextView tvProfileDriverMobileNo;

  @NonNull
  public final AppCompatTextView tvProfileDriverName;

  @NonNull
  public final AppCompatTextView tvVersion;

  @NonNull
  public final AppCompatTextView txtEditProfile;

  /**
   * The parameters run alphabetically. Eleven consecutive LinearLayouts and four
   * AppCompatTextViews mean that a swapped argument compiles but wires the wrong row or text.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imageProfileDriverDP, CommonHeaderBinding layoutProfileHeader, LinearLayout linearProfileBalance, LinearLayout linearProfileChangePass, LinearLayout linearProfileChat, LinearLayout linearProfileEarning, LinearLayout linearProfileFAQ, LinearLayout linearProfileHistory, LinearLayout linearProfileNotification, LinearLayout linearProfilePages, LinearLayout linearProfileSelectLanguage, LinearLayout linearProfileSignout, LinearLayout linearProfileThemeOptions, AppCompatTextView tvProfileDriverMobileNo, AppCompatTextView tvProfileDriverName, AppCompatTextView tvVersion, AppCompatTextView txtEditProfile) {
    // _localFieldCount is passed through unchanged. The subclass decides it, for example by
    // counting the nested header if it observes that binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imageProfileDriverDP = imageProfileDriverDP;
    this.layoutProfileHeader = layoutProfileHeader;
    this.linearProfileBalance = linearProfileBalance;
    this.linearProfileChangePass = linearProfileChangePass;
    this.linearProfileChat = linearProfileChat;
    this.linearProfileEarning = linearProfileEarning;
    this.linearProfileFAQ = linearProfileFAQ;
    this.linearProfileHistory = linearProfileHistory;
    this.linearProfileNotification = linearProfileNotification;
    this.linearProfilePages = linearProfilePages;
    this.linearProfileSelectLanguage = linearProfileSelectLanguage;
    this.linearProfileSignout = linearProfileSignout;
    this.linearProfileThemeOptions = linearProfileThemeOptions;
    this.tvProfileDriverMobileNo = tvProfileDriverMobileNo;
    this.tvProfileDriverName = tvProfileDriverName;
    this.tvVersion = tvVersion;
    this.txtEditProfile = txtEditProfile;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root contributes only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller gets a detached root view to attach itself.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_profile; the layout id tells the base class
    // which binding to build.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
