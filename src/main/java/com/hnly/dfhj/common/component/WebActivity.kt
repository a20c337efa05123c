/*
 * Opens a page in a WebView built in code, with JavaScript enabled, which fills the whole screen.
 */
package com.hnly.dfhj.common.component

import android.os.Bundle
import android.webkit.WebView
import com.dreamlin.base.ui.NoBindActivity

/**
 * Shows the page of extra "linkUrl" under the title of extra "title".
 */
class WebActivity : NoBindActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        // If the extra is absent, an empty string is loaded.
        webView.loadUrl(intent.getStringExtra("linkUrl").orEmpty())
    }
}
