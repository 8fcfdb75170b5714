// Stand-in for VK's LegalInfoOpenerDelegate (the sign-in kit's legal links; no registry serves it): opens a
// legal link outside the app through SuperAppApi's links bridge.
package com.vk.auth.main

import android.content.Context
import android.net.Uri
import unnamed.SuperAppApi

open class LegalInfoOpenerDelegate(private val context: Context) {

    open fun openLink(link: String) {
        SuperAppApi.linksBridge().openUri(context, Uri.parse(link))
    }
}
