package unnamed

import android.app.Activity
import android.view.OrientationEventListener

/**
 * Tells which way the device is held while the screen itself stays in portrait: turned to the
 * primary landscape side, to the secondary one, or back upright/flat.
 */
class OrientationDetector(activity: Activity) {

    interface OrientationListener {
        fun onPrimary()
        fun onSecondary()
        fun onFlat()
    }

    private enum class Side { PRIMARY, SECONDARY, FLAT }

    private var listener: OrientationListener? = null
    private var side: Side? = null

    private val eventListener = object : OrientationEventListener(activity) {
        override fun onOrientationChanged(degrees: Int) {
            val newSide = when {
                degrees == ORIENTATION_UNKNOWN -> Side.FLAT
                degrees in 240..300 -> Side.PRIMARY
                degrees in 60..120 -> Side.SECONDARY
                degrees <= 30 || degrees >= 330 -> Side.FLAT
                else -> return
            }
            // Each side is reported once when the device turns to it.
            if (newSide == side) return
            side = newSide
            when (newSide) {
                Side.PRIMARY -> listener?.onPrimary()
                Side.SECONDARY -> listener?.onSecondary()
                Side.FLAT -> listener?.onFlat()
            }
        }
    }

    fun start(listener: OrientationListener) {
        this.listener = listener
        side = null
        if (eventListener.canDetectOrientation()) eventListener.enable()
    }

    fun stop() {
        eventListener.disable()
        listener = null
    }
}
