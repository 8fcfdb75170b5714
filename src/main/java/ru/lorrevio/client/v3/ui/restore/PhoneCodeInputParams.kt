package ru.lorrevio.client.v3.ui.restore

/**
 * Phone code input params.
 */
class PhoneCodeInputParams(
    val codeLength: Int,
    val timer: Int,
    val formattedPhone: String,
    val e164Phone: String
)
