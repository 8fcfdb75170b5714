/*
 * A private callback object that accepts a CallbackPayload and ignores it.
 */
package com.vk.superapp.browser.ui

import unnamed.CallbackPayload

private object NoOpCallbackWithArg : (CallbackPayload) -> Unit {
    override fun invoke(payload: CallbackPayload) = Unit
}
