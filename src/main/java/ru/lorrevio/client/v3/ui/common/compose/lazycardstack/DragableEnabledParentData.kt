package ru.lorrevio.client.v3.ui.common.compose.lazycardstack

import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density

/**
 * Class used as parent data for the first item in [LazyCardStack].
 * The purpose of such parent data is to be able to disable gestures at any time.
 */
internal class DragableEnabledParentData : ParentDataModifier {

    /**
     * Flag indicating whether the cards is draggable at each particular moment.
     */
    var enabled: Boolean = false

    /**
     * Returns this same instance rather than wrapping the incoming data, so the placed item can
     * read the current enabled flag by casting its parentData.
     */
    override fun Density.modifyParentData(parentData: Any?): DragableEnabledParentData {
        return this@DragableEnabledParentData
    }
}
