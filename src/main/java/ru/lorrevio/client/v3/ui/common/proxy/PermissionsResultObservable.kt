package ru.lorrevio.client.v3.ui.common.proxy

/**
 * Marker interface with no members; it only tags a source of permission results.
 */
interface PermissionsResultObservable
