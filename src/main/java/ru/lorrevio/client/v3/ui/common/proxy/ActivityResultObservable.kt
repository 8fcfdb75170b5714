package ru.lorrevio.client.v3.ui.common.proxy

/**
 * Marker interface with no members; it only tags a type as a source of activity results.
 */
interface ActivityResultObservable
