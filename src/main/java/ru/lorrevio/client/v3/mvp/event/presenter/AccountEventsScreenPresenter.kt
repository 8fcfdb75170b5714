/*
 * Marks the events screen as the current one in the screen router when the view is created, after
 * the base presenter's handling.
 */
package ru.lorrevio.client.v3.mvp.event.presenter

import ru.lorrevio.client.model.ScreenType
import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter

import unnamed.IScreenRouter

class AccountEventsScreenPresenter protected constructor() : BaseLifecyclePresenter<Any?>(null) {

    /**
     * Must be assigned before onViewCreated runs, or reading this lateinit property throws.
     */
    lateinit var screenRouter: IScreenRouter
    override fun onViewCreated() {
        super.onViewCreated()
        screenRouter.setCurrentScreen(ScreenType.EVENTS)
    }
}
