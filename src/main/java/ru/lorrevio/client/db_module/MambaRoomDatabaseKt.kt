/*
 * Table name constants shared across the Room database code; as const vals they can be used as
 * annotation arguments, such as entity table names.
 */
@file:JvmName("MambaRoomDatabaseKt")

package ru.lorrevio.client.db_module

/**
 * Changing any of these strings changes the table name everywhere the constant is used, so rows
 * already stored under the old name are no longer reached through it.
 */
internal const val ACCOUNT_TABLE_NAME = "Account"

internal const val ACCOUNT_DATA_TABLE_NAME = "AccountData"

internal const val SEARCH_TABLE_NAME = "Search"

internal const val CONTACT_TABLE_NAME = "Contact2"

internal const val SHARED_CONTACTS_TABLE_NAME = "SharedContact"

internal const val CONTACT_LIST_INFO_TABLE_NAME = "ContactListInfo2"

internal const val CONTACT_MESSAGE_DRAFT_TABLE_NAME = "ContactMessageDraft2"

internal const val CONTACT_REQUEST_TABLE_NAME = "ContactRequest"

internal const val ACCOUNT_EVENT_TABLE_NAME = "AccountEvent"

internal const val ACCOUNT_EVENT_TYPE_TABLE_NAME = "AccountEventType"

internal const val CONTACT_REQUEST_EXTRA_PHOTOS_TABLE_NAME = "ContactRequestExtraPhotos"

internal const val MESSAGE_TABLE_NAME = "Message"

internal const val MESSAGE_REACTIONS_TABLE_NAME = "Reaction"

internal const val ENCOUNTERS_TABLE_NAME = "Encounters"

internal const val ENCOUNTERS_EXTRA_PHOTOS_TABLE_NAME = "EncountersExtraPhotos"

internal const val REGISTRATION_FILTERS_TABLE_NAME = "RegistrationFilters"

internal const val CONTACT_FILTER_RELATION_TABLE_NAME = "ContactFilterRelation"

internal const val CONTACT_CHAT_INFO_TABLE_NAME = "ContactChatInfo2"

internal const val NOTICE_TIMEOUT_TABLE_NAME = "NoticeTimeout"

internal const val ORDERS_TABLE_NAME = "SaleOrders"
