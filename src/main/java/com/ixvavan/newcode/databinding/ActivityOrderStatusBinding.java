/*
 * Gives typed, named access to the views of the activity_order_status layout and to the binding of
 * its included common_header. The static inflate and bind methods pass
 * R.layout.activity_order_status to ViewDataBinding. A concrete subclass such as
 * ActivityOrderStatusBindingImpl then assigns every field once through the protected constructor.
 * The overloads without a component supply DataBindingUtil's default component and forward to the
 * deprecated overloads that take it as an Object.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

public abstract class ActivityOrderStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnOrderStatusButton;

  /**
   * A plain FrameLayout; any content placed in it comes from outside this class.
   */
  @NonNull
  public final FrameLayout frameMap;

  @NonNull
  public final AppCompatImageView imgDropCall;

  @NonNull
  public final AppCompatImageView imgDropStatus;

  @NonNull
  public final AppCompatImageView imgPickupCall;

  @NonNull
  public final AppCompatImageView imgPickupStatus;

  /**
   * The included header's binding rather than a view; its own views hang off its fields and its
   * root off getRoot().
   */
  @NonNull
  public final CommonHeaderBinding layoutOrderStatusHeader;

  @NonNull
  public final LinearLayout linearDrop;

  @NonNull
  public final LinearLayout linearDropAddress;

  @NonNull
  public final LinearLayout linearOrderStatus;

  @NonNull
  public final LinearLayout linearPickup;

  @NonNull
  public final LinearLayout linearPickupAddress;

  @NonNull
  public final NestedScrollView nestedDriverLocation;

  @NonNull
  public final AppCompatTextView tvOrderContactLess;

  @NonNull
  public final AppCompatTextView tvOrderDropAddress;

  @NonNull
  public final AppCompatTextView tvOrderDropName;

  @NonNull
  public final AppCompatTextView tvOrderPickupAddress;

  @NonNull
  public final AppCompatTextView tvOrderPickupName;

  @NonNull
  public final AppCompatTextView tvOrderStatusMsg;

  /**
   * Views are stored by position, so a subclass must pass them in exactly this order. Two views of
   * the same type swapped would compile yet bind the wrong widgets. _localFieldCount sizes the
   * superclass's table of observed objects.
   */
  protected ActivityOrderStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnOrderStatusButton, FrameLayout frameMap, AppCompatImageView imgDropCall,
      AppCompatImageView imgDropStatus, AppCompatImageView imgPickupCall,
      AppCompatImageView imgPickupStatus, CommonHeaderBinding layoutOrderStatusHeader,
      LinearLayout linearDrop, LinearLayout linearDropAddress, LinearLayout linearOrderStatus,
      LinearLayout linearPickup, LinearLayout linearPickupAddress,
      NestedScrollView nestedDriverLocation, AppCompatTextView tvOrderContactLess,
      AppCompatTextView tvOrderDropAddress, AppCompatTextView tvOrderDropName,
      AppCompatTextView tvOrderPickupAddress, AppCompatTextView tvOrderPickupName,
      AppCompatTextView tvOrderStatusMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOrderStatusButton = btnOrderStatusButton;
    this.frameMap = frameMap;
    this.imgDropCall = imgDropCall;
    this.imgDropStatus = imgDropStatus;
    this.imgPickupCall = imgPickupCall;
    this.imgPickupStatus = imgPickupStatus;
    this.layoutOrderStatusHeader = layoutOrderStatusHeader;
    this.linearDrop = linearDrop;
    this.linearDropAddress = linearDropAddress;
    this.linearOrderStatus = linearOrderStatus;
    this.linearPickup = linearPickup;
    this.linearPickupAddress = linearPickupAddress;
    this.nestedDriverLocation = nestedDriverLocation;
    this.tvOrderContactLess = tvOrderContactLess;
    this.tvOrderDropAddress = tvOrderDropAddress;
    this.tvOrderDropName = tvOrderDropName;
    this.tvOrderPickupAddress = tvOrderPickupAddress;
    this.tvOrderPickupName = tvOrderPickupName;
    this.tvOrderStatusMsg = tvOrderStatusMsg;
  }

  /**
   * Inflates a new parentless tree with the default component; the caller must place getRoot() on
   * screen itself.
   */
  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object rather than a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the XML root's layout attributes are not turned
    // into layout params.
    return ViewDataBinding.<ActivityOrderStatusBinding>inflateInternal(inflater, R.layout.activity_order_status, null, false, component);
  }

  /**
   * With attachToRoot true the tree is added to root. With false, root only supplies layout
   * params. A null root behaves like the one-argument overload.
   */
  @NonNull
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object rather than a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderStatusBinding>inflateInternal(inflater, R.layout.activity_order_status, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from activity_order_status instead of inflating a new one,
   * looked up by that layout id.
   */
  public static ActivityOrderStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object rather than a DataBindingComponent.
   */
  @Deprecated
  public static ActivityOrderStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_order_status.
    return (ActivityOrderStatusBinding)bind(component, view, R.layout.activity_order_status);
  }
}
