/*
 * Presents the chat screen and calls its onReady hook only when isFirstCreation reports true as
 * the view is created.
 */
package ru.lorrevio.client.v3.mvp.chat.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.BaseLifecyclePresenter

import unnamed.IChatScreenPresenter
import unnamed.IChatScreenView

class ChatScreenPresenter(view: IChatScreenView) : BaseLifecyclePresenter<IChatScreenView>(view), IChatScreenPresenter {
    fun onReady() {}

    override fun onViewCreated() {
        if (isFirstCreation()) {
            onReady()
        }
    }

    companion object {
        val TAG: String = ChatScreenPresenter::class.java.simpleName
    }
}
