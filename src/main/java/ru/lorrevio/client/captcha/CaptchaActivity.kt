package ru.lorrevio.client.captcha

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity
import ru.lorrevio.client.v2.navigation.ActivityScreen as ActivityIntentBuilder
import unnamed.Analytics
import ru.lorrevio.client.captcha.CaptchaPresenter
import unnamed.CaptchaView

class CaptchaActivity : MvpSimpleActivity<CaptchaPresenter>(), CaptchaView {

    /**
     * Created lazily, so the view model is built on first access and not while the activity is
     * constructed.
     */
    private val viewModel: CaptchaViewModel by lazy {
        createViewModel(CaptchaViewModel::class.java)
    }

    override fun getViewModel(): ICaptchaViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ui()
        }
    }

    /**
     * The result is set before finish() so the caller receives OK or CANCELED; finishing first
     * would lose it.
     */
    override fun onCaptchaResult(success: Boolean) {
        if (success) {
            // report the passed captcha
            Analytics.send(26)
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    /**
     * Adds no extras, so the captcha screen needs nothing from the caller to start.
     */
    class CaptchaNavigator : ActivityIntentBuilder() {

        override fun getActivityClass(): Class<out Activity> {
            return CaptchaActivity::class.java
        }

        override fun prepareIntent(intent: Intent) {
        }
    }
}
