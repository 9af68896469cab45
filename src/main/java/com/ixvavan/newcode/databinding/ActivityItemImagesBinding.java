/*
 * Declares the typed handles for activity_item_images, an included common_header and a ViewPager,
 * plus the static calls that create them. The inflate overloads build a fresh tree from the
 * layout, while bind attaches to an existing one. Overloads without a component argument pass
 * DataBindingUtil's default component on to the deprecated overloads, which make the one library
 * call. Values reach the fields only through the protected constructor a subclass calls.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixvavan.newcode.R;

/**
 * Holds the views of activity_item_images that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class ActivityItemImagesBinding extends ViewDataBinding {
  /**
   * Holds the header's binding object; views inside common_header are reached through it, not
   * directly.
   */
  @NonNull
  public final CommonHeaderBinding layoutItemImagesHeader;

  @NonNull
  public final ViewPager viewPagerItemImages;

  /**
   * Arguments arrive in this fixed order: header first, then viewPagerItemImages. _localFieldCount
   * tells the base class how many observed fields to track.
   */
  protected ActivityItemImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CommonHeaderBinding layoutItemImagesHeader, ViewPager viewPagerItemImages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutItemImagesHeader = layoutItemImagesHeader;
    this.viewPagerItemImages = viewPagerItemImages;
  }

  @NonNull
  public static ActivityItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root, while false uses root only for layout
    // parameters.
    return ViewDataBinding.<ActivityItemImagesBinding>inflateInternal(inflater, R.layout.activity_item_images, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is built with no parent and is not attached, so the caller must place the returned
    // root.
    return ViewDataBinding.<ActivityItemImagesBinding>inflateInternal(inflater, R.layout.activity_item_images, null, false, component);
  }

  public static ActivityItemImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_item_images, because the library picks the
    // binding class by that layout id.
    return (ActivityItemImagesBinding)bind(component, view, R.layout.activity_item_images);
  }
}
