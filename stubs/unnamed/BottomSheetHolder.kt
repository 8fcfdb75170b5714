// Stand-in for VK's bottom sheet holder of the sign-in kit (no registry serves it): holds the modal being shown
// and hands the user's answer to the modal's owner.
package unnamed

class BottomSheetHolder {

    private var modal: BaseBottomSheetModal? = null

    fun attach(modal: BaseBottomSheetModal) {
        this.modal = modal
    }

    fun onDialogResult(authState: AuthState, confirmed: Boolean) {
        modal?.resultListener?.invoke(authState, confirmed)
    }
}
