// Stand-in for the bottom sheet fragment of VK's sign-in kit (VK's auth kit, a sign-in service; no
// registry serves it, the files name it unnamed.AuthBottomSheetFragment): a bottom sheet dialog
// fragment whose content is the layout its subclass names; only the members called.
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class AuthBottomSheetFragment : BottomSheetDialogFragment() {

    /** The layout the sheet shows. */
    abstract var layoutId: Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(layoutId, container, false)
}
