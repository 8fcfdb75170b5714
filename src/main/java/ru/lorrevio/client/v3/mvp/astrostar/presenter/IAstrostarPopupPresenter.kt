/*
 * Marker interface for the popup presenter, adding nothing beyond ILifecyclePresenter.
 */
package ru.lorrevio.client.v3.mvp.astrostar.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

interface IAstrostarPopupPresenter : ILifecyclePresenter
