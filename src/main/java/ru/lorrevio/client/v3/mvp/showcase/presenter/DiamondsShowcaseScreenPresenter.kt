/*
 * Binds a generic lifecycle view to the base lifecycle presenter and adds no behaviour of its own,
 * so all handling comes from BaseLifecyclePresenter.
 */
package ru.lorrevio.client.v3.mvp.showcase.presenter

import javax.inject.Inject
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter
import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter
import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

class DiamondsShowcaseScreenPresenter @Inject constructor(
    view: IMvpLifecycleView
) : BaseLifecyclePresenter<IMvpLifecycleView>(view), ILifecyclePresenter
