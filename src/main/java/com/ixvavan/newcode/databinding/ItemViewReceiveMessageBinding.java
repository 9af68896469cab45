/*
 * Holds six views of the item_view_receive_message layout in final fields: a ConstraintLayout
 * container, an image view and four text views. Static factories either inflate the layout or bind
 * an already inflated view, always through ViewDataBinding with this layout id, and the concrete
 * subclass it yields passes the views to the protected constructor.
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

public abstract class ItemViewReceiveMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView imageReceivedAttachedImage;

  @NonNull
  public final ConstraintLayout rlReceiveMessage;

  @NonNull
  public final AppCompatTextView tvSenderName;

  @NonNull
  public final AppCompatTextView txtMessageTime;

  @NonNull
  public final AppCompatTextView txtReceiveMessage;

  @NonNull
  public final AppCompatTextView txtSentDate;

  /**
   * Each argument is stored once in its final field; _localFieldCount goes to the base for its
   * observer slots.
   */
  protected ItemViewReceiveMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView imageReceivedAttachedImage,
      ConstraintLayout rlReceiveMessage, AppCompatTextView tvSenderName,
      AppCompatTextView txtMessageTime, AppCompatTextView txtReceiveMessage,
      AppCompatTextView txtSentDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageReceivedAttachedImage = imageReceivedAttachedImage;
    this.rlReceiveMessage = rlReceiveMessage;
    this.tvSenderName = tvSenderName;
    this.txtMessageTime = txtMessageTime;
    this.txtReceiveMessage = txtReceiveMessage;
    this.txtSentDate = txtSentDate;
  }

  /**
   * The default component is filled in; root supplies layout parameters, and receives the view
   * only when attachToRoot is true.
   */
  @NonNull
  public static ItemViewReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemViewReceiveMessageBinding>inflateInternal(inflater, R.layout.item_view_receive_message, root, attachToRoot, component);
  }

  /**
   * Produces a parentless view, so no parent layout parameters apply until the caller adds it
   * somewhere.
   */
  @NonNull
  public static ItemViewReceiveMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemViewReceiveMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemViewReceiveMessageBinding>inflateInternal(inflater, R.layout.item_view_receive_message, null, false, component);
  }

  /**
   * Builds the binding for an existing item_view_receive_message view; the result is cast to this
   * type, so the view must come from that layout.
   */
  public static ItemViewReceiveMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemViewReceiveMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemViewReceiveMessageBinding)bind(component, view, R.layout.item_view_receive_message);
  }
}
