// Stand-in for an error of VK's sign-in server as VK's common-error framework keeps it (VK's auth kit, a
// sign-in service; no registry serves it): the raw answer with its title and hint.
package unnamed

import com.vk.api.sdk.exceptions.ApiErrorViewType

class OAuthError(
    type: String,
    viewType: ApiErrorViewType,
    val descriptionRaw: String?,
    val title: String?,
    val subtitle: String?,
) : ErrorInfo(type, viewType)
