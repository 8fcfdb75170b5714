package ru.lorrevio.client.v3.mvp.album.view

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

/**
 * The activity hosting the album list.
 */
interface IAlbumScreen : IMvpLifecycleView
