/*
 * Gives direct, typed access to the thirteen views of the row_order_request layout: two
 * AppCompatImageView, two LinearLayout, a SeekBar, seven AppCompatTextView and one plain View. The
 * protected constructor forwards the component, root and local field count to ViewDataBinding,
 * then stores every view in a final field, so the references never change after construction.
 * Instances are produced only through the static methods: inflate builds the tree from
 * R.layout.row_order_request and bind wraps an existing tree. The overloads without a component
 * forward DataBindingUtil.getDefaultComponent() to their deprecated counterparts.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

public abstract class RowOrderRequestBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgOrderRequestPickup;

  @NonNull
  public final AppCompatImageView imgOrderRequestReject;

  @NonNull
  public final LinearLayout linearOrderRequest;

  @NonNull
  public final LinearLayout linearOrderRequestStatus;

  /**
   * Unlike the image and text fields, this is the platform android.widget.SeekBar rather than an
   * AppCompat class, so its progress and listener calls come from the SeekBar API.
   */
  @NonNull
  public final SeekBar seekbarOrder;

  @NonNull
  public final AppCompatTextView tvOrderRequestDate;

  @NonNull
  public final AppCompatTextView tvOrderRequestDeliveryAddress;

  @NonNull
  public final AppCompatTextView tvOrderRequestEarning;

  @NonNull
  public final AppCompatTextView tvOrderRequestId;

  @NonNull
  public final AppCompatTextView tvOrderRequestKilometer;

  @NonNull
  public final AppCompatTextView tvOrderRequestPickupAddress;

  @NonNull
  public final AppCompatTextView tvOrderRequestPickupName;

  @NonNull
  public final View viewOrderRequestBottom;

  protected RowOrderRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgOrderRequestPickup, AppCompatImageView imgOrderRequestReject,
      LinearLayout linearOrderRequest, LinearLayout linearOrderRequestStatus, SeekBar seekbarOrder,
      AppCompatTextView tvOrderRequestDate, AppCompatTextView tvOrderRequestDeliveryAddress,
      AppCompatTextView tvOrderRequestEarning, AppCompatTextView tvOrderRequestId,
      AppCompatTextView tvOrderRequestKilometer, AppCompatTextView tvOrderRequestPickupAddress,
      AppCompatTextView tvOrderRequestPickupName, View viewOrderRequestBottom) {
    // Seven parameters are AppCompatTextView, and two each are AppCompatImageView and
    // LinearLayout, so argument order, not type, decides which field each view lands in. Swapping
    // the pickup and delivery address arguments, for instance, would compile and leave those two
    // fields crossed.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOrderRequestPickup = imgOrderRequestPickup;
    this.imgOrderRequestReject = imgOrderRequestReject;
    this.linearOrderRequest = linearOrderRequest;
    this.linearOrderRequestStatus = linearOrderRequestStatus;
    this.seekbarOrder = seekbarOrder;
    this.tvOrderRequestDate = tvOrderRequestDate;
    this.tvOrderRequestDeliveryAddress = tvOrderRequestDeliveryAddress;
    this.tvOrderRequestEarning = tvOrderRequestEarning;
    this.tvOrderRequestId = tvOrderRequestId;
    this.tvOrderRequestKilometer = tvOrderRequestKilometer;
    this.tvOrderRequestPickupAddress = tvOrderRequestPickupAddress;
    this.tvOrderRequestPickupName = tvOrderRequestPickupName;
    this.viewOrderRequestBottom = viewOrderRequestBottom;
  }

  @NonNull
  public static RowOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RowOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For inflate(inflater, parent, true), inflateInternal adds the row under parent before
    // returning. Adding binding.getRoot() to parent a second time would then throw
    // IllegalStateException, since the view already has a parent.
    return ViewDataBinding.<RowOrderRequestBinding>inflateInternal(inflater, R.layout.row_order_request, root, attachToRoot, component);
  }

  @NonNull
  public static RowOrderRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RowOrderRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RowOrderRequestBinding>inflateInternal(inflater, R.layout.row_order_request, null, false, component);
  }

  public static RowOrderRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RowOrderRequestBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowOrderRequestBinding)bind(component, view, R.layout.row_order_request);
  }
}
