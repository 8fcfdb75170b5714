/*
 * A private callback object that takes no arguments and does nothing when invoked.
 */
package com.vk.superapp.browser.ui

private object NoOpCallback : () -> Unit {
    override fun invoke() = Unit
}
