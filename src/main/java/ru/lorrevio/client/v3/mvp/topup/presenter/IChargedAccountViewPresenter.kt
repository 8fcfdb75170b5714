/*
 * Marker presenter for the charged-account screen, adding nothing to ILifecyclePresenter.
 */
package ru.lorrevio.client.v3.mvp.topup.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

interface IChargedAccountViewPresenter : ILifecyclePresenter
