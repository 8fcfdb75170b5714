/*
 * Hosts the interests screen: onCreate locks phones to portrait, sets the layout and toolbar, then
 * adds InterestsFragment built from the intent's destination and interest list. InterestsIntent
 * writes those extras, storing the destination by enum ordinal, and the activity reads them back
 * by the same keys. Leaving by the toolbar navigation or by back goes through finishWithResult,
 * which returns the view model's interestsList as RESULT_OK only while its searching value is
 * true; otherwise the activity finishes with no result set.
 */
package ru.lorrevio.client.v3.ui.interests

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.v3.mvp.interests.model.InterestsSource
import ru.lorrevio.client.v3.mvp.interests.model.InterestDestination
import ru.lorrevio.client.v3.mvp.interests.model.InterestsViewModel
import ru.lorrevio.client.v3.ui.common.MvpActivity
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.navigation.FragmentNavigator

class InterestsActivity : MvpActivity() {


    /**
     * Created on first access, so it exists by the time finishWithResult reads it.
     */
    val viewModel: InterestsSource by lazy {
        createViewModel(InterestsViewModel::class.java)
    }

    override fun initViews() {
        //ignore
    }

    fun initPresenter() {
        //ignore
    }

    override fun initToolbar() {
        super.initToolbar()
        toolbar?.run {
            setTitle("")
            setNavigationOnClickListener {
                finishWithResult()
            }
        }
    }

    private fun finishWithResult() {
        // searching is nullable; only an exact true returns the list, while false or an unset
        // value finishes without a result.
        if (viewModel.searching.value == true) {
            val intent = Intent()
            intent.putParcelableArrayListExtra(
                EXTRA_RESULT_INTERESTS,
                ArrayList(viewModel.interestsList)
            )
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }


    /**
     * Открыть список интересов
     */
    private fun openInterestsScreen() {
        FragmentNavigator(supportFragmentManager, getContainerId())
                .addNewFragment(InterestsFragment.TAG) {
                    // Reads back the ordinal written by populateIntent; a missing extra selects
                    // the first enum value, and reordering the enum changes which destination an
                    // intent selects.
                    val destination = InterestDestination.values()[intent
                            .getIntExtra(EXTRA_DESTINATION, 0)]
                    // Null when the starting intent carried no list.
                    val interestsList = intent.getParcelableArrayListExtra<IInterest>(EXTRA_INTERESTS)
                    return@addNewFragment InterestsFragment.newInstance(destination, interestsList)
                }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_v3_interests)
        initToolbar()
        openInterestsScreen()
    }


    /**
     * super is not called; finishWithResult sets any result and finishes.
     */
    override fun onBackPressed() {
        finishWithResult()
    }

    class InterestsIntent(
            private val destination: InterestDestination,
            private val interests: ArrayList<IInterest>?,
            private val clearTop: Boolean = true
    ) : ActivityScreen() {
        override fun getActivityClass() = InterestsActivity::class.java

        override fun populateIntent(intent: Intent) {
            // Stored as an ordinal and read back through values() in openInterestsScreen.
            intent.putExtra(EXTRA_DESTINATION, destination.ordinal)
            intent.putParcelableArrayListExtra(EXTRA_INTERESTS, interests)
            if (clearTop) {
                // With clearTop, an instance already in the task is brought forward and the
                // activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    companion object {
        val TAG: String = InterestsActivity::class.java.simpleName
        const val EXTRA_RESULT_INTERESTS = "EXTRA_RESULT_INTERESTS"
        private const val EXTRA_DESTINATION = "EXTRA_DESTINATION"
        private const val EXTRA_INTERESTS = "EXTRA_INTERESTS"
    }
}
