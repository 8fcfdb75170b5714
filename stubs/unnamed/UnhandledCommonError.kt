// Stand-in for the common error that VK's common-error framework makes when no view shows errors (VK's
// auth kit, a sign-in service; no registry serves it, the files name it unnamed.UnhandledCommonError):
// the error is logged and the caller's fallback handles it.
package unnamed

import com.vk.superapp.core.utils.VKCLogger

class UnhandledCommonError(override val throwable: Throwable) : CommonError {

    override fun handle(fallback: () -> Unit) {
        VKCLogger.logThrowable(throwable)
        fallback()
    }

    override fun handleDefault() {
        VKCLogger.logThrowable(throwable)
    }
}
