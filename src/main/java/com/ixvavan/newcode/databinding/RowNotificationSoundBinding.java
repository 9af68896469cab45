/*
 * Lets code reach the three views of the row_notification_sound layout, an AppCompatImageView, a
 * LinearLayout and an AppCompatTextView, through final fields. Callers create it with inflate,
 * which builds the views from R.layout.row_notification_sound, or with bind, which wraps views
 * inflated elsewhere. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated form that performs the
 * ViewDataBinding call.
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

public abstract class RowNotificationSoundBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgNotificationSelect;

  @NonNull
  public final LinearLayout linearNotification;

  @NonNull
  public final AppCompatTextView tvNotificationName;

  protected RowNotificationSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgNotificationSelect, LinearLayout linearNotification,
      AppCompatTextView tvNotificationName) {
    // _localFieldCount is handed straight to ViewDataBinding and is not kept by this class.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgNotificationSelect = imgNotificationSelect;
    this.linearNotification = linearNotification;
    this.tvNotificationName = tvNotificationName;
  }

  @NonNull
  public static RowNotificationSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // For example, inflate(inflater, parent, false) reaches inflateInternal as (inflater,
    // R.layout.row_notification_sound, parent, false, default component), so the row gets layout
    // params based on parent but stays detached from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RowNotificationSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowNotificationSoundBinding>inflateInternal(inflater, R.layout.row_notification_sound, root, attachToRoot, component);
  }

  @NonNull
  public static RowNotificationSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RowNotificationSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowNotificationSoundBinding>inflateInternal(inflater, R.layout.row_notification_sound, null, false, component);
  }

  public static RowNotificationSoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RowNotificationSoundBinding bind(@NonNull View view, @Nullable Object component) {
    // Unlike the inflate path, bind receives an existing view and only associates a binding with
    // it, leaving the view's parent unchanged.
    return (RowNotificationSoundBinding)bind(component, view, R.layout.row_notification_sound);
  }
}
