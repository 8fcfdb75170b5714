// Stand-in for the sheet styler of VK's sign-in UI (no registry serves it; the files name it
// unnamed.BottomSheetStyler): the stand-in sheets have one look, so the builder is returned as it is.
package unnamed

import com.vk.core.ui.bottomsheet.ModalBottomSheet

object BottomSheetStyler {

    fun applyStyle(builder: ModalBottomSheet.Builder): ModalBottomSheet.Builder = builder
}
