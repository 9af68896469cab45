/*
 * Declares typed handles for common_recycler_view_layout: the binding of the included header, a
 * no-result LinearLayout and a RecyclerView. Each static inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id. The bind overloads wrap a view
 * that is already inflated. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views through the
 * protected constructor, in the order of its parameters.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

/**
 * Holds the views of common_recycler_view_layout that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class CommonRecyclerViewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CommonHeaderBinding layoutCommonHeader;

  @NonNull
  public final LinearLayout linearNoResultFound;

  @NonNull
  public final RecyclerView recyclerCommon;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The views
   * are stored exactly as the subclass passes them.
   */
  protected CommonRecyclerViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding layoutCommonHeader, LinearLayout linearNoResultFound, RecyclerView recyclerCommon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutCommonHeader = layoutCommonHeader;
    this.linearNoResultFound = linearNoResultFound;
    this.recyclerCommon = recyclerCommon;
  }

  @NonNull
  public static CommonRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, LayoutInflater uses root only
    // for layout parameters and does not add the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.common_recycler_view_layout, root, attachToRoot, component);
  }

  @NonNull
  public static CommonRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonRecyclerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned root view is detached and must be added to a
    // hierarchy by the caller.
    return ViewDataBinding.<CommonRecyclerViewLayoutBinding>inflateInternal(inflater, R.layout.common_recycler_view_layout, null, false, component);
  }

  public static CommonRecyclerViewLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonRecyclerViewLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of common_recycler_view_layout; the layout id tells the
    // base class which binding to build.
    return (CommonRecyclerViewLayoutBinding)bind(component, view, R.layout.common_recycler_view_layout);
  }
}
