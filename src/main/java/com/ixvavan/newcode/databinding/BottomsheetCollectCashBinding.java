/*
 * Gives typed access to the bottomsheet_collect_cash views: the image imgCashCollect and the three
 * text labels tvCashCollected, tvOrderCash and tvOrderPaymentMessage. The constructor stores the
 * views that the subclass picks from its mapped array. The inflate and bind overloads reach
 * inflateInternal or bind with R.layout.bottomsheet_collect_cash, and fill in DataBindingUtil's
 * default component when none is passed.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

/**
 * Holds the views of bottomsheet_collect_cash that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class BottomsheetCollectCashBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgCashCollect;

  @NonNull
  public final AppCompatTextView tvCashCollected;

  @NonNull
  public final AppCompatTextView tvOrderCash;

  @NonNull
  public final AppCompatTextView tvOrderPaymentMessage;

  /**
   * Parameters follow alphabetical field order; the subclass passes slot 1 for the image, then
   * slots 4, 2 and 3 for the three labels in that order.
   */
  protected BottomsheetCollectCashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgCashCollect, AppCompatTextView tvCashCollected, AppCompatTextView tvOrderCash, AppCompatTextView tvOrderPaymentMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCashCollect = imgCashCollect;
    this.tvCashCollected = tvCashCollected;
    this.tvOrderCash = tvOrderCash;
    this.tvOrderPaymentMessage = tvOrderPaymentMessage;
  }

  @NonNull
  public static BottomsheetCollectCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetCollectCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the sheet's tree is added to root; with false it stays detached, and
    // root, which may be null, only supplies layout parameters.
    return ViewDataBinding.<BottomsheetCollectCashBinding>inflateInternal(inflater, R.layout.bottomsheet_collect_cash, root, attachToRoot, component);
  }

  @NonNull
  public static BottomsheetCollectCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomsheetCollectCashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root with no parent layout parameters.
    return ViewDataBinding.<BottomsheetCollectCashBinding>inflateInternal(inflater, R.layout.bottomsheet_collect_cash, null, false, component);
  }

  public static BottomsheetCollectCashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomsheetCollectCashBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a bottomsheet_collect_cash inflation for the cast to hold.
    return (BottomsheetCollectCashBinding)bind(component, view, R.layout.bottomsheet_collect_cash);
  }
}
