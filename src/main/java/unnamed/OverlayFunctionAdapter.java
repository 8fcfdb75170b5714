/*
 * Function implementation that holds the OverlayControllerImpl passed to its constructor in a
 * final field set once.
 */
package unnamed;

import androidx.window.embedding.OverlayControllerImpl;
import androidx.window.extensions.core.util.function.Function;

public final class OverlayFunctionAdapter implements Function {
    public final OverlayControllerImpl controller;

    public OverlayFunctionAdapter(OverlayControllerImpl this_controller) {
        this.controller = this_controller;
    }
}
