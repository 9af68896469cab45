/*
 * Gives subclasses one progress dialog and snackbar helpers that post plain messages or networking
 * errors on the host activity's root content view. The dialog is built in onCreate, so
 * showProgress and hideProgress do nothing before then because progress is still null. showError
 * prefers the error's own text and otherwise maps its type to a string resource.
 * showSessionExpiredDialog hands the work to the host activity, which must be a BaseActivity.
 */
package com.ixvavan.newcode.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ixvavan.newcode.R
import com.ixvavan.newcode.customs.CustomProgressDialog
import com.ixvavan.newcode.manager.error.NetworkingError
import com.ixvavan.newcode.utility.snackbar

open class BaseFragment : Fragment() {
    /**
     * Nullable so the helpers stay no-ops until onCreate has a context to build the dialog with.
     */
    private var progress: CustomProgressDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progress = CustomProgressDialog(requireContext())
    }

    fun showProgress() {
        // Skips showing while the host activity is finishing, because a dialog attached to a
        // closing window may fail to appear or throw.
        if (requireActivity().isFinishing.not()) {
            progress?.show()
        }
    }

    fun hideProgress() {
        // Dismisses only a dialog that is showing, so repeated or unpaired hide calls are
        // harmless.
        if (progress?.isShowing == true)
            progress?.dismiss()
    }

    fun showMessage(message: Any) {
        // Accepts either a plain text or a string resource id; anything else shows an empty message
        val text = when (message) {
            is String -> message
            is Int -> resources.getString(message)
            else -> ""
        }
        // android.R.id.content is the activity's root content view, so the snackbar anchors to the
        // whole screen, not to this fragment's view.
        snackbar(requireActivity().findViewById(android.R.id.content), text)
    }

    fun showError(error: NetworkingError) {
        // The server text wins; only a null or blank message falls back to the type-based strings
        // below.
        if (error.message.isNullOrBlank()) {
            when (error.errorType) {
                // The unexpected response code and failed request cases share the same generic
                // text; only NO_INTERNET gets its own string.
                NetworkingError.ErrorType.UNEXPECTED_RESPONSE_CODE -> snackbar(
                    requireActivity().findViewById(android.R.id.content),
                    R.string.something_went_wrong
                )
                NetworkingError.ErrorType.FAILED_REQUEST -> snackbar(
                    requireActivity().findViewById(android.R.id.content),
                    R.string.something_went_wrong
                )
                NetworkingError.ErrorType.NO_INTERNET -> snackbar(
                    requireActivity().findViewById(android.R.id.content),
                    R.string.no_internet_connection
                )
            }
        } else {
            snackbar(requireActivity().findViewById(android.R.id.content), error.message)
        }
    }

    /**
     * The cast throws ClassCastException if this fragment is hosted by an activity that is not a
     * BaseActivity.
     */
    fun showSessionExpiredDialog() {
        (requireActivity() as BaseActivity).showSessionExpiredDialog()
    }
}
