package ru.lorrevio.client.core_module.entities

/**
 * The filters of the contact list. The raw value names the filter in the database and in the
 * saved paging info (key).
 */
enum class ContactFilter(val key: String) {
    ALL("all"),
    NEW("new"),
    UNREAD("unread"),
    ONLINE("online"),
    FAV("favorite"),
    MATCH("match"),
    SUPERLIKE("superlike"),
    IGNORED("ignored"),
    AUTODELETE("autodelete");

    companion object {
        /**
         * The filter with this raw value, or null for one this version doesn't know.
         */
        @JvmStatic
        fun fromRawValue(rawValue: String?): ContactFilter? = values().firstOrNull { it.key == rawValue }
    }
}
