// Stand-in for the full-screen error view of VK's common-error framework (VK's auth kit, a sign-in
// service; no registry serves it): the error's title and subtitle over a close button.
package com.vk.auth.commonerror.fullscreen

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import unnamed.ErrorViewData

class FullscreenErrorView(
    context: Context,
    data: ErrorViewData.Fullscreen,
    onClose: () -> Unit
) : LinearLayout(context) {

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(TextView(context).apply { text = data.title; gravity = Gravity.CENTER })
        addView(TextView(context).apply { text = data.subtitle; gravity = Gravity.CENTER })
        addView(Button(context).apply {
            setText(android.R.string.ok)
            setOnClickListener { onClose() }
        })
    }
}
