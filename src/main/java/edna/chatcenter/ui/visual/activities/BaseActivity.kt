/*
 * Serves as the base activity for the chat screens. It lazily resolves its view, file and UI-mode
 * helpers from the service locator and records each touch-down as user activity. It forces
 * portrait orientation and gives ChatFragment the first chance to handle the back button. It also
 * clears the image loader when the activity stops, and offers helpers for status-bar colour and a
 * styled toolbar title.
 */
package edna.chatcenter.ui.visual.activities

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.view.MotionEvent
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat

import edna.chatcenter.core.logger.LoggerEdna
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.useractivity.UserActivityTimeProvider
import edna.chatcenter.core.utils.FileUtils
import edna.chatcenter.ui.visual.fragments.ChatFragment
import edna.chatcenter.ui.visual.imageLoading.ImageLoader
import edna.chatcenter.ui.visual.uiMode.UiModeProvider
import edna.chatcenter.ui.visual.uiStyle.getFlows
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewFabric
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewWorkPiece
import edna.chatcenter.ui.visual.utils.postExceptionToClientFlow

@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Resolution happens on first access, so the locator must be populated by then. The cast
     * throws if a different type is registered.
     */
    internal val viewFabric: ViewFabric by lazy {
        LocatorContext.locator.resolveInstance(ViewFabric::class).instance as ViewFabric
    }
    internal val fileUtils: FileUtils by lazy {
        LocatorContext.locator.resolveInstance(FileUtils::class).instance as FileUtils
    }

    internal val uiModeProvider: UiModeProvider by lazy {
        LocatorContext.locator.resolveInstance(UiModeProvider::class).instance as UiModeProvider
    }

    val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Looks up the fragment by the tag "frag_chat". If no fragment has that tag, or it has
            // another type, the result is null and the press goes straight to the fallback path.
            val chatFragment = supportFragmentManager.findFragmentByTag("frag_chat") as? ChatFragment

            if (chatFragment?.onBackPressed() == true) {
                return
            }

            isEnabled = false //отключает обработчик
            // Without the disable step, the dispatcher would call this same callback again instead
            // of the next handler or the default finish. Re-enabling afterwards lets the next
            // press reach ChatFragment again.
            onBackPressedDispatcher.onBackPressed()
            isEnabled = true //включает
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val lastUserActivityTimeCounter = UserActivityTimeProvider.lastUserActivityTimeCounter
        // Only ACTION_DOWN counts, so a drag updates the time once per gesture. The event is
        // always passed to super and never consumed here.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            lastUserActivityTimeCounter.updateLastUserActivityTime()
        }
        return super.dispatchTouchEvent(ev)
    }

    @Suppress("SameParameterValue")
    @ColorInt
    fun getColorInt(@ColorRes color: Int): Int {
        return ContextCompat.getColor(this, color)
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // If setting the orientation throws, the error is logged with the SDK level and forwarded
        // to the client exception flow, and creation then continues.
        try {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
            LoggerEdna.error("requestedOrientation не установлен в Portrait. Android level: " + Build.VERSION.SDK_INT)
            postExceptionToClientFlow(e)
        }

        // Passing this as the lifecycle owner ties the callback to the activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, backCallback)
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        invalidateOptionsMenu()
    }

    override fun onStop() {
        ImageLoader.clearLoader()
        super.onStop()
    }

    fun setStatusBarColor(isStatusBarLight: Boolean, color: Int) {
        window.statusBarColor = color
        // When the flag is false, the light or dark icon appearance is left as it was.
        if (isStatusBarLight) {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.isAppearanceLightStatusBars = isStatusBarLight
        }
    }

    fun setTitle(text: String, titleTextView: TextView? = null) {
        // Without a support action bar nothing happens, even when a titleTextView is given.
        supportActionBar?.let { act ->
            val spannableText = SpannableString(text)
            val wp = ViewWorkPiece(
                src = spannableText,
                specifiedStyle = getFlows(this@BaseActivity).chatFlow.navigationBar.toolbarSpannableHeaderText
            )
            // The same spannable that was handed to the fabric with the navigation-bar header
            // style is the one shown afterwards.
            viewFabric.apply(wp)
            if (titleTextView != null) {
                titleTextView.text = spannableText
            } else {
                act.setTitle(spannableText)
            }
        }
    }
}
