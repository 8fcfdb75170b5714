// Stand-in for the presenter of VK's community picker (superapp browser; no registry serves it, the
// files name it unnamed.CommunityPickerPresenter): passes the picked community to the view.
package unnamed

import com.vk.superapp.api.dto.app.AppsGroupsContainer

class CommunityPickerPresenter(private val view: CommunityPickerView) {

    fun pickGroup(group: AppsGroupsContainer) {
        view.onGroupSelected(group)
    }
}
