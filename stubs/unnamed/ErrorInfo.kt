// Stand-in for what VK's common-error framework knows of a failed call (VK's auth kit, a sign-in service;
// no registry serves it): its kind and how it is to be shown.
package unnamed

import com.vk.api.sdk.exceptions.ApiErrorViewType

open class ErrorInfo(val type: String, val viewType: ApiErrorViewType)
