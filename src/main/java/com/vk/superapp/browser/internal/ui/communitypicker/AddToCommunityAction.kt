// Stand-in for the add action of VK's community picker (superapp browser; no registry serves it):
// the confirm sheet's add button.
package com.vk.superapp.browser.internal.ui.communitypicker

import com.vk.superapp.api.dto.app.AppsGroupsContainer

/** Returns [group]'s community to the picker's caller, with no push notice (the sheet offers none). */
internal class AddToCommunityAction(
    private val activity: VkCommunityPickerActivity,
    private val group: AppsGroupsContainer
) : () -> Unit {

    override fun invoke() {
        activity.returnPickedGroup(group.group, shouldSendPush = false)
    }
}
