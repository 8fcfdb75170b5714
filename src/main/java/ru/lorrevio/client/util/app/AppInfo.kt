package ru.lorrevio.client.util.app

/**
 * Marker interface with no members; callers reach the version code through AppInfoImpl.
 */
interface AppInfo {
}
