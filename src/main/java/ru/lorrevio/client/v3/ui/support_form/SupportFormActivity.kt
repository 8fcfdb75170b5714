/*
 * Shows the support form: phones are locked to portrait, the toolbar-and-frame layout is set, and
 * a SupportFormFragment is added with a flag read from the launching intent. SupportFormScreen
 * writes that flag into the intent through the same NeedToHideFieldsHolder extension the activity
 * reads.
 */
package ru.lorrevio.client.v3.ui.support_form

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v3.extension.delegate.intent.IntentExtra
import ru.lorrevio.client.v3.extension.delegate.intent.base.Boolean

class SupportFormActivity : MvpActivity() {

    /**
     * Built only from the class name, so the tag is the same each time the activity is created.
     */
    private val fragmentTag: String = javaClass.name + "support_fragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tablets keep their normal orientation.
        if (!MambaApplication.isTablet())
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setContentView(R.layout.activity_toolbar_and_frame)
        initToolbar()

        FragmentNavigator(supportFragmentManager, getContainerId()).addNewFragment(fragmentTag) {
            with(NeedToHideFieldsHolder) {
                // The flag is read from the intent that started the activity; if the extra is
                // absent, the delegate returns false.
                SupportFormFragment.newInstance(intent.needToHideFieldsValues)
            }
        }
    }

    override fun onPrepare() {

    }

    override fun onReleaseResources() {

    }

    // Intent extra telling the support form whether field values are hidden
    object NeedToHideFieldsHolder {
        var Intent.needToHideFieldsValues by IntentExtra.Boolean(false)
    }

    class SupportFormScreen(private val needToHideFieldsValues: Boolean) : ActivityScreen() {

        override fun getActivityClass(): Class<out Activity> = SupportFormActivity::class.java

        override fun populateIntent(intent: Intent) {
            with(NeedToHideFieldsHolder) {
                // The extra is written through the same extension property the activity reads, so
                // both sides use the same key.
                intent.needToHideFieldsValues = this@SupportFormScreen.needToHideFieldsValues
            }
        }

    }

}
