package ru.lorrevio.client.v2.view

/**
 * DTO used to represent raw text and it's params
 */
data class LinkInfo @JvmOverloads constructor(val text: String, val isUnderline: Boolean = false)
