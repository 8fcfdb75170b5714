/*
 * Lifecycle presenter contract plus openOrderUrl, which opens an order URL.
 */
package ru.lorrevio.client.v3.mvp.astrostar.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

interface IAstrostarSubmitPresenter : ILifecyclePresenter {

    fun openOrderUrl(url: String)

}
