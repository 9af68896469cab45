/*
 * Maps each of the app's 38 data-bound layouts to the binding class that wraps its inflated view,
 * and answers the lookups that the data binding library's DataBinderMapper asks for. A layout id
 * is first turned into a small local number through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * switches on that number and checks the root view's tag against the one string that layout
 * accepts before it constructs the binding. getLayoutId goes the other way, from a tag string to a
 * layout id, through the InnerLayoutIdLookup table, and convertBrIdToString reads the one-entry
 * InnerBrLookup table. The tables and the switch must stay in step: a layout missing from one of
 * them yields null or 0, or is rejected with an exception.
 */
package com.ixvavan.newcode;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvavan.newcode.databinding.ActivityChangePasswordBindingImpl;
import com.ixvavan.newcode.databinding.ActivityChangePhoneNumberBindingImpl;
import com.ixvavan.newcode.databinding.ActivityDashboardBindingImpl;
import com.ixvavan.newcode.databinding.ActivityEditProfileBindingImpl;
import com.ixvavan.newcode.databinding.ActivityForgotPasswordBindingImpl;
import com.ixvavan.newcode.databinding.ActivityItemImagesBindingImpl;
import com.ixvavan.newcode.databinding.ActivityLogInBindingImpl;
import com.ixvavan.newcode.databinding.ActivityMyBalanceBindingImpl;
import com.ixvavan.newcode.databinding.ActivityMyEarningBindingImpl;
import com.ixvavan.newcode.databinding.ActivityOrderDetailsBindingImpl;
import com.ixvavan.newcode.databinding.ActivityOrderStatusBindingImpl;
import com.ixvavan.newcode.databinding.ActivityOtpVerificationBindingImpl;
import com.ixvavan.newcode.databinding.ActivityRestaurantItemDetailBindingImpl;
import com.ixvavan.newcode.databinding.ActivitySignUpBindingImpl;
import com.ixvavan.newcode.databinding.ActivitySplashBindingImpl;
import com.ixvavan.newcode.databinding.ActivitySupportChatBindingImpl;
import com.ixvavan.newcode.databinding.ActivityWebviewBindingImpl;
import com.ixvavan.newcode.databinding.BottomsheetCollectCashBindingImpl;
import com.ixvavan.newcode.databinding.BottomsheetThemeOptionBindingImpl;
import com.ixvavan.newcode.databinding.CommonHeaderBindingImpl;
import com.ixvavan.newcode.databinding.CommonRecyclerViewLayoutBindingImpl;
import com.ixvavan.newcode.databinding.CommonRecyclerviewHeaderBindingImpl;
import com.ixvavan.newcode.databinding.FragmentOrderBindingImpl;
import com.ixvavan.newcode.databinding.FragmentProfileBindingImpl;
import com.ixvavan.newcode.databinding.ItemItemChildBindingImpl;
import com.ixvavan.newcode.databinding.ItemLanguageBindingImpl;
import com.ixvavan.newcode.databinding.ItemRestaurantMainItemsBindingImpl;
import com.ixvavan.newcode.databinding.ItemThemeOptionBindingImpl;
import com.ixvavan.newcode.databinding.ItemViewReceiveMessageBindingImpl;
import com.ixvavan.newcode.databinding.ItemViewSendMessageBindingImpl;
import com.ixvavan.newcode.databinding.RowBalanceEarningBindingImpl;
import com.ixvavan.newcode.databinding.RowDocumentImageBindingImpl;
import com.ixvavan.newcode.databinding.RowEarningFliterDataBindingImpl;
import com.ixvavan.newcode.databinding.RowFaqBindingImpl;
import com.ixvavan.newcode.databinding.RowNotificationSoundBindingImpl;
import com.ixvavan.newcode.databinding.RowOrderHistoryBindingImpl;
import com.ixvavan.newcode.databinding.RowOrderItemBindingImpl;
import com.ixvavan.newcode.databinding.RowOrderRequestBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static final and the methods only read them, so separate
 * instances answer identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers run from 1 to 38 with no gaps or repeats, and 0 is left unused.
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats anything not above 0
   * as a layout this mapper does not know.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYCHANGEPHONENUMBER = 2;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 3;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 4;

  private static final int LAYOUT_ACTIVITYFORGOTPASSWORD = 5;

  private static final int LAYOUT_ACTIVITYITEMIMAGES = 6;

  private static final int LAYOUT_ACTIVITYLOGIN = 7;

  private static final int LAYOUT_ACTIVITYMYBALANCE = 8;

  private static final int LAYOUT_ACTIVITYMYEARNING = 9;

  private static final int LAYOUT_ACTIVITYORDERDETAILS = 10;

  private static final int LAYOUT_ACTIVITYORDERSTATUS = 11;

  private static final int LAYOUT_ACTIVITYOTPVERIFICATION = 12;

  private static final int LAYOUT_ACTIVITYRESTAURANTITEMDETAIL = 13;

  private static final int LAYOUT_ACTIVITYSIGNUP = 14;

  private static final int LAYOUT_ACTIVITYSPLASH = 15;

  private static final int LAYOUT_ACTIVITYSUPPORTCHAT = 16;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 17;

  private static final int LAYOUT_BOTTOMSHEETCOLLECTCASH = 18;

  private static final int LAYOUT_BOTTOMSHEETTHEMEOPTION = 19;

  private static final int LAYOUT_COMMONHEADER = 20;

  private static final int LAYOUT_COMMONRECYCLERVIEWLAYOUT = 21;

  private static final int LAYOUT_COMMONRECYCLERVIEWHEADER = 22;

  private static final int LAYOUT_FRAGMENTORDER = 23;

  private static final int LAYOUT_FRAGMENTPROFILE = 24;

  private static final int LAYOUT_ITEMITEMCHILD = 25;

  private static final int LAYOUT_ITEMLANGUAGE = 26;

  private static final int LAYOUT_ITEMRESTAURANTMAINITEMS = 27;

  private static final int LAYOUT_ITEMTHEMEOPTION = 28;

  private static final int LAYOUT_ITEMVIEWRECEIVEMESSAGE = 29;

  private static final int LAYOUT_ITEMVIEWSENDMESSAGE = 30;

  private static final int LAYOUT_ROWBALANCEEARNING = 31;

  private static final int LAYOUT_ROWDOCUMENTIMAGE = 32;

  private static final int LAYOUT_ROWEARNINGFLITERDATA = 33;

  private static final int LAYOUT_ROWFAQ = 34;

  private static final int LAYOUT_ROWNOTIFICATIONSOUND = 35;

  private static final int LAYOUT_ROWORDERHISTORY = 36;

  private static final int LAYOUT_ROWORDERITEM = 37;

  /**
   * Last local number. The count 38 matches the initial capacities given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys, and an added layout would take 39
   * here.
   */
  private static final int LAYOUT_ROWORDERREQUEST = 38;

  /**
   * Translates a layout id into one of the local numbers above. It is filled once in the static
   * block, when the class is initialized, and only read afterwards; its initial room for 38
   * entries covers every put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(38);

  static {
    // Each layout id appears once as a key. Putting the same key twice would silently overwrite
    // the first value and leave that local number unreachable from getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_phone_number, LAYOUT_ACTIVITYCHANGEPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forgot_password, LAYOUT_ACTIVITYFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_images, LAYOUT_ACTIVITYITEMIMAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_in, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_balance, LAYOUT_ACTIVITYMYBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_earning, LAYOUT_ACTIVITYMYEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_details, LAYOUT_ACTIVITYORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_status, LAYOUT_ACTIVITYORDERSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_otp_verification, LAYOUT_ACTIVITYOTPVERIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_restaurant_item_detail, LAYOUT_ACTIVITYRESTAURANTITEMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sign_up, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support_chat, LAYOUT_ACTIVITYSUPPORTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    // Bottom sheet layouts are keyed the same way as activity layouts; the table makes no
    // distinction between kinds of layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_collect_cash, LAYOUT_BOTTOMSHEETCOLLECTCASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottomsheet_theme_option, LAYOUT_BOTTOMSHEETTHEMEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_header, LAYOUT_COMMONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_recycler_view_layout, LAYOUT_COMMONRECYCLERVIEWLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_recyclerview_header, LAYOUT_COMMONRECYCLERVIEWHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order, LAYOUT_FRAGMENTORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_item_child, LAYOUT_ITEMITEMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_language, LAYOUT_ITEMLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_restaurant_main_items, LAYOUT_ITEMRESTAURANTMAINITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_theme_option, LAYOUT_ITEMTHEMEOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_receive_message, LAYOUT_ITEMVIEWRECEIVEMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_send_message, LAYOUT_ITEMVIEWSENDMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_balance_earning, LAYOUT_ROWBALANCEEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_document_image, LAYOUT_ROWDOCUMENTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_earning_fliter_data, LAYOUT_ROWEARNINGFLITERDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_faq, LAYOUT_ROWFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_notification_sound, LAYOUT_ROWNOTIFICATIONSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_order_history, LAYOUT_ROWORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_order_item, LAYOUT_ROWORDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_order_request, LAYOUT_ROWORDERREQUEST);
  }

  /**
   * Builds the binding for a single-root layout. The layout id picks a local number, the root
   * view's tag must equal that layout's "layout/<name>_0" string, and the matching binding class
   * is constructed with the given component and view. Layout ids not in the table give null
   * without the view being read, so null means "not a layout of this mapper", while a known layout
   * with a bad tag throws instead.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id missing from the table comes back as 0 from SparseIntArray.get, which fails the
    // test below and ends at the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A null tag is raised as a RuntimeException rather
      // than returned as null, so a broken view is not mistaken for an unknown layout.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string. equals is called on the literal, so a
      // tag that is not a String fails the comparison and reaches the IllegalArgumentException,
      // whose message carries the tag's text.
      switch(localizedLayoutId) {
        // For example, the change-password layout id yields local number 1; the tag
        // "layout/activity_change_password_0" matches and an ActivityChangePasswordBindingImpl is
        // returned, while a tag such as "layout/activity_change_password_1" reaches the throw
        // below.
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          // Reached when the layout is known but its root carries some other tag, for example one
          // belonging to a different layout.
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPHONENUMBER: {
          if ("layout/activity_change_phone_number_0".equals(tag)) {
            return new ActivityChangePhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_phone_number is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITPROFILE: {
          if ("layout/activity_edit_profile_0".equals(tag)) {
            return new ActivityEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGOTPASSWORD: {
          if ("layout/activity_forgot_password_0".equals(tag)) {
            return new ActivityForgotPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMIMAGES: {
          if ("layout/activity_item_images_0".equals(tag)) {
            return new ActivityItemImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_images is invalid. Received: " + tag);
        }
        // Local number 7. The tag string follows the layout name activity_log_in, with its
        // underscores, not the class name ActivityLogIn, so both spellings have to change together
        // if the layout is renamed.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_log_in_0".equals(tag)) {
            return new ActivityLogInBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_log_in is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYBALANCE: {
          if ("layout/activity_my_balance_0".equals(tag)) {
            return new ActivityMyBalanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYEARNING: {
          if ("layout/activity_my_earning_0".equals(tag)) {
            return new ActivityMyEarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_earning is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAILS: {
          if ("layout/activity_order_details_0".equals(tag)) {
            return new ActivityOrderDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSTATUS: {
          if ("layout/activity_order_status_0".equals(tag)) {
            return new ActivityOrderStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_status is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOTPVERIFICATION: {
          if ("layout/activity_otp_verification_0".equals(tag)) {
            return new ActivityOtpVerificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_otp_verification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESTAURANTITEMDETAIL: {
          if ("layout/activity_restaurant_item_detail_0".equals(tag)) {
            return new ActivityRestaurantItemDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_restaurant_item_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if ("layout/activity_sign_up_0".equals(tag)) {
            return new ActivitySignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPORTCHAT: {
          if ("layout/activity_support_chat_0".equals(tag)) {
            return new ActivitySupportChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_support_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Bottom sheet layouts go through the same tag check as activity layouts; the switch
        // handles every kind of layout the same way.
        case  LAYOUT_BOTTOMSHEETCOLLECTCASH: {
          if ("layout/bottomsheet_collect_cash_0".equals(tag)) {
            return new BottomsheetCollectCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_collect_cash is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTHEMEOPTION: {
          if ("layout/bottomsheet_theme_option_0".equals(tag)) {
            return new BottomsheetThemeOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottomsheet_theme_option is invalid. Received: " + tag);
        }
        // Shared header and list layouts use the same check. A new binding instance is built on
        // every call, and nothing is cached between calls to getDataBinder.
        case  LAYOUT_COMMONHEADER: {
          if ("layout/common_header_0".equals(tag)) {
            return new CommonHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_header is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONRECYCLERVIEWLAYOUT: {
          if ("layout/common_recycler_view_layout_0".equals(tag)) {
            return new CommonRecyclerViewLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_recycler_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONRECYCLERVIEWHEADER: {
          if ("layout/common_recyclerview_header_0".equals(tag)) {
            return new CommonRecyclerviewHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_recyclerview_header is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDER: {
          if ("layout/fragment_order_0".equals(tag)) {
            return new FragmentOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMITEMCHILD: {
          if ("layout/item_item_child_0".equals(tag)) {
            return new ItemItemChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_item_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGE: {
          if ("layout/item_language_0".equals(tag)) {
            return new ItemLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRESTAURANTMAINITEMS: {
          if ("layout/item_restaurant_main_items_0".equals(tag)) {
            return new ItemRestaurantMainItemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_restaurant_main_items is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTHEMEOPTION: {
          if ("layout/item_theme_option_0".equals(tag)) {
            return new ItemThemeOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_theme_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWRECEIVEMESSAGE: {
          if ("layout/item_view_receive_message_0".equals(tag)) {
            return new ItemViewReceiveMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_receive_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWSENDMESSAGE: {
          if ("layout/item_view_send_message_0".equals(tag)) {
            return new ItemViewSendMessageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_send_message is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBALANCEEARNING: {
          if ("layout/row_balance_earning_0".equals(tag)) {
            return new RowBalanceEarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_balance_earning is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWDOCUMENTIMAGE: {
          if ("layout/row_document_image_0".equals(tag)) {
            return new RowDocumentImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_document_image is invalid. Received: " + tag);
        }
        // The tag spelling "fliter" has to match the layout name exactly as written, because the
        // comparison is a plain string equals.
        case  LAYOUT_ROWEARNINGFLITERDATA: {
          if ("layout/row_earning_fliter_data_0".equals(tag)) {
            return new RowEarningFliterDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_earning_fliter_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFAQ: {
          if ("layout/row_faq_0".equals(tag)) {
            return new RowFaqBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_faq is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWNOTIFICATIONSOUND: {
          if ("layout/row_notification_sound_0".equals(tag)) {
            return new RowNotificationSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_notification_sound is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERHISTORY: {
          if ("layout/row_order_history_0".equals(tag)) {
            return new RowOrderHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWORDERITEM: {
          if ("layout/row_order_item_0".equals(tag)) {
            return new RowOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_item is invalid. Received: " + tag);
        }
        // Last case, local number 38. A local number that had no case would drop out of the switch
        // and return null even though its tag had been checked.
        case  LAYOUT_ROWORDERREQUEST: {
          if ("layout/row_order_request_0".equals(tag)) {
            return new RowOrderRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_order_request is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP, since each of the 38
    // cases either returns or throws.
    return null;
  }

  /**
   * Variant for a layout that inflates into several root views. It returns null for a null or
   * empty array and, for known layouts, only requires the first root to carry a tag. No layout in
   * this mapper is built from a root array, so once that check passes the result is null in every
   * case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes first so that views[0] below cannot go out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; a null tag there throws, matching the single-view
      // method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of getDataBinder's tag check: turns a tag string back into the layout id it stands
   * for, with null or unknown tags giving 0. For example, "layout/row_faq_0" gives the row_faq
   * layout id, and "layout/row_faq_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before InnerLayoutIdLookup is referenced, so such a call does not
    // trigger that class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes InnerLayoutIdLookup and fills its map. The Integer is
    // unboxed only after the null test, because unboxing a missing entry would throw a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding variable id. Only id 0 is present and maps to "_all"; every
   * other id gets null from SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, holding a fresh instance of the library's base
   * adapters mapper; this mapper names no other dependency.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to name, read only by convertBrIdToString. It holds a single
   * entry, hence the capacity of 1.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // The lone entry, written once when this nested class is first used, on the first call of
      // convertBrIdToString.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Table from tag string to layout id, read only by getLayoutId. As a nested class it is
   * initialized on first use of sKeys, so its 38 entries are built on the first getLayoutId call
   * with a non-null tag rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 38 gives a HashMap table of 64 slots with a resize threshold of 48 at
     * the default load factor, so the 38 puts below never cause a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(38);

    static {
      // Each key is the exact tag string that the matching case in getDataBinder accepts. Each
      // value is a layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to a local number, so a tag found
      // here leads back to a binding getDataBinder can construct.
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_change_phone_number_0", R.layout.activity_change_phone_number);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_edit_profile_0", R.layout.activity_edit_profile);
      sKeys.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
      sKeys.put("layout/activity_item_images_0", R.layout.activity_item_images);
      sKeys.put("layout/activity_log_in_0", R.layout.activity_log_in);
      sKeys.put("layout/activity_my_balance_0", R.layout.activity_my_balance);
      sKeys.put("layout/activity_my_earning_0", R.layout.activity_my_earning);
      sKeys.put("layout/activity_order_details_0", R.layout.activity_order_details);
      sKeys.put("layout/activity_order_status_0", R.layout.activity_order_status);
      sKeys.put("layout/activity_otp_verification_0", R.layout.activity_otp_verification);
      sKeys.put("layout/activity_restaurant_item_detail_0", R.layout.activity_restaurant_item_detail);
      sKeys.put("layout/activity_sign_up_0", R.layout.activity_sign_up);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_support_chat_0", R.layout.activity_support_chat);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/bottomsheet_collect_cash_0", R.layout.bottomsheet_collect_cash);
      sKeys.put("layout/bottomsheet_theme_option_0", R.layout.bottomsheet_theme_option);
      sKeys.put("layout/common_header_0", R.layout.common_header);
      sKeys.put("layout/common_recycler_view_layout_0", R.layout.common_recycler_view_layout);
      sKeys.put("layout/common_recyclerview_header_0", R.layout.common_recyclerview_header);
      sKeys.put("layout/fragment_order_0", R.layout.fragment_order);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/item_item_child_0", R.layout.item_item_child);
      sKeys.put("layout/item_language_0", R.layout.item_language);
      sKeys.put("layout/item_restaurant_main_items_0", R.layout.item_restaurant_main_items);
      sKeys.put("layout/item_theme_option_0", R.layout.item_theme_option);
      sKeys.put("layout/item_view_receive_message_0", R.layout.item_view_receive_message);
      sKeys.put("layout/item_view_send_message_0", R.layout.item_view_send_message);
      sKeys.put("layout/row_balance_earning_0", R.layout.row_balance_earning);
      sKeys.put("layout/row_document_image_0", R.layout.row_document_image);
      sKeys.put("layout/row_earning_fliter_data_0", R.layout.row_earning_fliter_data);
      sKeys.put("layout/row_faq_0", R.layout.row_faq);
      sKeys.put("layout/row_notification_sound_0", R.layout.row_notification_sound);
      sKeys.put("layout/row_order_history_0", R.layout.row_order_history);
      sKeys.put("layout/row_order_item_0", R.layout.row_order_item);
      // Last entry. Keys must stay unique, because a repeated tag would replace the earlier layout
      // id without any error.
      sKeys.put("layout/row_order_request_0", R.layout.row_order_request);
    }
  }
}
