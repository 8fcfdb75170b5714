// Stand-in for VK's base of the sign-in kit's bottom sheet modals (no registry serves it): the modal's activity,
// and the listener its owner sets for the answer the user gives in the sheet.
package unnamed

import android.app.Activity

open class BaseBottomSheetModal(val hostActivity: Activity) {

    /** Told the auth state and whether the user confirmed. */
    var resultListener: ((AuthState, Boolean) -> Unit)? = null
}
