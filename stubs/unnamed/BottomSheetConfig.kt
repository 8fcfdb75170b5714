// Stand-in for the sheet config of VK's superapp core UI (no registry serves it; the files name it
// unnamed.BottomSheetConfig): whether the sheet dims what lies behind it.
package unnamed

class BottomSheetConfig(val dimBehind: Boolean = true)
