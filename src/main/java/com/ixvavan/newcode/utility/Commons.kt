/*
 * Shared helpers for screens: view visibility and snackbars, Glide image loading, alert and
 * permission dialogs, typed activity launching, Gson conversion to and from strings and shared
 * preferences, multipart text parts, order-status labels, device-token registration and date/time
 * reformatting. Each showDialog overload passes its arguments on to the first Context.showDialog,
 * which checks and sets the static BaseActivity.dialogShowing flag so that only one such dialog is
 * open at a time. The @JvmName wrappers expose the extensions as plain functions with distinct JVM
 * names.
 */
package com.ixvavan.newcode.utility

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.widget.ImageView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.commonclass.CommonResponse
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.pref.SharedPref
import com.ixvavan.newcode.provider.DependenciesProvider
import com.ixvavan.newcode.rest.ApiCommonCallback

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import okhttp3.MultipartBody
import okhttp3.RequestBody

import permissions.dispatcher.PermissionRequest

fun View.gone() {
    this.visibility = View.GONE
}

// Views are treated as disabled while drawn at half alpha
fun View.isEnable(): Boolean {
    // The check is an exact float comparison, so only alpha 0.5f counts as disabled; 0.4f or 0f
    // still count as enabled.
    return this.alpha != 0.5f
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.visibleIf(status: Boolean) {
    // GONE rather than INVISIBLE, so a hidden view takes no layout space.
    this.visibility = if (status) View.VISIBLE else View.GONE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

/**
 * These wrappers only forward to the extensions; the two snackbarView functions and the two
 * checkString functions share a JVM name but differ in parameter types.
 */
@JvmName("visibleView") fun visible(view: View) = view.visible()

@JvmName("goneView") fun gone(view: View) = view.gone()

@JvmName("invisibleView") fun invisible(view: View) = view.invisible()

@JvmName("visibleIfView") fun visibleIf(view: View, status: Boolean) = view.visibleIf(status)

@JvmName("snackbarView") fun snackbar(view: View, @StringRes message: Int) = view.snackbar(message)

@JvmName("snackbarView") fun snackbar(view: View, message: String) = view.snackbar(message)

/**
 * Treats message as a string resource id; the snackbar is already showing when returned, so the
 * caller can only adjust it afterwards.
 */
fun View.snackbar(@StringRes message: Int): Snackbar {
    return Snackbar.make(this, message, Snackbar.LENGTH_SHORT).also { snackbar ->
        snackbar.show()
    }
}

fun View.snackbar(message: CharSequence): Snackbar {
    return Snackbar.make(this, message, Snackbar.LENGTH_SHORT).also { snackbar ->
        snackbar.show()
    }
}

fun loadCircleImage(
    context: Context,
    imageUri: String,
    placeholder: Int,
    imageView: ImageView
) {
    // DiskCacheStrategy.ALL caches both the source and the circle-cropped result; the placeholder
    // is shown while loading and again if the load fails.
    Glide.with(context)
        .load(imageUri)
        .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).error(placeholder).placeholder(placeholder).circleCrop())
        .into(imageView)
}

/**
 * Default title and button texts are read from this context's resources when the call is made.
 */
fun Context.showDialog(
    msg: String,
    title: String? = getString(R.string.app_name),
    positiveText: String? = resources.getString(R.string.ok),
    listener: DialogInterface.OnClickListener? = null,
    negativeText: String? = resources.getString(R.string.cancel),
    negativeListener: DialogInterface.OnClickListener? = null,
    icon: Int? = null,
    isCancel: Boolean = false
) {
    // Only one such dialog is shown at a time
    if (BaseActivity.dialogShowing) {
        // A call made while the flag is raised is dropped, not queued, so its message is never
        // shown.
        return
    }
    val builder = AlertDialog.Builder(this)
    builder.setTitle(title)
    builder.setMessage(msg)
    builder.setCancelable(isCancel)
    builder.setPositiveButton(
        positiveText
    ) { di, i ->
        BaseActivity.dialogShowing = false
        // The flag is lowered before the listener runs, so a listener that calls showDialog again
        // is not blocked by this dialog.
        if (listener != null) {
            listener.onClick(di, i)
        }
    }
    // A negative button appears only with a negativeListener; negativeText alone adds nothing.
    if (negativeListener != null) {
        builder.setNegativeButton(
            negativeText
        ) { di, i ->
            BaseActivity.dialogShowing = false
            negativeListener?.onClick(di, i)
        }
    }
    if (icon != null) {
        builder.setIcon(icon)
    }
    val dialog: AlertDialog = builder.create()
    dialog.show()
    // Colors are applied after show(), once the dialog's buttons exist.
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
        ContextCompat.getColor(
            this,
            R.color.cancelOrder
        )
    )
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
        ContextCompat.getColor(
            this,
            R.color.primaryText
        )
    )
    // Cancel can come from back or an outside touch only when isCancel is true.
    dialog.setOnCancelListener {
        BaseActivity.dialogShowing = false
    }
    // A rotation or finish destroys the activity with no button or cancel, so a dialog still
    // showing then is dismissed with it and lowers the flag.
    (this as? LifecycleOwner)?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            if (dialog.isShowing) {
                dialog.dismiss()
                BaseActivity.dialogShowing = false
            }
        }
    })
    // The flag is raised only after show(). It is lowered by either button, by cancel or by the
    // activity's destroy, but not by any other kind of dismiss.
    BaseActivity.dialogShowing = true
}

/**
 * The named-argument form of showDialog.
 */
fun Context.showDialog(
    message: String,
    title: String? = getString(R.string.app_name),
    positiveButtonText: String?,
    positiveButtonClick: (DialogInterface, Int) -> Unit,
    negativeButtonText: String? = null,
    negativeButtonClick: ((DialogInterface, Int) -> Unit)? = null,
    dialogCancelable: Boolean = false
) = showDialog(message, title, positiveButtonText, DialogInterface.OnClickListener(positiveButtonClick), negativeButtonText,
    negativeButtonClick?.let { DialogInterface.OnClickListener(it) }, null, dialogCancelable)

/**
 * The context-first form of showDialog (SignUpActivity). The second button shows only with
 * twoButton; no caller has a third button, so its parameters take only null.
 */
fun showDialog(
    context: Context,
    message: String,
    title: String?,
    button1: String?,
    button1Click: (DialogInterface, Int) -> Unit,
    button2: String? = null,
    button2Click: ((DialogInterface, Int) -> Unit)? = null,
    button3Click: Nothing?,
    button3: Nothing? = null,
    button3ClickListener: Nothing? = null,
    twoButton: Boolean = false,
    cancelable: Boolean = true
) = context.showDialog(message, title, button1, DialogInterface.OnClickListener(button1Click), button2,
    button2Click?.takeIf { twoButton }?.let { DialogInterface.OnClickListener(it) }, null, cancelable)

fun String.isValidEmail(): Boolean =
    !TextUtils.isEmpty(this) && Patterns.EMAIL_ADDRESS.matcher(this)
        .matches()
/**
 * With the default requestCode of -1, startActivityForResult delivers no result, so it acts like a
 * plain launch.
 */
inline fun <reified T : Any> Activity.launchActivity(
    requestCode: Int = -1,
    options: Bundle? = null,
    noinline init: Intent.() -> Unit = {}
) {
    val intent = newIntent<T>(this)
    // init runs on the intent before launch, which is where callers put extras or flags.
    intent.init()
    // Options are passed only on API 16 and above; older devices launch without them.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        startActivityForResult(intent, requestCode, options)
    } else {
        startActivityForResult(intent, requestCode)
    }
}

/**
 * Context form with no request code, usable from non-activity contexts.
 */
inline fun <reified T : Any> Context.launchActivity(
    options: Bundle? = null,
    noinline init: Intent.() -> Unit = {}
) {
    val intent = newIntent<T>(this)
    intent.init()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        startActivity(intent, options)
    } else {
        startActivity(intent)
    }
}

/**
 * The reified T supplies its class at runtime for an explicit intent.
 */
inline fun <reified T : Any> newIntent(context: Context): Intent =
    Intent(context, T::class.java)

fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    // The click reaches onSafeClick only when SafeClickListener invokes this lambda with the view.
    val safeClickListener = SafeClickListener {
        onSafeClick(it)
    }
    setOnClickListener(safeClickListener)
}

fun convertObjectToString(value: Any): String {
    // A new Gson with default settings is built on each call.
    return Gson().toJson(value)
}

@JvmName("convertToString") fun Any.convertObjectToString() = convertObjectToString(this)

/**
 * Malformed JSON makes Gson throw JsonSyntaxException, which is not caught here.
 */
fun <T> convertStringToObjectDirect(value: String, className: Class<T>): T? {
    return Gson().fromJson(value, className)
}

fun <T> convertStringToObject(key: String, className: Class<T>): T? {
    // The stored string is read with "" as the fallback and parsed the same way as
    // convertStringToObjectDirect.
    val string = SharedPref.get(key, "")
    return Gson().fromJson(string, className)
}

fun createPartFromString(partString: String): RequestBody {
    // Builds a text part typed multipart/form-data for multipart form fields.
    return RequestBody.create((MultipartBody.FORM), partString)
}

@JvmName("createPart") fun String.createPartFromString() = createPartFromString(this)

fun checkStringValue(
    value: String?,
    blank: String = ""
): String {
    // Only null or "" is replaced: checkStringValue(null, "-") gives "-", while " " comes back
    // unchanged because whitespace is not empty.
    return if (value.isNullOrEmpty()) blank else value
}

fun checkStringValue(
    value: String?
): Boolean {
    // Same test as above: true for " " and false for null or "".
    return !value.isNullOrEmpty()
}

@JvmName("checkString") fun String?.checkStringValue(blank: String) = checkStringValue(this, blank)

@JvmName("checkString") fun String?.checkStringValue() = checkStringValue(this)

fun getOrderStatusMsg(context: Context, status: String): String {
    // Matching ignores case, so "delivered" selects R.string.delivered; any unlisted status gets
    // the same message as "Accepted".
    return if (status.equals("Accepted", true)) {
        context.resources.getString(R.string.on_the_way_to_pickup)
    } else if (status.equals("OnTheway", true)) {
        context.resources.getString(R.string.waiting_for_food)
    } else if (status.equals("Item Collected", true)) {
        context.resources.getString(R.string.on_the_way_to_drop_off)
    } else if (status.equals("Arrived", true)) {
        context.resources.getString(R.string.on_the_drop_off)
    } else if (status.equals("Delivered", true)) {
        context.resources.getString(R.string.delivered)
    } else {
        context.resources.getString(R.string.on_the_way_to_pickup)
    }
}

fun getOrderStatusButtonText(context: Context, status: String): String {
    // Maps a status to the label for its next action; the four statuses from "Item Collected" to
    // "ReadyToServe" share arrived_at_doorstep, and an unknown status falls back to the "Accepted"
    // label.
    return if (status.equals("Accepted", true)) {
        context.resources.getString(R.string.arrived_at_pickup)
    } else if (status.equals("OnTheway", true)) {
        context.resources.getString(R.string.collect_item)
    } else if (status.equals("Item Collected", true) || status.equals(
            "InKitchen",
            ignoreCase = true
        ) || status.equals(
            "ReadyToDelivery",
            ignoreCase = true
        ) || status.equals("ReadyToServe", ignoreCase = true)
    ) {
        context.resources.getString(R.string.arrived_at_doorstep)
    } else if (status.equals("Arrived", true)) {
        context.resources.getString(R.string.order_delivered)
    } else if (status.equals("Delivered", true)) {
        context.resources.getString(R.string.cash_collected)
    } else {
        context.resources.getString(R.string.arrived_at_pickup)
    }
}

/**
 * Runs asynchronously and returns at once; nothing is sent if the token task fails.
 */
fun sendDeviceToken(context: Context) {
    var token: String? = null
    FirebaseInstanceId.getInstance().instanceId
        .addOnCompleteListener { task ->
            if (task.isSuccessful()) {
                token = task.getResult()?.getToken()
                val dependenciesProvider = DependenciesProvider.getInstance()

                // Online state and driver details are checked when the task completes, not when
                // sendDeviceToken is called.
                if (dependenciesProvider.getNetworkStatusService.isOnline()
                    && dependenciesProvider.getDriverDetails() != null
                ) {
                    // Null access token, token, device id or driver id are sent as "" through
                    // checkStringValue; devicetype and type are fixed values.
                    var parameters = hashMapOf(
                        "accesstoken" to checkStringValue(dependenciesProvider.getDriverAccessToken(), ""),
                        "devicetocken" to checkStringValue(token, ""),
                        "devicetype" to "A",
                        "is_langauge" to AppUtils.getStLanguage(),
                        "type" to "driver",
                        "uniqueid" to checkStringValue(AppUtils.getDeviceId(context), ""),
                        "userid" to checkStringValue(dependenciesProvider.getDriverDetails()?.driverid, ""),
                        "vendor_id" to "41486"
                    )

                    // All three callbacks are empty, so success, error and unauthorised replies
                    // are ignored.
                    dependenciesProvider.getApisManager()
                        .addDeviceToken(
                            parameters,
                            object : ApiCommonCallback<CommonResponse> {
                                override fun onSuccess(response: CommonResponse) {

                                }

                                override fun onError(model: NetworkingError) {

                                }

                                override fun onUnauthorasation() {

                                }

                            })
                }
            }

        }
}

/**
 * Decodes a new bitmap from the placeholder drawable on every call.
 */
fun generateRoundCornerPlaceholder(mContext: Context): RoundedBitmapDrawable {
    val src = BitmapFactory.decodeResource(
        mContext.resources, R.drawable.ic_place_holder
    )
    val roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(
        mContext.resources, src
    )
    // RoundedBitmapDrawable takes its corner radius in pixels, so the rounding looks smaller on
    // denser screens.
    roundedBitmapDrawable.cornerRadius = 10.0f
    return roundedBitmapDrawable
}

fun getDateOnly(dateTime: String?): String {
    // Input is parsed in Locale.ENGLISH; the output uses the "dd MMM yyyy" pattern in
    // AppUtils.getLocale().
    val inputPattern = "yyyy-MM-dd HH:mm:ss"
    val inputFormat = SimpleDateFormat(inputPattern, Locale.ENGLISH)

    var date: Date? = null
    var formattedDate = ""
    try {
        // A null dateTime throws NullPointerException, which escapes because only ParseException
        // is caught; unparsable text returns "".
        date = inputFormat.parse(dateTime!!)
        println(date)
        val timeFormat = SimpleDateFormat("dd MMM yyyy", AppUtils.getLocale())
        formattedDate = timeFormat.format(date!!)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    // The replacement is case-sensitive and acts on the whole result string.
    return formattedDate.replace("am","AM").replace("pm","PM")
}

fun getTimeOnly(dateTime: String?): String {
    val inputPattern = "yyyy-MM-dd HH:mm:ss"
    val inputFormat = SimpleDateFormat(inputPattern, Locale.ENGLISH)

    var date: Date? = null
    var formattedTime = ""
    try {
        date = inputFormat.parse(dateTime!!)
        println(date)
        // An input whose time part is 14:30:00 formats as "02:30 pm" in an English locale and
        // becomes "02:30 PM" after the replacement below.
        val timeFormat = SimpleDateFormat("hh:mm a", AppUtils.getLocale())
        formattedTime = timeFormat.format(date!!)
    } catch (e: ParseException) {
        e.printStackTrace()
    }
    return formattedTime.replace("am","AM").replace("pm","PM")
}

@JvmName("timeOnly") fun String?.getTimeOnly() = getTimeOnly(this)

/**
 * Uses the appcompat AlertDialog and does not touch BaseActivity.dialogShowing, so it can open
 * alongside a showDialog dialog.
 */
@kotlin.Suppress("DEPRECATION")
fun Context.showPermissionsDialog(@StringRes messageResId: Int,request: PermissionRequest) {
    val builder = androidx.appcompat.app.AlertDialog.Builder(this)
    builder.setTitle(resources.getString(R.string.allow_permission))
    builder.setMessage(messageResId)
    // Not cancelable, so the user has to choose allow or deny.
    builder.setCancelable(false)
    builder.setPositiveButton(
        resources.getString(R.string.allow)
    ) { di, i ->
        request.proceed()
    }

    builder.setNegativeButton(
        resources.getString(R.string.deny)
    ) { di, i ->
        request.cancel()
    }
    val dialog: androidx.appcompat.app.AlertDialog = builder.create()
    dialog.show()
    // AlertDialog.BUTTON_NEGATIVE comes from DialogInterface, so its value matches the appcompat
    // dialog's button ids.
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
        ContextCompat.getColor(
            this,
            R.color.cancelOrder
        )
    )
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(
        ContextCompat.getColor(
            this,
            R.color.primaryText
        )
    )

    dialog.setOnDismissListener {


    }
}
