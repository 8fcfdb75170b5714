/*
 * Displays the photo upload rules under a titled toolbar, with a close button that finishes the
 * activity. The rules come from a string resource that is parsed as HTML and shown as styled text.
 * PhotoUploadRulesScreen launches the activity and adds no intent extras.
 */
package ru.lorrevio.client.v3.ui.photoupload

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.widget.TextView
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.databinding.ActivityPhotoUploadRulesBinding
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.util.MambaUiUtils

class PhotoUploadRulesActivity : MvpActivity() {

    private lateinit var binding: ActivityPhotoUploadRulesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is requested before super.onCreate, and tablets are left free to rotate.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        binding = ActivityPhotoUploadRulesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initToolbar()
        binding.closeButton.setOnClickListener {
            finish()
        }

        val rulesText = getString(R.string.photo_upload_rules_text)
        // The parsed Spanned carries the HTML markup as spans, so the tags render as styling
        // instead of appearing as raw text.
        binding.rulesText.setText(rulesText.toSpanned(), TextView.BufferType.SPANNABLE)
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.apply {
            setTitle(R.string.photo_upload_title)
            MambaUiUtils.attachToToolbar(this)
        }
    }

    private fun String.toSpanned(): Spanned {
        var result: Spanned

        // API 24 and up use compact mode, which separates block elements with single line breaks;
        // older versions fall back to the deprecated one-argument parser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            result = Html.fromHtml(this)
        }

        return result
    }

    class PhotoUploadRulesScreen : ActivityScreen() {
        override fun populateIntent(intent: Intent) {
        }

        override fun getActivityClass(): Class<PhotoUploadRulesActivity> {
            return PhotoUploadRulesActivity::class.java
        }

    }
}
