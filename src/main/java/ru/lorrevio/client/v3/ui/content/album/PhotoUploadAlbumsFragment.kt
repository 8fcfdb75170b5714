/*
 * Shows a screen where the user picks one upload album from a list passed in the fragment
 * arguments. Route writes the list and current album id into the argument bundle. onCreateView
 * reads the list back and either leaves at once or composes the selection screen. A chosen album
 * is sent to the caller as a fragment result before the screen closes.
 */
package ru.lorrevio.client.v3.ui.content.album

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import ru.lorrevio.client.FragmentResultCode
import ru.lorrevio.client.v3.ui.common.MvpFragment
import ru.lorrevio.client.v3.ui.common.compose.utils.composeView
import ru.lorrevio.client.v3.ui.common.insets.Insets
import ru.lorrevio.client.v3.ui.common.insets.InsetsStrategy
import ru.lorrevio.client.v3.ui.content.model.UploadAlbum
import ru.lorrevio.client.v3.ui.content.shared.Arguments
import ru.lorrevio.client.v3.ui.content.shared.FragmentResult
import ru.lorrevio.client.v3.ui.navigation.route.FragmentRoute
import ru.lorrevio.client.v3.ui.navigation.sendFragmentResult

class PhotoUploadAlbumsFragment : MvpFragment() {

    class Route(
        private val albums: List<UploadAlbum>,
        private val currentAlbumId: String?
    ) : FragmentRoute() {
        /**
         * A new Bundle is built on each read, and the list is copied into an ArrayList, so later
         * changes to the caller's list do not reach the arguments.
         */
        override val arguments: Bundle
            get() = Bundle().also {
            with(Arguments) { it.uploadAlbums = ArrayList(albums) }
            with(Arguments) { it.currentAlbumId = currentAlbumId }
        }

        override fun createFragment(): PhotoUploadAlbumsFragment = PhotoUploadAlbumsFragment()
    }

    override val insetsStrategy: InsetsStrategy? = Insets.defaultStrategy()

    override fun isEdgeToEdgeEnabled(): Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView = composeView {
        // This is null when the argument was never set, and the check below handles that the same
        // as an empty list.
        val albums = with(Arguments) { requireArguments().uploadAlbums }
            ?.toList()
        // Nothing to choose from: leave the screen
        if (albums.isNullOrEmpty()) {
            navigationRouter?.goBack()
            // Returning from the composeView lambda means no screen content is composed.
            return@composeView
        }

        PhotoUploadAlbumsScreen(
            albums = albums,
            onAlbumSelected = ::onAlbumSelected
        )
    }

    /**
     * The result bundle is sent before navigating back, so the caller receives the album under the
     * album-selected code before this screen closes.
     */
    private fun onAlbumSelected(album: UploadAlbum) {
        val result = Bundle()
        FragmentResult.setUploadAlbum(result, album)
        sendFragmentResult(
            this,
            FragmentResultCode.uploadAlbumSelected(),
            result
        )
        // navigateBack runs when the left side yields null, for example when there is no router.
        navigationRouter?.goBack() ?: navigateBack()
    }
}
