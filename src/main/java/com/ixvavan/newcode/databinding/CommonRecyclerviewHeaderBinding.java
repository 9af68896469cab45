/*
 * Declares typed handles for common_recyclerview_header: the binding of the included header, a
 * RecyclerView and a SwipeRefreshLayout. Each static inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id. The bind overloads cast the
 * binding built for an existing view. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * protected constructor, in its parameter order.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ixvavan.newcode.R;

/**
 * Holds the views of common_recyclerview_header that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class CommonRecyclerviewHeaderBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeaderBinding headerCommonHistory;

  @NonNull
  public final RecyclerView recyclerViewCommon;

  @NonNull
  public final SwipeRefreshLayout swipeToRefreshCommon;

  /**
   * The two plain views have different types, so a swapped argument would not compile. The header
   * binding is the nested object that the subclass registers as contained.
   */
  protected CommonRecyclerviewHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding headerCommonHistory, RecyclerView recyclerViewCommon, SwipeRefreshLayout swipeToRefreshCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerCommonHistory = headerCommonHistory;
    this.recyclerViewCommon = recyclerViewCommon;
    this.swipeToRefreshCommon = swipeToRefreshCommon;
  }

  @NonNull
  public static CommonRecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, LayoutInflater uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonRecyclerviewHeaderBinding>inflateInternal(inflater, R.layout.common_recyclerview_header, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecyclerviewHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the caller receives a detached root view and must attach it
    // itself.
    return ViewDataBinding.<CommonRecyclerviewHeaderBinding>inflateInternal(inflater, R.layout.common_recyclerview_header, null, false, component);
  }

  public static CommonRecyclerviewHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRecyclerviewHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of common_recyclerview_header; the layout id tells the
    // base class which binding to build.
    return (CommonRecyclerviewHeaderBinding)bind(component, view, R.layout.common_recyclerview_header);
  }
}
