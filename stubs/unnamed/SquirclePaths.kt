// Stand-in for the squircle path helpers of VK's superapp core (no registry serves them; the files
// name them unnamed.SquirclePaths and unnamed.buildPath): a squircle is the superellipse
// |x|^n + |y|^n = r^n, where n is the curvature (2 gives a circle, larger values a squarer shape).
package unnamed

import android.graphics.Path
import android.graphics.Rect
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin

private const val STEPS = 72

/** Replaces this path with a squircle of half-size [radius] whose box has its top left at (0, 0). */
fun Path.buildPath(radius: Int, curvature: Double) {
    reset()
    addSquircle(this, radius.toFloat(), radius.toFloat(), radius.toFloat(), radius.toFloat(), curvature)
}

object SquirclePaths {
    /** Replaces [path] with the squircle inscribed in [bounds]; empty bounds leave it empty. */
    @JvmStatic
    fun updatePath(path: Path, curvature: Double, bounds: Rect) {
        path.reset()
        if (bounds.isEmpty) return
        addSquircle(
            path,
            bounds.exactCenterX(), bounds.exactCenterY(),
            bounds.width() / 2f, bounds.height() / 2f,
            curvature
        )
    }
}

private fun addSquircle(path: Path, cx: Float, cy: Float, rx: Float, ry: Float, n: Double) {
    val exponent = 2.0 / n
    for (i in 0..STEPS) {
        val t = 2.0 * Math.PI * i / STEPS
        val c = cos(t)
        val s = sin(t)
        val x = cx + rx * (sign(c) * abs(c).pow(exponent)).toFloat()
        val y = cy + ry * (sign(s) * abs(s).pow(exponent)).toFloat()
        if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
    }
    path.close()
}
