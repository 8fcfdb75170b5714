package ru.lorrevio.client.db_module.contacts

/**
 * Ids as the contact tables store them (INTEGER columns).
 */
typealias ContactId = Long

typealias ProfileId = Long
