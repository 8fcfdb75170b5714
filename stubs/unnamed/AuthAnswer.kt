// Stand-in for VK's AuthAnswer (the answer of VK's sign-in server to a failed attempt, VK's auth kit, a
// sign-in service; no registry serves it, the files name it unnamed.AuthAnswer): only the members this
// project reads.
package unnamed

import com.vk.api.sdk.exceptions.ApiErrorViewType

class AuthAnswer(
    val body: String,
    val title: String?,
    val hint: String?,
    val viewType: ApiErrorViewType?,
) {
    /** What the server adds to a phone validation request; the project reads none of it. */
    class OptionalInfo
}
