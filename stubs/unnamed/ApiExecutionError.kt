// Stand-in for an error VK's API answered with, as VK's common-error framework keeps it (VK's auth kit, a
// sign-in service; no registry serves it).
package unnamed

import com.vk.api.sdk.exceptions.ApiErrorViewType
import com.vk.api.sdk.exceptions.VKApiExecutionException

class ApiExecutionError(
    val message: String?,
    viewType: ApiErrorViewType,
    val description: String? = null,
    val code: Int,
    val subCode: Int? = null,
    val extra: Any? = null,
) : ErrorInfo("api", viewType) {

    companion object {
        /** The error [exception] carries, shown the generic way. */
        fun fromException(exception: VKApiExecutionException): ApiExecutionError =
            ApiExecutionError(message = exception.errorMsg, viewType = ApiErrorViewType.CUSTOM, code = exception.code)
    }
}
