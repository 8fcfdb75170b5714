package ru.lorrevio.client.v3.ui.profile

import android.content.Intent
import android.os.Bundle
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v2.view.support.utility.PlaceCode
import ru.lorrevio.client.v3.ui.common.MvpActivity

/**
 * Another user's profile (Navigator.openProfile, profile pushes): hosts ProfileFragment for the
 * user the intent names, opened from the given place, optionally on one of the user's photos.
 */
class ProfileActivity : MvpActivity() {

    object IntentOptions {
        private const val EXTRA_USER_ID = "ProfileActivity_userId"
        private const val EXTRA_PLACE_CODE = "ProfileActivity_placeCode"
        private const val EXTRA_PHOTO_ID = "ProfileActivity_redirectionPhotoId"

        fun setUserId(intent: Intent, userId: Long) {
            intent.putExtra(EXTRA_USER_ID, userId)
        }

        /**
         * -1 when the intent names no user.
         */
        fun getUserId(intent: Intent): Long = intent.getLongExtra(EXTRA_USER_ID, -1L)

        fun setPlaceCode(intent: Intent, placeCode: PlaceCode) {
            intent.putExtra(EXTRA_PLACE_CODE, placeCode.getPlaceCode())
        }

        fun getPlaceCode(intent: Intent): PlaceCode =
            PlaceCode.fromCode(intent.getIntExtra(EXTRA_PLACE_CODE, PlaceCode.DIRECT.getPlaceCode()))

        fun setRedirectionPhotoId(intent: Intent, photoId: Long?) {
            photoId?.let { intent.putExtra(EXTRA_PHOTO_ID, it) }
        }

        fun getRedirectionPhotoId(intent: Intent): Long? =
            if (intent.hasExtra(EXTRA_PHOTO_ID)) intent.getLongExtra(EXTRA_PHOTO_ID, -1L) else null
    }

    class Screen(
        private val userId: Long,
        private val placeCode: PlaceCode,
        private val redirectionPhotoId: Long?,
        private val clearStack: Boolean
    ) : ActivityScreen() {

        override fun getActivityClass() = ProfileActivity::class.java

        override fun populateIntent(intent: Intent) {
            IntentOptions.setUserId(intent, userId)
            IntentOptions.setPlaceCode(intent, placeCode)
            IntentOptions.setRedirectionPhotoId(intent, redirectionPhotoId)
            if (clearStack) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    lateinit var fragmentNavigator: FragmentNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The screen goes into android.R.id.content without setContentView, which is where the window gets its view tree
        // owners; the notices shown over the window (a complaint's, a block's) compose in it.
        initializeViewTreeOwners()

        fragmentNavigator = FragmentNavigator(supportFragmentManager, getContainerId())
        fragmentNavigator.addMainFragment(ProfileFragment.FRAGMENT_TAG, android.R.id.content) {
            ProfileFragment.newInstance(
                IntentOptions.getUserId(intent).toInt(),
                IntentOptions.getRedirectionPhotoId(intent),
                null,
                false,
                IntentOptions.getPlaceCode(intent)
            )
        }
    }
}
