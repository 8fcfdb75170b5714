/*
 * Shows a captcha screen and hands its outcome back to the launching screen as an activity result.
 * The view model's state flow drives the Compose UI: the Error state shows a retry panel whose
 * button calls refresh, and any other state shows a full-size loader. When onCaptchaResult is
 * called, the activity sets RESULT_OK or RESULT_CANCELED and finishes, notifying ApiErrorLocker
 * first on success. CaptchaNavigator opens the activity by class alone.
 */
package ru.lorrevio.client.captcha

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import ru.lorrevio.client.R
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v3.domain.network.ApiErrorLocker
import ru.lorrevio.client.v3.ui.common.compose.ui.component.FullsizeBirdLoader
import ru.lorrevio.client.v3.ui.common.compose.ui.component.ds.listinfo.ListInfo
import ru.lorrevio.client.captcha.CaptchaPresenter
import unnamed.CaptchaView

class CaptchaActivity : MvpSimpleActivity<CaptchaPresenter>(), CaptchaView {

    /**
     * The lazy delegate creates the view model once, on first access, so getViewModel and the
     * Compose UI share the same instance.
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
     * The loader while the captcha is being passed; on an error, the screen offers to try again.
     */
    @Composable
    private fun ui() {
        // The flow is collected only while the lifecycle is at least started, and each new state
        // recomposes this function.
        val captchaState: ICaptchaViewModel.CaptchaState by viewModel.state.collectAsStateWithLifecycle()
        when (captchaState) {
            ICaptchaViewModel.CaptchaState.Error -> ListInfo(
                icon = R.drawable.art_crab_no_network,
                isCompact = false,
                title = stringResource(R.string.profile_blocked_by_captcha_title),
                description = stringResource(R.string.profile_blocked_by_captcha_descriptions),
                primaryText = stringResource(R.string.retry),
                isPrimaryEnabled = true,
                onPrimaryClick = { viewModel.refresh() }
            )

            else -> FullsizeBirdLoader()
        }
    }

    /**
     * Both branches end in finish, so the activity never stays open after a result has been
     * delivered.
     */
    override fun onCaptchaResult(success: Boolean) {
        if (success) {
            // report the passed captcha
            ApiErrorLocker.notifyResolve(26)
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    class CaptchaNavigator : ActivityScreen() {

        override fun getActivityClass(): Class<out Activity> {
            return CaptchaActivity::class.java
        }

        /**
         * Nothing is added to the intent, so the screen needs no arguments to start.
         */
        override fun populateIntent(intent: Intent) {
        }
    }
}
