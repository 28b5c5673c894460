/*
 * Shows the "title" extra in the header and loads the "url" extra into a web view; a missing url
 * leaves the page blank.
 */
package com.bralerix.ui

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.applovin.impl.a.a.b.a.d_2
import com.ikeyboard.theme.black.pink.simple.R

/** A web page (extras "title", "url") with a close button (d_2 case 9). */
class WebViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        findViewById<View>(R.id.tv_back).setOnClickListener(d_2(this, 9))
        val web = findViewById<WebView>(R.id.web_view)
        // With its own WebViewClient, links open inside this web view rather than in another app.
        web.webViewClient = WebViewClient()
        intent.getStringExtra("url")?.let { web.loadUrl(it) }
    }
}
