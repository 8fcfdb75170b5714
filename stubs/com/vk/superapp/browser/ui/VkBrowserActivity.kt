// Stand-in for VK's superapp browser screen (no registry serves it): shows the page its intent's
// "directUrl" extra names in a web view, or hosts the fragment startForFragment names.
package com.vk.superapp.browser.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

open class VkBrowserActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentClass = intent.getStringExtra(KEY_FRAGMENT_CLASS)
        if (fragmentClass != null) {
            val container = FrameLayout(this).apply { id = android.view.View.generateViewId() }
            setContentView(container)
            if (savedInstanceState == null) {
                val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClass)
                fragment.arguments = intent.getBundleExtra(KEY_FRAGMENT_ARGS)
                supportFragmentManager.beginTransaction().add(container.id, fragment).commit()
            }
            return
        }
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        intent.getStringExtra("directUrl")?.let(webView::loadUrl)
    }

    companion object {
        private const val KEY_FRAGMENT_CLASS = "fragmentClass"
        private const val KEY_FRAGMENT_ARGS = "fragmentArgs"

        /** Opens the browser screen hosting a [fragmentClass] made with [args]. */
        fun startForFragment(context: Context, fragmentClass: Class<out Fragment>, args: Bundle) {
            val intent = Intent(context, VkBrowserActivity::class.java)
                .putExtra(KEY_FRAGMENT_CLASS, fragmentClass.name)
                .putExtra(KEY_FRAGMENT_ARGS, args)
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
