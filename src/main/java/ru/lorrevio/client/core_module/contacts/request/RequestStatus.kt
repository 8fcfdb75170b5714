/*
 * Three request states, PENDING, APPROVED or DECLINED, carrying no data.
 */
package ru.lorrevio.client.core_module.contacts.request

enum class RequestStatus {
    PENDING,
    APPROVED,
    DECLINED
}
