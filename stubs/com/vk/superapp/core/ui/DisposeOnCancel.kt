// Stand-in for com.vk.superapp.core.ui.DisposeOnCancel of VK's superapp core (no registry serves it):
// disposes a subscription when its progress dialog is cancelled.
package com.vk.superapp.core.ui

import io.reactivex.rxjava3.disposables.Disposable
import unnamed.VkDialog

class DisposeOnCancel(private val disposable: Disposable) : (VkDialog) -> Unit {
    override fun invoke(dialog: VkDialog) {
        disposable.dispose()
    }
}
