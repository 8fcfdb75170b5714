package unnamed

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A login and its password as the sign-in screens save and pick them; the password may be
 * missing.
 */
@Parcelize
data class AuthCredentials(
    val id: String,
    val password: String?,
) : Parcelable
