/*
 * Hosts a payment flow whose starting screen is an AdvancedPaymentsFragment built from the
 * launching intent's extras. Creation runs in a fixed order: it sets the orientation or the
 * container's minimum height, inflates the layout, creates the FragmentNavigator and toolbar, then
 * adds the fragment and starts observing payment results. Each result from the lazily created view
 * model is logged and handed to the presenter. Toolbar navigation and back presses also go only to
 * the presenter, and finishWithResult turns a success flag into an activity result before
 * finishing.
 */
package ru.lorrevio.client.v3.ui.sales

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.mvp.sales.model.AdvancedPaymentViewModel
import ru.lorrevio.client.v3.mvp.sales.model.IAdvancedPaymentResultViewModel
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity
import ru.lorrevio.client.databinding.AdvancedPaymentActivityBinding
import ru.lorrevio.client.navigation.FragmentNavigator
import unnamed.IAdvancedPaymentActivity
import unnamed.IAdvancedPaymentActivityViewModel
import ru.lorrevio.client.v3.extension.delegate.intent.base.LongExtraWithDefaultDelegate
import unnamed.IntentStringExtra
import unnamed.BooleanIntentExtra
import unnamed.Logger
import androidx.lifecycle.Observer

class AdvancedPaymentActivity : MvpSimpleActivity<IAdvancedPaymentActivityViewModel>(), IAdvancedPaymentActivity {

    /**
     * Extension properties that read and write the intent's extras; the strings default to an
     * empty string, the amount defaults to 0, and renewable stays nullable.
     */
    object IntentExtras {
        var Intent.orderId: String by IntentStringExtra(null, null, "")
        var Intent.amount: Long by LongExtraWithDefaultDelegate(null, null, 0L)
        var Intent.serviceId: String by IntentStringExtra(null, null, "")
        var Intent.title: String by IntentStringExtra(null, null, "")
        var Intent.renewable: Boolean? by BooleanIntentExtra(null, null)
    }

    /**
     * Built through createViewModel on first access, which here is the observer set up in
     * openShowcaseScreen.
     */
    val resultViewModel: IAdvancedPaymentResultViewModel by lazy {
        createViewModel(AdvancedPaymentViewModel::class.java)
    }

    private lateinit var binding: AdvancedPaymentActivityBinding

    private lateinit var fragmentNavigator: FragmentNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Portrait is locked only when the device is not a tablet; when it is on, the container gets
        // a minimum height instead.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        binding = AdvancedPaymentActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val contentRoot = binding.fragmentContainer
        if (MambaApplication.isTablet()) {
            contentRoot.minimumHeight = contentRoot.resources.getDimensionPixelSize(R.dimen.universal_showcase_min_height)
        }
        // This must run before openShowcaseScreen, because that method adds the first fragment
        // through the navigator and the lateinit field would throw if it were still unset.
        fragmentNavigator = FragmentNavigator(supportFragmentManager, getContainerId())
        initToolbar()

        openShowcaseScreen()
    }

    override fun initToolbar() {
        super.initToolbar()
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The safe call means no close handling is attached if the base class left toolbar null.
        toolbar?.setNavigationOnClickListener { presenter.onCloseRequested() }
    }

    override fun finishWithResult(resultIntent: Intent, success: Boolean) {
        // A success value of true maps to RESULT_OK and false maps to RESULT_CANCELED;
        // resultIntent is delivered in both cases.
        val result = if (success) Activity.RESULT_OK else Activity.RESULT_CANCELED
        setResult(result, resultIntent)
        finish()
    }

    override fun onBackPressed() {
        // Because super is not called, back never finishes the activity directly, and whether to
        // close is left to the presenter.
        presenter.onCloseRequested()
    }

    private fun logBilling(text: String) {
        Logger.log(this, "Billing", text)
    }

    private fun openShowcaseScreen() {
        with(IntentExtras) {
            // With a null intent, neither the fragment nor the result observer is set up.
            intent?.let {
                fragmentNavigator.addNewFragment(AdvancedPaymentsFragment.TAG) {
                    AdvancedPaymentsFragment.newInstance(
                            it.orderId,
                            it.serviceId,
                            it.amount,
                            it.title,
                            getString(R.string.button_buy),
                            it.renewable ?: false
                    )
                }
                // The observer is bound to this activity's lifecycle, so results are forwarded
                // only while it is active.
                resultViewModel.paymentResultLiveData.observe(this@AdvancedPaymentActivity, Observer { result ->
                    logBilling("On advanced payment results: $result")
                    presenter.onPaymentResources(result)
                })
            }
        }
    }

    companion object {
        val TAG: String = AdvancedPaymentActivity::class.java.simpleName
    }
}
