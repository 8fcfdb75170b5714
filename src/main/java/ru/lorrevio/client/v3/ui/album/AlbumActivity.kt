/*
 * Hosts the album screen. It locks phones to portrait, adds the album fragment for the anketa id
 * carried in its launch intent, and starts observing the view model's state. AlbumScreen builds
 * that intent, and AnketaIdArgument is the one accessor both sides use for the id.
 */
package ru.lorrevio.client.v3.ui.album

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import com.mamba.lite.R
import ru.lorrevio.client.MambaApplication
import ru.lorrevio.client.v3.mvp.album.model.AlbumViewModel
import ru.lorrevio.client.v3.mvp.album.model.IAlbumViewModel
import ru.lorrevio.client.v3.ui.common.MvpSimpleActivity
import ru.lorrevio.client.v2.navigation.ActivityScreen
import ru.lorrevio.client.v3.mvp.album.presenter.IAlbumScreenPresenter
import ru.lorrevio.client.v3.mvp.album.view.IAlbumScreen
import ru.lorrevio.client.navigation.FragmentNavigator
import ru.lorrevio.client.v3.extension.delegate.intent.base.IntExtraWithDefaultDelegate
import androidx.lifecycle.Observer

class AlbumActivity : MvpSimpleActivity<IAlbumScreenPresenter>(), IAlbumScreen {

    val viewModel: IAlbumViewModel by lazy {
        createViewModel(AlbumViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Tablets keep whatever orientation the system picks, and only other devices are locked.
        if (!MambaApplication.isTablet()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_v3_album)
        initViews()
        openScreen()
        observeState()
    }

    private fun observeState() {
        viewModel.getStateData().observe(asLifecycle(), AlbumStateObserver)
    }

    private fun openScreen() {
        // The fragment manager restores an existing fragment when the activity is recreated, so
        // the tag check keeps a second album fragment from being added.
        if (supportFragmentManager.findFragmentByTag(AlbumFragment.getTag()) == null) {
            with(AnketaIdArgument) {
                val navigator = FragmentNavigator(supportFragmentManager, getContainerId())
                navigator.addNewFragment(AlbumFragment.getTag(), R.id.fragment_container) {
                    // The id is read through the same Intent extension that AlbumScreen writes
                    // with, so the keys match. The delegate is given -1 as its default.
                    val anketaId: Int = intent.anketaId
                    AlbumFragment.newInstance(anketaId)
                }
            }
        }
    }

    internal object AlbumStateObserver : Observer<AlbumViewModel.AlbumState> {
        override fun onChanged(it: AlbumViewModel.AlbumState) {
        }
    }

    object AnketaIdArgument {

        var Intent.anketaId: Int by IntExtraWithDefaultDelegate(null, null, -1)
    }

    class AlbumScreen(private val anketaId: Int, private val clearStack: Boolean) : ActivityScreen() {

        override fun getActivityClass(): Class<out Activity> {
            return AlbumActivity::class.java
        }

        override fun populateIntent(intent: Intent) {
            with(AnketaIdArgument) {
                intent.anketaId = anketaId
            }

            // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an album instance already in the
            // task rather than leaving them in place.
            if (clearStack) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }

    companion object {

        private val TAG = AlbumActivity::class.java.simpleName
    }
}
