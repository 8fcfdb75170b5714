/*
 * Runs a photo viewer screen. A Screen object writes a profile id, a starting photo id, optional
 * preloaded photos and two flags into the launch Intent. onCreate reads those extras back to build
 * the single main fragment. The extension properties for the extras only resolve inside
 * with(IntentOptions), so both the writer and the reader use that scope. Every activity result
 * goes to the view model, and a confirmed photo-delete notice also tells it to remove the current
 * photo and show the next one.
 */
package ru.lorrevio.client.v3.ui.photoviewer

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Parcelable
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.R
import ru.lorrevio.client.model.api.IPhoto
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v2.network.api.data.notice.ActionId
import ru.lorrevio.client.v2.network.api.data.notice.NoticeId
import ru.lorrevio.client.v3.extension.delegate.intent.IntentExtra
import ru.lorrevio.client.v3.extension.delegate.intent.base.Boolean
import ru.lorrevio.client.v3.extension.delegate.intent.base.Long
import ru.lorrevio.client.v3.extension.delegate.intent.base.ParcelableArray
import ru.lorrevio.client.v3.mvp.photoviewer.model.IPhotoviewerViewModel
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoviewerViewModel
import ru.lorrevio.client.v3.mvp.photoviewer.presenter.IPhotoviewerScreenPresenter
import ru.lorrevio.client.v3.mvp.photoviewer.view.IPhotoviewerScreen
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity
import ru.lorrevio.client.v3.ui.notice.NoticeContainerActivity

@Deprecated("")
class PhotoviewerActivity : MvpSimpleActivity<IPhotoviewerScreenPresenter>(), IPhotoviewerScreen {

    /**
     * Lazy, so the view model is created on first access rather than when the activity is
     * constructed.
     */
    override val viewModel: IPhotoviewerViewModel
            by lazy { createViewModel(PhotoviewerViewModel::class.java) }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The view model receives every result, including cancelled ones, before the delete check
        // below.
        viewModel.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            val result = NoticeContainerActivity.parseActivityResult(data)
            // Both ids must match. Any other notice result with RESULT_OK is ignored here.
            if (result.noticeId == NoticeId.PHOTO_DELETE_CONFIRMATION && result.actionId == ActionId.CONFIRM_PHOTO_DELETION) {
                viewModel.removeAndShowNextFromList()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only non-tablet devices are locked to portrait. Tablets keep free rotation.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_fragment_container)
        FragmentNavigator(supportFragmentManager, getContainerId())
                .addMainFragment(PhotoviewerFragment.tag) {
                    with(IntentOptions) {
                        PhotoviewerFragment.newInstance(
                                anketaId = intent.anketaId,
                                startPhotoId = intent.photoId,
                                preloadedPhotos = intent.preloadedPhotos?.map {
                                    // The extra holds a Parcelable array, so each element is cast
                                    // back to IPhoto. An element that is not an IPhoto throws
                                    // ClassCastException. A missing extra yields a null list, not
                                    // an empty one.
                                    it as IPhoto
                                },
                                fromProfile = intent.fromProfile,
                                isUserBlockedMode = intent.isUserBlockedMode)
                    }
                }
    }

    companion object

    object IntentOptions {
        /**
         * -1L is what the reader gets when the extra was never set. The same applies to photoId
         * below.
         */
        var Intent.anketaId by IntentExtra.Long(defaultValue = -1L)
        var Intent.photoId by IntentExtra.Long(defaultValue = -1L)
        var Intent.preloadedPhotos by IntentExtra.ParcelableArray<Parcelable>()
        var Intent.fromProfile by IntentExtra.Boolean(defaultValue = false)
        var Intent.isUserBlockedMode by IntentExtra.Boolean(defaultValue = false)
    }

    /**
     * clearTop defaults to false. When true, populateIntent adds FLAG_ACTIVITY_CLEAR_TOP.
     */
    class Screen(val anketaId: Long, val photoId: Long, val photos: List<IPhoto>?, val fromProfile: Boolean, val isUserBlockedMode: Boolean = false, val clearTop: Boolean = false) : ActivityScreen() {

        override fun getActivityClass(): Class<out Activity> {
            return PhotoviewerActivity::class.java
        }

        override fun populateIntent(intent: Intent) {
            with(IntentOptions) {
                intent.anketaId = anketaId
                intent.photoId = photoId
                // The cast is not checked for the list's elements, so every photo passed in must
                // also implement Parcelable to be stored in the array.
                @Suppress("UNCHECKED_CAST")
                intent.preloadedPhotos = (photos as List<Parcelable>?)?.toTypedArray()
                intent.fromProfile = fromProfile
                intent.isUserBlockedMode = isUserBlockedMode
            }
            if (clearTop) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    object ResultParams {
        var Intent.mainPhotoId by IntentExtra.Long()
        var Intent.deletedPhotoId by IntentExtra.Long()
    }
}
