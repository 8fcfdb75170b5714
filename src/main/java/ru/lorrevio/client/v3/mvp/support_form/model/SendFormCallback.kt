package ru.lorrevio.client.v3.mvp.support_form.model

import ru.lorrevio.client.v2.controlles.callbacks.Callbacks

/**
 * The support form's answer in the form's own terms: the fields the server refused, and a limit
 * exceeded ("2many"), which SupportController reports as a failed form.
 */
interface SendFormCallback : Callbacks.SendSupportFormCallback {

    fun onFieldErrors(fields: Array<out String?>?)

    fun onLimitExceeded()

    override fun onSupportFormErrors(errors: Array<String>?) = onFieldErrors(errors)

    override fun onSupportFormFailed() = onLimitExceeded()
}
