/*
 * Declares typed extension properties on Bundle so the upload screens can read and write their
 * arguments by property instead of by raw key. Each delegate is built once when the object
 * initializes and then serves every Bundle while holding only its resolved key. As a result, a
 * given property always uses the same key no matter which bundle it is read from.
 */
package ru.lorrevio.client.v3.ui.content.shared

import android.os.Bundle
import ru.lorrevio.client.v3.extension.delegate.bundle.BundleExtra
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Boolean
import ru.lorrevio.client.v3.extension.delegate.bundle.base.Long
import ru.lorrevio.client.v3.extension.delegate.bundle.base.String
import ru.lorrevio.client.v3.ui.content.model.DeviceUploadSource
import ru.lorrevio.client.v3.ui.content.model.SocialUploadSource
import ru.lorrevio.client.v3.ui.content.model.UploadContentScenario
import ru.lorrevio.client.v3.ui.content.model.UploadSource

object Arguments {
    var Bundle.uploadSource: UploadSource by UploadSourceParcelableDelegate(
        null, null, UploadSource.GALLERY
    )
    var Bundle.initSuccess by BundleExtra.Boolean(false)
    var Bundle.deviceSource by DeviceSourceParcelableDelegate(null, null, DeviceUploadSource.GALLERY)
    var Bundle.socialSource by SocialSourceParcelableDelegate(null, null, SocialUploadSource.VK)
    /**
     * UploadContentScenario.getDefault() runs once, when the object initializes, and that single
     * result is returned for every bundle that has no scenario stored.
     */
    var Bundle.scenario by ScenarioParcelableDelegate(null, null, UploadContentScenario.getDefault())
    /**
     * These two delegates take no default, so reading them from a bundle that lacks the key gives
     * null.
     */
    var Bundle.cameraPhotoUri by CameraPhotoUriParcelableDelegate(null, null)
    var Bundle.uploadAlbums by UploadAlbumsParcelableArrayListDelegate(null, null)
    var Bundle.currentAlbumId by BundleExtra.String()
    var Bundle.isSupportContent by BundleExtra.Boolean(false)
    var Bundle.toAlbumId by BundleExtra.Long(-2L)
    var Bundle.isCropRequired by BundleExtra.Boolean(true)
    var Bundle.shouldExitToChat by BundleExtra.Boolean(false)
}
