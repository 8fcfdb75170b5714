/*
 * Hosts the promo code flow in a single activity. On creation it locks phones to portrait, sets up
 * the toolbar, builds the navigation manager and then starts observing the view model's promo code
 * result. The first result decides which fragment goes in: the success screen for a valid code,
 * otherwise whichever screen the intent's open-success extra asks for. PromoCodeActivityIntent
 * writes that extra and the observer reads it back, both through the same OpenSuccessExtra
 * extension property.
 */
package ru.lorrevio.client.v3.ui.promocode

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.mvp.settings.model.PromoCodeViewModel
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.db_module.promocode.PromoCodeImpl
import unnamed.IPromoCodeViewModel
import unnamed.BooleanIntentExtra

/**
 * Activity to wrap [RegistrationPromoCodeFragment] and [RegistrationPromoCodeSuccessFragment].
 *
 * It shows one of them depending on result.
 *
 */
class RegistrationPromoCodeActivity : MvpActivity() {

    /**
     * Not private, so the hosted fragment can reach it through the activity. It is assigned in
     * onCreate before observation is registered, so the result callback only runs once it is set.
     */
    lateinit var navigationManager: RegistrationPromoCodeNavigationManager

    private val viewModel: IPromoCodeViewModel by lazy {
        createViewModel(PromoCodeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_v3_promo_code)

        initToolbar()

        navigationManager = RegistrationPromoCodeNavigationManager(
            activity = this,
            fragmentManager = supportFragmentManager,
            sessionSettingsGateway = sessionSettingsGateway
        )

        // Registered last because the result callback uses navigationManager.
        observePromoCode()
    }

    override fun initToolbar() {
        super.initToolbar()
        title = ""
    }

    private fun observePromoCode() {

        fun onPromoCodeResult(result: PromoCodeImpl?) {
            if (result != null && result.isValid) {
                navigationManager.openPromoCodeOrResult(
                    promoCode = result.promoCode,
                    openSuccess = true
                )
            } else {
                navigationManager.openPromoCodeOrResult(
                    promoCode = result?.promoCode,
                    openSuccess = with(OpenSuccessExtra) { intent.openSuccess } ?: false
                )
            }
        }

        this@RegistrationPromoCodeActivity.viewModel.promoCodeResult.observe(
            asLifecycle(),
            ::onPromoCodeResult
        )

    }

    /**
     * Activity intent builder.
     *
     * [openSuccess] indicates whether to open the success screen instead of the promo code input screen
     * when no valid promo code has been received yet.
     */
    class PromoCodeActivityIntent(private val openSuccess: Boolean) : ActivityScreen() {

        override fun getActivityClass(): Class<RegistrationPromoCodeActivity> {
            return RegistrationPromoCodeActivity::class.java
        }

        override fun populateIntent(intent: Intent) {
            with(OpenSuccessExtra) {
                intent.openSuccess = this@PromoCodeActivityIntent.openSuccess
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }

    internal object OpenSuccessExtra {
        var Intent.openSuccess: Boolean? by BooleanIntentExtra(null, null)
    }

}
