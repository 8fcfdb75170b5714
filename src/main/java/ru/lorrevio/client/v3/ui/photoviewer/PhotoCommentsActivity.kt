/*
 * Shows photo comments in an activity that reads its arguments from the launching intent and hands
 * them to PhotoCommentsFragment. onCreate locks phones to portrait, sets the layout, adds the
 * fragment, then starts observing the view model state. IntentArgs maps intent extras to typed
 * properties, and the numeric and boolean ones fall back to fixed values.
 */
package ru.lorrevio.client.v3.ui.photoviewer

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle

import com.mamba.lite.R

import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoCommentsContract
import ru.lorrevio.client.v3.mvp.photoviewer.model.PhotoCommentsViewModel
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity

import ru.lorrevio.client.v3.extension.delegate.intent.base.BooleanExtraWithDefaultDelegate
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v3.extension.delegate.intent.base.IntExtraWithDefaultDelegate
import ru.lorrevio.client.v3.extension.delegate.intent.base.LongExtraWithDefaultDelegate
import androidx.lifecycle.Observer
import ru.lorrevio.client.v3.extension.delegate.intent.base.StringExtraDelegate
import ru.lorrevio.client.v3.mvp.photoviewer.presenter.IPhotoCommentsScreenPresenter
import ru.lorrevio.client.v3.mvp.photoviewer.view.IPhotoCommentsScreenView

class PhotoCommentsActivity : MvpSimpleActivity<IPhotoCommentsScreenPresenter>(), IPhotoCommentsScreenView {

    companion object {
        val TAG: String = PhotoCommentsActivity::class.java.simpleName
    }

    /**
     * Assigned in openScreen, so it stays null until onCreate has called it.
     */
    private var fragmentNavigator: FragmentNavigator? = null

    override val viewModel: PhotoCommentsContract by lazy { createViewModel(PhotoCommentsViewModel::class.java) }

    /**
     * The observation is tied to getLifecycleOwner(), so it ends with that owner; onCreate calls
     * this after openScreen.
     */
    fun observeComments() {
        viewModel.stateLiveData.observe(getLifecycleOwner(),
                Observer<PhotoCommentsViewModel.PhotoCommentsState> {
                    // No-op: only keeps the state live data observed
                })
    }

    fun openScreen() {
        fragmentNavigator = FragmentNavigator(supportFragmentManager, getContainerId()).apply {
            // with(IntentArgs) brings the Intent extension properties into scope, so
            // intent.anketaId and the rest read extras through the delegates below.
            with(IntentArgs) {
                // The fragment is registered under PhotoviewerFragment.TAG, not under this
                // activity's TAG.
                addNewFragment(PhotoviewerFragment.TAG) {
                    PhotoCommentsFragment.createFragment(
                            intent.anketaId,
                            intent.photoId,
                            intent.hasComments,
                            intent.startCommentId,
                            intent.specialPhotoId
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        setContentView(R.layout.activity_v3_photo_comments)
        openScreen()
        observeComments()
    }

    private object IntentArgs {
        /**
         * Each WithDefault delegate is given -1, -1L or false as its default, while the two string
         * properties are nullable and have no default.
         */
        var Intent.anketaId: Int by IntExtraWithDefaultDelegate(null, null, -1)
        var Intent.photoId: Long by LongExtraWithDefaultDelegate(null, null, -1L)
        var Intent.hasComments: Boolean by BooleanExtraWithDefaultDelegate(null, null, false)
        var Intent.startCommentId: String? by StringExtraDelegate(null, null)
        var Intent.specialPhotoId: String? by StringExtraDelegate(null, null)
    }
}
