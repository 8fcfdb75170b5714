// Stand-in for the no-op action of VK's community picker (superapp browser; no registry serves it):
// a sheet button that only closes the sheet.
package com.vk.superapp.browser.internal.ui.communitypicker

internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
