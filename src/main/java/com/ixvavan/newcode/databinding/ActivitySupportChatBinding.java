/*
 * Gives typed access to the activity_support_chat views: a message editor, an attach-image view, a
 * send label, a day label, a progress bar, a list, and the nested binding of the included
 * common_header layout. The subclass constructor supplies each view from its mapped array. The
 * inflate and bind overloads route through inflateInternal or bind with
 * R.layout.activity_support_chat, and fill in DataBindingUtil's default component when none is
 * passed.
 */
package com.ixvavan.newcode.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvavan.newcode.R;

/**
 * Holds the views of activity_support_chat that have ids. Every field is set once in the constructor and
 * marked non-null.
 */
public abstract class ActivitySupportChatBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText edMessage;

  @NonNull
  public final AppCompatImageView imageAttachImage;

  /**
   * This is not a View but the binding of the included common_header, and its own views are
   * reached through it, for example layoutSupportChatHeader.textViewTitle.
   */
  @NonNull
  public final CommonHeaderBinding layoutSupportChatHeader;

  @NonNull
  public final ProgressBar progressSupportChat;

  @NonNull
  public final RecyclerView recyclerSupportChat;

  @NonNull
  public final AppCompatTextView tvDay;

  @NonNull
  public final AppCompatTextView txtSend;

  /**
   * Parameters come in alphabetical field order, which differs from the slot order of the mapped
   * array, so the subclass picks each slot by its index.
   */
  protected ActivitySupportChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText edMessage, AppCompatImageView imageAttachImage, CommonHeaderBinding layoutSupportChatHeader, ProgressBar progressSupportChat, RecyclerView recyclerSupportChat, AppCompatTextView tvDay, AppCompatTextView txtSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edMessage = edMessage;
    this.imageAttachImage = imageAttachImage;
    this.layoutSupportChatHeader = layoutSupportChatHeader;
    this.progressSupportChat = progressSupportChat;
    this.recyclerSupportChat = recyclerSupportChat;
    this.tvDay = tvDay;
    this.txtSend = txtSend;
  }

  @NonNull
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters, and it may be null.
    return ViewDataBinding.<ActivitySupportChatBinding>inflateInternal(inflater, R.layout.activity_support_chat, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySupportChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached, with no parent layout parameters.
    return ViewDataBinding.<ActivitySupportChatBinding>inflateInternal(inflater, R.layout.activity_support_chat, null, false, component);
  }

  public static ActivitySupportChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupportChatBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an activity_support_chat inflation for the cast to match.
    return (ActivitySupportChatBinding)bind(component, view, R.layout.activity_support_chat);
  }
}
