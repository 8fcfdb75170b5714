package ru.ok.android.webrtc.utils

import androidx.annotation.ColorInt

internal object ColorUtils {

    /**
     * Convert a color to Hex String representation (alpha is kept only when non-zero)
     */
    fun colorToHex(@ColorInt color: Int): String {
        // Ensure '000000' is not shortened to '0'
        val length = if (Integer.toHexString(color).length > 6) { 8 } else { 6 }
        // Example: 0xFF00FF00 gives "ff00ff00", while 0x0000FF gives "0000ff" because the alpha is
        // zero.
        return Integer.toHexString(color).padStart(length, '0')
    }
}
