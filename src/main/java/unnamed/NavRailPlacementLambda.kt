/*
 * Wraps six values taken at construction as a function of the placement scope, so it can be handed
 * wherever a placement block is expected.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.`WideNavigationRailKt$WideNavigationRailLayout$1$2`
import androidx.compose.runtime.State
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import kotlin.jvm.internal.Ref

// Placement block of WideNavigationRailLayout: forwards the captured values and the scope to the layout's placement code.
class NavRailPlacementLambda(
    val headerHeightPx: Int,
    val measureScope: MeasureScope,
    val placeablesRef: Ref.ObjectRef<*>,
    val measurables: List<*>,
    val verticalArrangement: Arrangement.Vertical,
    val expandedState: State<*>,
) : (Placeable.PlacementScope) -> Unit {
    /**
     * Each call passes the same held objects, not copies, so the holder and state objects are
     * shared across every placement pass.
     */
    override fun invoke(placementScope: Placeable.PlacementScope) {
        // The arguments go in constructor order, with the placement scope last.
        `WideNavigationRailKt$WideNavigationRailLayout$1$2`.a(
            headerHeightPx,
            measureScope,
            placeablesRef,
            measurables,
            verticalArrangement,
            expandedState,
            placementScope,
        )
    }
}
