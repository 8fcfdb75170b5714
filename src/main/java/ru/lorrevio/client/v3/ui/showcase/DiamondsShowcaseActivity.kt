/*
 * Hosts the diamonds showcase. On creation it locks portrait when the device is not a tablet and
 * inflates its layout. It then registers the showcase fragment as the main fragment of a
 * FragmentNavigator. It observes DiamondsShowcaseViewModel's info event, and on each emission it
 * stacks a DIAMONDS_INFO popup through the same navigator, carrying the view model's current
 * exchange rate. The navigator must exist before any popup is shown, because showPopup goes
 * through it.
 */
package ru.lorrevio.client.v3.ui.showcase

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.Fragment
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.databinding.ActivityV3DiamondsShowcaseBinding
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView
import ru.lorrevio.client.v3.mvp.showcase.model.DiamondsShowcaseViewModel
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity
import ru.lorrevio.client.v3.ui.popup.DiamondsPopupFragment
import ru.lorrevio.client.v3.ui.popup.PopupType
import ru.lorrevio.client.v3.ui.showcase.adapter.model.DiamondsExchange

class DiamondsShowcaseActivity : MvpSimpleActivity<ILifecyclePresenter>(), IMvpLifecycleView {

    /**
     * With the default clearTop = true, the launch intent gets FLAG_ACTIVITY_CLEAR_TOP, so an
     * existing instance in the task has the activities above it cleared. Pass false to launch
     * without the flag.
     */
    class Screen(private val clearTop: Boolean = true) : ActivityScreen() {
        override fun getActivityClass(): Class<out Activity> = DiamondsShowcaseActivity::class.java
        override fun populateIntent(intent: Intent) {
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }


    companion object {
        fun createPopupFragment(type: PopupType, diamondsExchange: DiamondsExchange?): Fragment {
            return  DiamondsPopupFragment.newInstance(type, diamondsExchange)
        }

        fun createViewModel(activity: DiamondsShowcaseActivity): DiamondsShowcaseViewModel {
            return activity.createViewModel(DiamondsShowcaseViewModel::class.java)
        }

        fun showDiamondsInfo(activity: DiamondsShowcaseActivity, value: Unit) {
            // The exchange rate is read when the event fires, not when the popup was requested. It
            // may still be null, which the nullable DiamondsExchange parameter allows.
            activity.showPopup(PopupType.DIAMONDS_INFO, activity.viewModel.exchangeRate.value)
        }

        fun createShowcaseFragment(): Fragment {
            return DiamondsShowcaseFragment.newInstance()
        }
    }

    lateinit var binding: ActivityV3DiamondsShowcaseBinding

    lateinit var fragmentNavigator: FragmentNavigator

    /**
     * The view model is created on first read, which happens in observeViewModel at the end of
     * onCreate.
     */
    private val viewModelLazy = lazy { createViewModel(this) }
    private val viewModel: DiamondsShowcaseViewModel
        get() = viewModelLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Portrait is locked only when isTablet() returns false. When it returns true, the secondary
        // container gets a minimum height instead.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        binding = ActivityV3DiamondsShowcaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if (MambaApplication.isTablet()) {
            binding.rootContainer.minimumHeight =
                resources.getDimensionPixelSize(R.dimen.universal_showcase_min_height)
        }

        fragmentNavigator = FragmentNavigator(supportFragmentManager, getFragmentContainerId()).apply {
            // The main fragment is keyed by the same tag the fragment's companion exposes.
            addMainFragment(DiamondsShowcaseFragment.getTag()) {
                createShowcaseFragment()
            }
        }

        // Observation starts last, so fragmentNavigator is already assigned when showPopup runs
        // for the first event.
        observeViewModel()
    }

    fun showPopup(popupType: PopupType, exchangeRate: DiamondsExchange?) {
        fragmentNavigator.addNewFragment(DiamondsPopupFragment.TAG) {
            createPopupFragment(popupType, exchangeRate)
        }
    }

    private fun observeViewModel() {
        viewModel.showDiamondsInfoEvent.observe(getLifecycleOwner()) {
            showDiamondsInfo(this, it)
        }
    }
}
