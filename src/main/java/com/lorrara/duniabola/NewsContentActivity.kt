/*
 * Shows a news article's web page inside the app, using the address passed in the "url" intent
 * extra.
 */
package com.lorrara.duniabola

import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.webkit.WebView
import android.webkit.WebViewClient

class NewsContentActivity : AppCompatActivity() {

    lateinit var wview : WebView
    lateinit var url : String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_content)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)

        // Callers must supply the "url" extra, because a missing one cannot be assigned to this
        // non-null property.
        url = intent.getStringExtra("url")
        wview = findViewById(R.id.wview)
        // A plain WebViewClient keeps links the user clicks loading in this WebView rather than in
        // an external browser.
        wview.webViewClient = WebViewClient()
        wview.loadUrl(url)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return super.onSupportNavigateUp()
    }

}
