// Stand-in for VK's SuperappUiRouterBridge (the screens the host app shows for VK's superapp kit; no
// registry serves it): only the members this project calls.
package com.vk.superapp.bridges

import unnamed.PermissionDialogInfo

interface SuperappUiRouterBridge {
    /** Asks the user to let a mini app have [popup]'s data; [onAllowed] runs once they allow it. */
    fun showPermissionPopup(popup: PermissionPopup, onAllowed: () -> Unit)

    /** Shows a permission dialog as [info] describes it. */
    fun showDialog(info: PermissionDialogInfo)

    /** The data a permission popup asks for. */
    sealed class PermissionPopup {
        object Email : PermissionPopup()
    }
}
