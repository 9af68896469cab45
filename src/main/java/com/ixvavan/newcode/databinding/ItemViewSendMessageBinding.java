/*
 * Holds five views of the item_view_send_message layout in final fields: a ConstraintLayout
 * container, an image view and three text views. Its static factories inflate that layout or bind
 * an existing view of it through ViewDataBinding, whose concrete subclass calls the protected
 * constructor with the views.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.R;

public abstract class ItemViewSendMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageSendAttachedImage;

  @NonNull
  public final ConstraintLayout rlSentMessage;

  @NonNull
  public final AppCompatTextView txtMessageTime;

  @NonNull
  public final AppCompatTextView txtSentDate;

  @NonNull
  public final AppCompatTextView txtSentMessage;

  /**
   * Views are stored as given; the base constructor receives the component, the root and the
   * observed-field count.
   */
  protected ItemViewSendMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageSendAttachedImage, ConstraintLayout rlSentMessage,
      AppCompatTextView txtMessageTime, AppCompatTextView txtSentDate,
      AppCompatTextView txtSentMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageSendAttachedImage = imageSendAttachedImage;
    this.rlSentMessage = rlSentMessage;
    this.txtMessageTime = txtMessageTime;
    this.txtSentDate = txtSentDate;
    this.txtSentMessage = txtSentMessage;
  }

  /**
   * Supplies the default component; attachToRoot true adds the view to root, while false uses root
   * only for layout parameters.
   */
  @NonNull
  public static ItemViewSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewSendMessageBinding>inflateInternal(inflater, R.layout.item_view_send_message, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, so the caller must attach the returned root view.
   */
  @NonNull
  public static ItemViewSendMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewSendMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewSendMessageBinding>inflateInternal(inflater, R.layout.item_view_send_message, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_view_send_message with the default component; a view
   * from another layout would not cast to this type.
   */
  public static ItemViewSendMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewSendMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewSendMessageBinding)bind(component, view, R.layout.item_view_send_message);
  }
}
