/*
 * Seven contact folder kinds, from ALL through CUSTOM and UNKNOWN.
 */
package ru.lorrevio.client.core_module.contacts

enum class FolderType {
    ALL,
    COMMON,
    FAVORITE,
    IGNORED,
    NEW,
    CUSTOM,
    UNKNOWN
}
