/*
 * Enumerates four fixed kinds: phone, email, Viber and WhatsApp.
 */
package ru.lorrevio.client.v3.ui.restore.adapter

enum class RestoreType {
    PHONE,
    EMAIL,
    VIBER,
    WHATSAPP;
}
