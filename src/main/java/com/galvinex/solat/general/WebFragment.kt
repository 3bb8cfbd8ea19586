/*
 * Displays a URL from the fragment arguments in a WebView and handles pages that open new windows
 * by stacking extra WebViews over the main one. setupWebView gives the main view and every popup
 * the same settings and clients. onCreateWindow builds a popup, adds it to the fragment's root
 * view group and passes it back through the transport message. Closing a window or following a
 * non-http link calls removeTopViews, which keeps only the child at index 0. launch stores the URL
 * under "url" and starts the fragment through Navigator.
 */
package com.galvinex.solat.general

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import galvinex.com.common.R
import com.galvinex.solat.common.fragment.BaseFragment
import unnamed.Navigator

class WebFragment : BaseFragment() {

    /**
     * Holds the most recent popup created by onCreateWindow and stays null until a page opens a
     * window.
     */
    var webView: WebView? = null

    /**
     * Applied to each popup as well, so popups can open further windows of their own.
     */
    private fun setupWebView(view: WebView?) {
        view?.settings?.setSupportMultipleWindows(true)
        view?.settings?.javaScriptCanOpenWindowsAutomatically = true
        view?.settings?.allowFileAccess = true
        view?.settings?.domStorageEnabled = true
        view?.settings?.javaScriptEnabled = true
        view?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                log("page finished: $url")
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                log("should override: $url")

                // Non-http links are handed to whichever app can open them
                if (url != null && !url.startsWith("http")) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    // Any exception from startActivity is caught and ignored, and the link is
                    // still reported as handled.
                    try {
                        context?.startActivity(intent)
                    } catch (e: Exception) {
                    }
                    // Once a popup exists, a link such as "mailto:" closes all popups after the
                    // hand-off.
                    if (webView != null) {
                        removeTopViews()
                    }
                    return true
                }

                // Returning false lets the WebView load http and https URLs itself.
                return false
            }
        }
        view?.webChromeClient = object : WebChromeClient() {
            override fun onCloseWindow(view: WebView?) {
                super.onCloseWindow(view)
                log("on close window1")
                removeTopViews()
            }

            override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, message: Message?): Boolean {
                log("create window")
                // Replaces any earlier popup reference in the field. Earlier popups stay in the
                // hierarchy until removeTopViews runs.
                this@WebFragment.webView = WebView(context)
                setupWebView(webView)
                val params = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                )
                (this@WebFragment.view as ViewGroup?)?.addView(webView, params)

                // Setting the transport's webView and sending the message tells the opener which
                // view renders the new window.
                val webViewTransport = message?.obj as WebView.WebViewTransport
                webViewTransport.webView = webView
                message?.sendToTarget()
                return true
            }
        }
    }

    // Removes every child above the first one (the main web view)
    private fun removeTopViews() {
        log("remove top views")
        if (view != null) {
            val vg = view as ViewGroup
            val childCount = vg.childCount
            log("children: $childCount")
            // Removing from the last index down keeps the indices still to visit valid. With 3
            // children, index 2 and then index 1 are removed.
            for (i in childCount - 1 downTo 1) {
                vg.removeViewAt(i)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_web, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val webView = view.findViewById<WebView>(R.id.webView)
        setupWebView(webView)

        webView?.apply {
            // A missing "url" argument loads the empty string.
            val url = arguments?.getString("url") ?: ""
            loadUrl(url)
        }
    }

    companion object Launcher {

        /**
         * The "url" key must match the one read in onViewCreated.
         */
        fun launch(context: Context, url: String) {
            val args = Bundle().apply {
                putString("url", url)
            }
            Navigator.startFragment(context, WebFragment::class.java, 0, args)
        }
    }
}
