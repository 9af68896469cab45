/*
 * Gives typed, named access to the views of the activity_order_details layout and to the binding
 * of its included header. The class is abstract. The static inflate and bind methods pass
 * R.layout.activity_order_details to ViewDataBinding, which builds a concrete subclass such as
 * ActivityOrderDetailsBindingImpl. That subclass fills every field once through the protected
 * constructor. The overloads without a component read DataBindingUtil's default component and
 * forward to the deprecated overloads that take it as an Object, so inflation always ends in
 * inflateInternal and binding in ViewDataBinding.bind.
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
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

public abstract class ActivityOrderDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageTaxDetails;

  @NonNull
  public final AppCompatImageView imgStore;

  @NonNull
  public final View layoutDivder;

  /**
   * This is not a view but the included common_header's own binding; its views are reached through
   * its fields and its root through getRoot().
   */
  @NonNull
  public final CommonHeaderBinding layoutOrderDetailsHeader;

  @NonNull
  public final LinearLayout layoutPackagingCharges;

  @NonNull
  public final LinearLayout linearBillDetails;

  @NonNull
  public final LinearLayout linearDiscount;

  @NonNull
  public final LinearLayout linearOrderData;

  @NonNull
  public final LinearLayout linearOrderDetails;

  @NonNull
  public final LinearLayout llOrderWallet;

  /**
   * Only the view reference is held here. Nothing in this class sets an adapter or layout manager,
   * so the caller must attach them before any rows appear.
   */
  @NonNull
  public final RecyclerView recyclerOrderItems;

  @NonNull
  public final AppCompatTextView tvItemCollected;

  @NonNull
  public final AppCompatTextView txtDeliveryAddress;

  @NonNull
  public final AppCompatTextView txtDeliveryCharge;

  @NonNull
  public final AppCompatTextView txtDeliveryType;

  @NonNull
  public final AppCompatTextView txtDiscountAmount;

  @NonNull
  public final AppCompatTextView txtOrderId;

  @NonNull
  public final AppCompatTextView txtOrderTaxTitle;

  @NonNull
  public final AppCompatTextView txtOrderWallet;

  @NonNull
  public final AppCompatTextView txtPackagingCharges;

  @NonNull
  public final AppCompatTextView txtPaymentMode;

  @NonNull
  public final AppCompatTextView txtPlacedDate;

  @NonNull
  public final AppCompatTextView txtServiceFee;

  @NonNull
  public final AppCompatTextView txtStoreCuisines;

  @NonNull
  public final AppCompatTextView txtStoreName;

  @NonNull
  public final AppCompatTextView txtSubTotal;

  @NonNull
  public final AppCompatTextView txtTotalPaid;

  /**
   * Arguments are assigned by position, so a subclass must pass each view in exactly this order.
   * Swapping two views of the same type still compiles but points the fields at the wrong widgets.
   * _localFieldCount sizes the superclass's table of observed objects.
   */
  protected ActivityOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageTaxDetails, AppCompatImageView imgStore, View layoutDivder,
      CommonHeaderBinding layoutOrderDetailsHeader, LinearLayout layoutPackagingCharges,
      LinearLayout linearBillDetails, LinearLayout linearDiscount, LinearLayout linearOrderData,
      LinearLayout linearOrderDetails, LinearLayout llOrderWallet, RecyclerView recyclerOrderItems,
      AppCompatTextView tvItemCollected, AppCompatTextView txtDeliveryAddress,
      AppCompatTextView txtDeliveryCharge, AppCompatTextView txtDeliveryType,
      AppCompatTextView txtDiscountAmount, AppCompatTextView txtOrderId,
      AppCompatTextView txtOrderTaxTitle, AppCompatTextView txtOrderWallet,
      AppCompatTextView txtPackagingCharges, AppCompatTextView txtPaymentMode,
      AppCompatTextView txtPlacedDate, AppCompatTextView txtServiceFee,
      AppCompatTextView txtStoreCuisines, AppCompatTextView txtStoreName,
      AppCompatTextView txtSubTotal, AppCompatTextView txtTotalPaid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageTaxDetails = imageTaxDetails;
    this.imgStore = imgStore;
    this.layoutDivder = layoutDivder;
    this.layoutOrderDetailsHeader = layoutOrderDetailsHeader;
    this.layoutPackagingCharges = layoutPackagingCharges;
    this.linearBillDetails = linearBillDetails;
    this.linearDiscount = linearDiscount;
    this.linearOrderData = linearOrderData;
    this.linearOrderDetails = linearOrderDetails;
    this.llOrderWallet = llOrderWallet;
    this.recyclerOrderItems = recyclerOrderItems;
    this.tvItemCollected = tvItemCollected;
    this.txtDeliveryAddress = txtDeliveryAddress;
    this.txtDeliveryCharge = txtDeliveryCharge;
    this.txtDeliveryType = txtDeliveryType;
    this.txtDiscountAmount = txtDiscountAmount;
    this.txtOrderId = txtOrderId;
    this.txtOrderTaxTitle = txtOrderTaxTitle;
    this.txtOrderWallet = txtOrderWallet;
    this.txtPackagingCharges = txtPackagingCharges;
    this.txtPaymentMode = txtPaymentMode;
    this.txtPlacedDate = txtPlacedDate;
    this.txtServiceFee = txtServiceFee;
    this.txtStoreCuisines = txtStoreCuisines;
    this.txtStoreName = txtStoreName;
    this.txtSubTotal = txtSubTotal;
    this.txtTotalPaid = txtTotalPaid;
  }

  /**
   * Inflates a new tree with no parent and the default component; the caller must put getRoot() on
   * screen itself, for example through setContentView.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object rather than a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the XML root's layout attributes are not turned
    // into layout params, since there is no container to build them for.
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, null, false, component);
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root only supplies layout
   * params. A null root behaves like the one-argument overload.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object rather than a DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrderDetailsBinding>inflateInternal(inflater, R.layout.activity_order_details, root, attachToRoot, component);
  }

  /**
   * Wraps a view tree already inflated from activity_order_details instead of inflating a new one;
   * the lookup is keyed by that layout id.
   */
  public static ActivityOrderDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object rather than a DataBindingComponent.
   */
  @Deprecated
  public static ActivityOrderDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_order_details.
    return (ActivityOrderDetailsBinding)bind(component, view, R.layout.activity_order_details);
  }
}
