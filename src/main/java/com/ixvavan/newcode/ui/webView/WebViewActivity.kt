package com.ixvavan.newcode.ui.webView

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatDelegate
import androidx.databinding.DataBindingUtil
import com.ixvavan.newcode.R
import com.ixvavan.newcode.base.BaseActivity
import com.ixvavan.newcode.commonclass.AppUtils
import com.ixvavan.newcode.databinding.ActivityWebviewBinding
import com.ixvavan.newcode.utility.checkStringValue

// Class Name: WebViewActivity
class WebViewActivity : BaseActivity() {
    private lateinit var mBinding: ActivityWebviewBinding

    // Declare variables
    private lateinit var stTitle: String
    private lateinit var stURL: String

    companion object {
        const val PAGE_SLUG = "url"
        const val PAGE_TITLE = "title"

        /**
         * Runs once when the class loads, before any instance exists, so AppCompat can inflate
         * vector drawables from resources on older platform versions.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    // override onCreate method
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set status bar color
        changeStatusBarColor()
        // Set content view using DataBindingUtil
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_webview)
        // Call instantiateDependencies method
        instantiateDependencies()
    }

    /**
     * Must run after setContentView, since it reads mBinding.
     */
    private fun instantiateDependencies() {
        // Check if intent object is not null
        if (intent != null) {
            // Get data from intent and assign to variables
            stTitle = intent.getStringExtra(PAGE_TITLE)!!
            // Both extras are required. A missing "title" or "url" makes !! throw, and with no
            // intent the lateinit fields stay unset, so setting the title text throws.
            stURL = intent.getStringExtra(PAGE_SLUG)!!

        }
        // Set click listener for imageViewBack
        mBinding.headerWebView.imageViewBack.setOnClickListener {
            // Call onBackPressed method
            onBackPressed()
        }
        // Set text for textViewTitle
        mBinding.headerWebView.textViewTitle.text = checkStringValue(stTitle, "")
        mBinding.webViewCommon.settings.javaScriptEnabled = true
        // Set WebViewClient for webViewCommon
        mBinding.webViewCommon.webViewClient = CustomWebViewClient()

        // Load URL in webViewCommon
        mBinding.webViewCommon.loadUrl(stURL)
    }

    /**
     * Hands "tel:" links to AppUtils.makeCall and returns true so the WebView does not load them;
     * every other URL loads inside this WebView.
     */
    inner class CustomWebViewClient : WebViewClient() {
        // Override shouldOverrideUrlLoading method
        override fun shouldOverrideUrlLoading(wv: WebView, url: String): Boolean {
            // Check if url starts with "tel:"
            return if (url.startsWith("tel:")) {
                // Call makeCall method in AppUtils
                AppUtils.makeCall(
                    url,
                    this@WebViewActivity
                )
                // Return true to indicate that the event has been handled
                true
            } else {
                // Return false to indicate that the event has not been handled
                false
            }
        }
    }
}
