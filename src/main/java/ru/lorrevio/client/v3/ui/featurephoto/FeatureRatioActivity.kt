/*
 * Hosts one screen fragment that shows a feature-photo ratio passed in through the launching
 * intent. RatioScreen writes the ratio into the intent, onCreate builds the navigator, sets the
 * layout and toolbar, and showScreenFragment then reads the ratio back and passes it to
 * FeatureRatioNavigation.create. fragmentNavigator must be assigned before showScreenFragment
 * runs.
 */
package ru.lorrevio.client.v3.ui.featurephoto

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity
import ru.lorrevio.client.v2.navigation.ActivityScreen
import unnamed.BooleanIntentExtra
import unnamed.DoubleIntentExtra
import unnamed.IFeatureRatioScreenPresenter
import unnamed.IFeatureRatioScreenView
import ru.lorrevio.client.navigation.FragmentNavigator

class FeatureRatioActivity : MvpSimpleActivity<IFeatureRatioScreenPresenter>(), IFeatureRatioScreenView {

    companion object {
        val TAG = FeatureRatioActivity::class.java.simpleName
    }

    object RatioArgs {

        /**
         * Set by RatioScreen.populateIntent and read in showScreenFragment.
         */
        var Intent.ratio: Double? by DoubleIntentExtra(null, null)
    }

    object BoughtMoreArgs {

        var Intent.boughtMoreFeaturedPhotos: Boolean? by BooleanIntentExtra(null, null)
    }
    
    lateinit var fragmentNavigator: FragmentNavigator

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.apply {
            // The navigation icon closes the whole activity.
            setNavigationOnClickListener { finish() }
            title = ""
        }
    }
    
    fun showScreenFragment() {

        fragmentNavigator.addNewFragment(
            FeatureRatioNavigation.screen(),
            R.id.fragment_container
        ) {
            // The ratio is read from the intent that started this activity.
            FeatureRatioNavigation.create(
                with(RatioArgs) { intent.ratio }
            )
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Phones are locked to portrait orientation
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Created before showScreenFragment, because reading the lateinit field while unassigned
        // would throw.
        fragmentNavigator = FragmentNavigator(
            supportFragmentManager,
            getContainerId()
        )

        setContentView(R.layout.activity_v3_feature_ratio)

        initToolbar()

        showScreenFragment()

    }

    /**
     * Navigation target that starts this activity with the given ratio stored under RatioArgs.
     */
    class RatioScreen(private val ratio: Double) : ActivityScreen() {
        override fun populateIntent(intent: Intent) = with(RatioArgs) {
            intent.ratio = this@RatioScreen.ratio
        }

        override fun getActivityClass(): Class<out Activity> = FeatureRatioActivity::class.java

    }

}
