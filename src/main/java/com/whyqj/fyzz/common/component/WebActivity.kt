/*
 * Shows a web page in a WebView that fills the activity, with JavaScript enabled so that scripted
 * pages run.
 */
package com.whyqj.fyzz.common.component

import android.os.Bundle
import android.webkit.WebView
import com.dreamlin.base.ui.NoBindActivity

/** Web 页面：标题取 extra "title"，加载 extra "linkUrl"。 */
class WebActivity : NoBindActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        setContentView(webView)
        // When the "linkUrl" extra is missing, onCreate returns here, so the page stays blank but
        // keeps its title.
        webView.loadUrl(intent.getStringExtra("linkUrl") ?: return)
    }
}
