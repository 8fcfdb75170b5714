// Stand-in for the view contract of VK's community picker (superapp browser; no registry serves it,
// the files name it unnamed.CommunityPickerView).
package unnamed

import com.vk.superapp.api.dto.app.AppsGroupsContainer

interface CommunityPickerView {

    /** The user picked [group] from the list. */
    fun onGroupSelected(group: AppsGroupsContainer)

    /** The mini app could not be added to the community. */
    fun showAddError()
}
