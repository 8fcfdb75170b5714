package unnamed

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationInfo

/**
 * Answer of VerificationController.getVerificationInfo under the name the verification list uses:
 * the loaded verification info (null when the response had none), or the error.
 */
interface VerificationCallback : Callbacks.AllowedMethodsCallback {

    fun onVerificationInfoReceived(verificationInfo: IVerificationInfo?)

    override fun onAllowedMethodsLoaded(verificationInfo: IVerificationInfo?) =
        onVerificationInfoReceived(verificationInfo)
}
