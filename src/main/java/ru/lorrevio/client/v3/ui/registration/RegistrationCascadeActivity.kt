/*
 * Hosts the registration flow as fragments in one container, with
 * RegistrationCascadeNavigationManager handling step changes, back presses and its own saved
 * state. onCreate builds the manager, starts it only on a fresh launch, then passes the launching
 * intent's redirection URL and promo-code flag to the view model. onNewIntent passes the same two
 * extras when a running instance is reused. IntentBuilder writes those extras through the same
 * IntentExtras delegates that the activity reads, so both sides use the same keys.
 */
package ru.lorrevio.client.v3.ui.registration

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.mamba.lite.R
import javax.inject.Inject
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.navigation.Navigator
import ru.lorrevio.client.ui.doOnApplyWindowInsets
import ru.lorrevio.client.v3.domain.interactors.AntiGayInteractor
import ru.lorrevio.client.v3.mvp.registration.model.RegistrationCascadeViewModel
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity
import ru.lorrevio.client.v3.ui.widget.notice.NoticeInteractor
import ru.lorrevio.client.v2.navigation.ActivityScreen
import unnamed.BooleanIntentExtra
import unnamed.IRegistrationCascadeView
import unnamed.IRegistrationCascadeViewModel
import unnamed.IRegistrationCascadeViewPresenter
import ru.lorrevio.client.v3.extension.delegate.intent.base.StringExtraDelegate

class RegistrationCascadeActivity : MvpSimpleActivity<IRegistrationCascadeViewPresenter>(), IRegistrationCascadeView {

    override val viewModel: IRegistrationCascadeViewModel by lazy {
        provideViewModel(RegistrationCascadeViewModel::class.java)
    }

    @Inject
    lateinit var noticeInteractor: NoticeInteractor

    @Inject
    lateinit var antiGayInteractor: AntiGayInteractor

    /**
     * Assigned in onCreate. onBackPressed, onSaveInstanceState and onRestoreInstanceState all use
     * it, so they depend on the normal lifecycle calling onCreate first.
     */
    lateinit var navigationManager: RegistrationCascadeNavigationManager

    override fun onBackPressed() {
        // A false result from stepBack(true) means the flow has no earlier step left, so every
        // activity in the task is finished instead of going back.
        if(!navigationManager.stepBack(true)){
            finishAffinity()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if(!MambaApplication.isTablet()){
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Content is drawn under the system bars. The listener pads the container by the top and
        // bottom bar heights with no side padding, and returns the insets unchanged.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(R.layout.activity_fragment_container)
        val fragmentContainer = findViewById<View>(R.id.fragment_container)
        fragmentContainer.doOnApplyWindowInsets { v, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(0, systemBarsInsets.top, 0, systemBarsInsets.bottom)
            insets
        }

        // Read here because the value is a constructor argument. It is separate from the intent
        // flag that is passed to the view model at the end of onCreate.
        val needToOpenPromoCode = viewModel.isPromoCodeEnabled()

        navigationManager = RegistrationCascadeNavigationManager(
                supportFragmentManager,
                navigator,
                noticeInteractor,
                antiGayInteractor,
                needToOpenPromoCode,
                R.id.fragment_container
        )

        // After recreation the fragment manager brings back its fragments and
        // onRestoreInstanceState restores the navigation manager. A restart at that point would
        // throw away the restored step.
        if (savedInstanceState == null) {
            navigationManager.restart()
        }

        //Process Redirection URL from activity params
        intent?.let {
            // An absent extra gives null, and the handler is skipped. An absent promo flag turns
            // into false, so setNeedToOpenPromoCode is called on every launch.
            with(IntentExtras) { it.redirectionUrl }?.let { redirectionUrl ->
                viewModel.handleRedirectionUrl(redirectionUrl)
            }
        }

        //Process open promo code from activity params
        viewModel.setNeedToOpenPromoCode(intent?.let { with(IntentExtras) { it.needToOpenPromoCode } } ?: false)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        //Process Redirection URL from activity params
        intent?.let {
            with(IntentExtras) { it.redirectionUrl }?.let { redirectionUrl ->
                viewModel.handleRedirectionUrl(redirectionUrl)
            }
        }

        //Process open promo code from activity params
        viewModel.setNeedToOpenPromoCode(intent?.let { with(IntentExtras) { it.needToOpenPromoCode } } ?: false)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // The view model is restored before the navigation manager, in the same order that
        // onSaveInstanceState writes them.
        viewModel.restoreInstanceState(savedInstanceState)
        navigationManager.restoreState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        viewModel.onSaveInstanceState(outState)
        navigationManager.saveState(outState)
    }

    object IntentExtras {
        /**
         * These extension properties are visible only inside with(IntentExtras), and each one
         * reads null when its extra is absent.
         */
        var Intent.redirectionUrl: String? by StringExtraDelegate(null, null)

        var Intent.needToOpenPromoCode: Boolean? by BooleanIntentExtra(null, null)
    }

    class IntentBuilder(private val clearAll: Boolean,
                        private val redirectionUrl: String?,
                        private val needToOpenPromoCode: Boolean) : ActivityScreen() {

        override fun getActivityClass(): Class<RegistrationCascadeActivity> {
            return RegistrationCascadeActivity::class.java
        }

        override fun populateIntent(intent: Intent) {
            with(IntentExtras) {
                intent.redirectionUrl = this@IntentBuilder.redirectionUrl
                intent.needToOpenPromoCode = this@IntentBuilder.needToOpenPromoCode
            }
            if (clearAll) {
                // Setting flags replaces any flags already on the intent. NO_ANIMATION is then
                // added either way, so with clearAll false the intent keeps its earlier flags plus
                // NO_ANIMATION.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }
}
