/*
 * Declares typed handles for eleven views of fragment_order: views for a driver (circular image,
 * name and address texts, a SwitchCompat, a LinearLayout), a SwipeRefreshLayout with a
 * RecyclerView, and a no-data LinearLayout with an image, a header and a message text. Each
 * inflate overload reaches ViewDataBinding.inflateInternal with R.layout.fragment_order. The bind
 * overloads cast the binding built for an existing view. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent(). A subclass fills the fields through the protected
 * constructor.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import com.ixvavan.newcode.R;

/**
 * Holds the views of fragment_order that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class FragmentOrderBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imageDriverDP;

  @NonNull
  public final AppCompatImageView imgNoDataImage;

  @NonNull
  public final LinearLayout linearCommonNoData;

  @NonNull
  public final LinearLayout linearDriverInfo;

  @NonNull
  public final RecyclerView recyclerOrder;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshOrder;

  /**
   * SwitchCompat, so its checked state is read and set through the AppCompat widget API.
   */
  @NonNull
  public final SwitchCompat switchDriver;

  @NonNull
  public final AppCompatTextView tvNoDataHeader;

  @NonNull
  public final AppCompatTextView tvNoDataMsg;

  @NonNull
  public final AppCompatTextView txtDriverAddress;

  @NonNull
  public final AppCompatTextView txtDriverName;

  /**
   * Parameters follow alphabetical field order. Two LinearLayouts and four AppCompatTextViews
   * share types, so passing them in the wrong position still compiles but binds the wrong view.
   */
  protected FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView imageDriverDP, AppCompatImageView imgNoDataImage, LinearLayout linearCommonNoData, LinearLayout linearDriverInfo, RecyclerView recyclerOrder, SwipeRefreshLayout swipeToRefreshOrder, SwitchCompat switchDriver, AppCompatTextView tvNoDataHeader, AppCompatTextView tvNoDataMsg, AppCompatTextView txtDriverAddress, AppCompatTextView txtDriverName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageDriverDP = imageDriverDP;
    this.imgNoDataImage = imgNoDataImage;
    this.linearCommonNoData = linearCommonNoData;
    this.linearDriverInfo = linearDriverInfo;
    this.recyclerOrder = recyclerOrder;
    this.swipeToRefreshOrder = swipeToRefreshOrder;
    this.switchDriver = switchDriver;
    this.tvNoDataHeader = tvNoDataHeader;
    this.tvNoDataMsg = tvNoDataMsg;
    this.txtDriverAddress = txtDriverAddress;
    this.txtDriverName = txtDriverName;
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root supplies only layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root is detached until the caller adds it to a
    // hierarchy.
    return ViewDataBinding.<FragmentOrderBinding>inflateInternal(inflater, R.layout.fragment_order, null, false, component);
  }

  public static FragmentOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of fragment_order; the layout id tells the base class
    // which binding to build.
    return (FragmentOrderBinding)bind(component, view, R.layout.fragment_order);
  }
}
