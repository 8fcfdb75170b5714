package unnamed

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Saves, offers and deletes sign-in credentials kept by a credentials service.
 */
interface CredentialsManager {

    fun createSaver(activity: Activity): CredentialsSaver

    fun deleteCredentials(credentials: AuthCredentials)

    fun createPicker(fragment: Fragment): CredentialsPicker

    /** Saves credentials; a save that needs the user's consent starts it under requestCode. */
    interface CredentialsSaver {
        fun saveCredentials(
            requestCode: Int,
            credentials: AuthCredentials,
            successListener: () -> Unit,
            failListener: (Throwable?) -> Unit
        )
    }

    /** Offers the saved credentials; the user's choice comes back in the result under requestCode. */
    interface CredentialsPicker {
        fun parseCredential(data: Intent): AuthCredentials?

        fun requestCredentials(
            requestCode: Int,
            credentialsSelectListener: (AuthCredentials) -> Unit,
            failListener: (Throwable?) -> Unit
        )
    }
}
