/*
 * Key filter that lets the preferences migrator copy every entry.
 */
package com.vk.core.preference.crypto

// Accepts every key.
internal object AcceptAllFilter : Function1<String, Boolean> {
    override fun invoke(key: String): Boolean {
        return true
    }

}
