/*
 * Text flags carrying an Int value; DO_NOT_CHANGE_SIZE is the only one.
 */
package com.vk.typography

enum class TextFlag(val value: Int) {
    DO_NOT_CHANGE_SIZE(2);
}
