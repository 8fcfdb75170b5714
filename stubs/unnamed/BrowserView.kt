// Stand-in for VK's BrowserView (the superapp browser's view contract, VK's superapp kit; no registry
// serves it, the files name it unnamed.BrowserView): only the members this project calls.
package unnamed

import android.content.Context
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.utils.analytics.VkAppsAnalytics
import io.reactivex.rxjava3.disposables.Disposable

interface BrowserView {
    /** Greys out the action menu's actions named in [disabledActions]. */
    fun setDisabledActions(disabledActions: List<String>?)

    /** Tells the user the mini app may now send notifications. */
    fun showNotificationsAllowed()

    /** Tells the user the mini app may no longer send notifications. */
    fun showNotificationsDenied()

    /** Answers the mini app with the flashlight's state. */
    fun showFlashInfo()

    /** Turns the flashlight on or off; asks for the camera permission when [requestPermission], runs [onNoPermission] without it. */
    fun setFlashLevel(enable: Boolean, requestPermission: Boolean, onNoPermission: () -> Unit)

    /** Keeps [disposable] until the view goes away, then disposes of it. */
    fun addDisposable(disposable: Disposable)

    /** The context the view shows in, while it is shown. */
    fun getViewContext(): Context?

    /** Lets the user pick a community to add the open mini app to. */
    fun onAddToCommunity()

    /** Shows the community info [groupInfo] the mini app asked for. */
    fun showGroupInfo(groupInfo: GroupInfoResult)

    /** Offers the user to add the open mini app to their apps. */
    fun showAddAppPrompt()

    /** Asks the user again to let [app] have [scopes] (for the community [groupId], when set); the answer goes to [callback]. */
    fun authorize(scopes: List<String>, groupId: Long?, app: WebApiApplication, callback: ReauthorizeCallback)

    interface BrowserPresenter {
        val view: BrowserView?

        val analytics: VkAppsAnalytics?

        /** The commands of the open mini app. */
        val commandHub: VkUiCommandController?

        /** The page the browser shows, while it shows one. */
        val url: String?

        /** The open mini app, while there is one. */
        val app: WebApiApplication?

        /** The open mini app's id. */
        val appId: Long

        /** The id of the user the mini app runs for. */
        val userId: Long

        /** Keeps the place the mini app chose, or clears it with null. */
        fun setLocation(location: String?)
    }
}
