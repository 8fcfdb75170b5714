// Stand-in for the curvature check of VK's superapp core squircles (no registry serves it; the files
// name it unnamed.CurvatureValidator).
package unnamed

object CurvatureValidator {
    /** Throws IllegalArgumentException unless [curvature] is a finite number above zero. */
    @JvmStatic
    fun validate(curvature: Double) {
        require(curvature > 0.0 && curvature.isFinite()) { "Squircle curvature must be above 0, was $curvature" }
    }
}
