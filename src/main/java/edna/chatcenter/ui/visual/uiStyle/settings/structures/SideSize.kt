/*
 * Holds optional dimension resource ids for each side; a side left null carries no size.
 */
package edna.chatcenter.ui.visual.uiStyle.settings.structures

import androidx.annotation.DimenRes

import java.io.Serializable

data class SideSize(
    @DimenRes
    val left: Int? = null,
    @DimenRes
    val top: Int? = null,
    @DimenRes
    val right: Int? = null,
    @DimenRes
    val bottom: Int? = null
) : Serializable {

    companion object {
        /**
         * Pins the serialization version id rather than letting the runtime compute one.
         */
        private const val serialVersionUID = 1L
    }
}
