package ru.lorrevio.client.v3.ui.lockuser

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import androidx.activity.OnBackPressedCallback

import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.mvp.lockuser.model.LockType
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity

import ru.lorrevio.client.v2.navigation.ActivityScreen as BaseIntentBuilder
import unnamed.BundleArgs
import ru.lorrevio.client.navigation.FragmentNavigator
import unnamed.ILockUserViewModel
import unnamed.LockUserPresenter
import unnamed.LockUserView
import unnamed.LockUserViewModel
import unnamed.Router

class LockUserActivity : MvpSimpleActivity<LockUserPresenter>(), LockUserView {

    private val viewModel: LockUserViewModel by lazy { obtainViewModel(LockUserViewModel::class.java) }
    lateinit var fragmentNavigator: FragmentNavigator

    lateinit var router: Router

    fun showLockView() {
        val tag = LockUserFragment.TAG
        fragmentNavigator.addNewFragment(tag, android.R.id.content) {
            with(IntentExtras) {
                LockUserFragment.newInstance(intent.lockType, intent.errorCode)
            }
        }
    }

    override fun getPresenter(): ILockUserViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Phones are locked to portrait orientation
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        fragmentNavigator = FragmentNavigator(supportFragmentManager, getNavigatorContainerId())
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            showLockView()
        }

        // Back presses go to the presenter instead of closing the screen, and the callback is
        // removed automatically with this activity's lifecycle.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                getMvpPresenter().onBackPressed()
            }
        })
    }

    /** Intent builder for class [LockUserActivity] */
    class IntentBuilder(
        private val lockType: LockType,
        private val errorCode: Int,
    ) : BaseIntentBuilder() {
        override fun getActivityClass(): Class<out Activity> = LockUserActivity::class.java

        override fun populateIntent(intent: Intent) {
            with(IntentExtras) {
                // The lock type travels as its enum ordinal, so the reader must map the int back
                // using the same LockType order; reordering the enum constants changes what a
                // stored intent means.
                intent.lockType = this@IntentBuilder.lockType.ordinal
                intent.errorCode = this@IntentBuilder.errorCode
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        }
    }

    /** Extras of the launching intent, stored as delegated extension properties */
    object IntentExtras {
        var Intent.lockType by BundleArgs.intArg(LockType.ANKETA.ordinal)
        /**
         * Minus one is the default when no error code was passed.
         */
        var Intent.errorCode by BundleArgs.intArg(-1)
    }

    companion object
}
