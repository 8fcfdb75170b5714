/*
 * Shows a captcha dialog inside a transparent activity with no transition animations. launch packs
 * the captcha's url and size into the intent. onCreate either builds the tagged dialog fragment or
 * reuses it, and the dialog's dismissal finishes the activity.
 */
package com.vk.auth.captcha

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import unnamed.CaptchaConfig
import unnamed.CaptchaDialogFragment
import unnamed.ContextThemeHelper

class SakCaptchaActivity : AppCompatActivity() {

    companion object {
        fun launch(context: Context, captcha: CaptchaConfig.Captcha) {
            val intent = Intent(context, SakCaptchaActivity::class.java).apply {
                // NEW_TASK lets launch start the activity from a context that is not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("url", captcha.url)
                // A missing height or width is sent as -1, the same default onCreate reads back,
                // so the fragment gets -1 for an absent size.
                putExtra("height", captcha.height ?: -1)
                putExtra("width", captcha.width ?: -1)
            }
            context.startActivity(intent)
        }
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the closing transition is suppressed too, matching the one
        // suppressed in onCreate.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(ContextThemeHelper.themeRes(this))
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        super.onCreate(savedInstanceState)
        overridePendingTransition(0, 0)

        // After recreation the fragment manager already holds the dialog under this tag; reusing
        // it avoids showing a second dialog.
        val restored = supportFragmentManager.findFragmentByTag("SAK_CAPTCHA") as? CaptchaDialogFragment
        val dialog = restored ?: CaptchaDialogFragment.newInstance(
            intent.getStringExtra("url")!!,
            intent.getIntExtra("height", -1),
            intent.getIntExtra("width", -1)
        )
        // Set on every creation, restored dialog included, so dismissal always finishes the
        // current activity instance.
        dialog.setDismissCallback {
            finish()
        }
        if (restored == null) {
            dialog.show(supportFragmentManager, "SAK_CAPTCHA")
        }
    }
}
