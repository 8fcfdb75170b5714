/*
 * Shows the lock-user screen. IntentBuilder writes a lock type and error code into the launching
 * intent through IntentExtras. On a first creation the activity reads them back and adds
 * LockUserFragment into android.R.id.content. Back presses go to the presenter.
 */
package ru.lorrevio.client.v3.ui.lockuser

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity

import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v3.extension.delegate.intent.IntentExtra
import ru.lorrevio.client.v3.extension.delegate.intent.base.Int
import ru.lorrevio.client.navigation.FragmentNavigator
import unnamed.ILockUserViewModel
import unnamed.ILockUserScreenPresenter
import unnamed.ILockUserScreenView
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRouter

class LockUserActivity : MvpSimpleActivity<ILockUserScreenPresenter>(), ILockUserScreenView {

    /**
     * Created lazily on first access, so every getViewModel call returns this same instance.
     */
    private val viewModel: LockUserViewModel by lazy { createViewModel(LockUserViewModel::class.java) }
    lateinit var fragmentNavigator: FragmentNavigator

    lateinit var router: FragmentRouter

    fun showLockView() {
        val tag = LockUserFragment.TAG
        fragmentNavigator.addNewFragment(tag, android.R.id.content) {
            with(IntentExtras) {
                LockUserFragment.newInstance(intent.lockType, intent.errorCode)
            }
        }
    }

    override fun getViewModel(): ILockUserViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Phones are locked to portrait orientation
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        // Must be assigned before showLockView runs, because that method uses it.
        fragmentNavigator = FragmentNavigator(supportFragmentManager, getContainerId())
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            showLockView()
        }

        // Enabled from the start, this callback sends every back press to the presenter and
        // replaces the default finish.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        })
    }

    /** Intent builder for class [LockUserActivity] */
    class IntentBuilder(
        private val lockType: LockType,
        private val errorCode: Int,
    ) : ActivityScreen() {
        override fun getActivityClass(): Class<out Activity> = LockUserActivity::class.java

        override fun populateIntent(intent: Intent) {
            with(IntentExtras) {
                // Only the enum ordinal is stored, for example LockType.ANKETA becomes its index,
                // so the reading side gets an Int rather than a LockType.
                intent.lockType = this@IntentBuilder.lockType.ordinal
                intent.errorCode = this@IntentBuilder.errorCode
            }
            // If an instance of this activity already exists in the task, it is brought to the
            // front instead of a new one being stacked.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
    }

    /** Extras of the launching intent, stored as delegated extension properties */
    object IntentExtras {
        /**
         * An intent without these extras reads as the ANKETA ordinal and an error code of -1.
         */
        var Intent.lockType by IntentExtra.Int(LockType.ANKETA.ordinal)
        var Intent.errorCode by IntentExtra.Int(-1)
    }

    companion object
}
