/*
 * Six advertising event kinds, REQUEST through PAYMENT, carrying no data.
 */
package ru.lorrevio.client.core_module.advertising

enum class EventType {

    REQUEST,

    PROVIDE,

    ERROR,

    IMPRESSION,

    CLICK,

    PAYMENT

}
