/*
 * Two text size units: scale-independent pixels (SP) and raw pixels (PX).
 */
package com.vk.typography

enum class TextSizeUnit {
    SP,
    PX
}
