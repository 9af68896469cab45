/*
 * Wraps the row_document_image layout so code can reach its two AppCompatImageView children
 * through final fields instead of looking them up by id. The static inflate methods build a fresh
 * view tree from R.layout.row_document_image, and bind maps a tree that is already inflated. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which make the actual ViewDataBinding call.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

public abstract class RowDocumentImageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imgDocument;

  @NonNull
  public final AppCompatImageView imgDocumentCancel;

  protected RowDocumentImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgDocument, AppCompatImageView imgDocumentCancel) {
    // Both image references are final and set only here, so a binding keeps pointing at the same
    // two views for its whole life.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgDocument = imgDocument;
    this.imgDocumentCancel = imgDocumentCancel;
  }

  @NonNull
  public static RowDocumentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static RowDocumentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowDocumentImageBinding>inflateInternal(inflater, R.layout.row_document_image, root, attachToRoot, component);
  }

  @NonNull
  public static RowDocumentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static RowDocumentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater creates no LayoutParams for the row's root, so the root's
    // own layout_ attributes are not applied; the view gets its params only when something later
    // adds it to a container.
    return ViewDataBinding.<RowDocumentImageBinding>inflateInternal(inflater, R.layout.row_document_image, null, false, component);
  }

  public static RowDocumentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Use {@link #bind(View)} instead.
   */
  @Deprecated
  public static RowDocumentImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (RowDocumentImageBinding)bind(component, view, R.layout.row_document_image);
  }
}
