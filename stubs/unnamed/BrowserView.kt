// Stand-in for VK's BrowserView (the superapp browser's view contract, VK's superapp kit; no registry
// serves it, the files name it unnamed.BrowserView): only the members this project calls.
package unnamed

import com.vk.superapp.browser.internal.utils.analytics.VkAppsAnalytics

interface BrowserView {
    /** Greys out the action menu's actions named in [disabledActions]. */
    fun setDisabledActions(disabledActions: List<String>?)

    interface BrowserPresenter {
        val view: BrowserView?

        val analytics: VkAppsAnalytics?

        /** The commands of the open mini app. */
        val commandHub: VkUiCommandController?
    }
}
