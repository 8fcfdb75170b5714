package ru.lorrevio.client.v3.ui.gdpr

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.mamba.lite.R

import ru.lorrevio.client.v3.ui.common.MvpActivity

import ru.lorrevio.client.v2.navigation.ActivityScreen as ActivityLauncher
import unnamed.FragmentReplacer

class GdprRejectActivity : MvpActivity() {

    /**
     * This screen has no presenter, so attaching and detaching do nothing.
     */
    override fun attachPresenter() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)

        // The replacement lambda builds a default GdprRejectFragment, used when FragmentReplacer
        // calls for one in place of newInstance().
        FragmentReplacer(supportFragmentManager, getFragmentContainerId()).replaceFragment(
            GdprRejectFragment.newInstance()
        ) {
            GdprRejectFragment.newDefaultInstance()
        }
    }

    override fun detachPresenter() {}

    class GdprRejectLauncher : ActivityLauncher() {
        override fun getActivityClass(): Class<out Activity> = GdprRejectActivity::class.java
        override fun configureIntent(intent: Intent) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        }
    }

}
