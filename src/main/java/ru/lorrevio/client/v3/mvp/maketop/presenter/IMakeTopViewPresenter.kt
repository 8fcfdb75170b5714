/*
 * Lists the two purchase actions a make-top view can ask its lifecycle-aware presenter to perform.
 */
package ru.lorrevio.client.v3.mvp.maketop.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

interface IMakeTopViewPresenter : ILifecyclePresenter {

    fun tryToMakeTop()

    fun tryAnotherPayment()

}
