/*
 * Marker interface with no members; nothing in the analytics package implements it.
 */
package ru.lorrevio.client.v2.analytics

interface AdvertiseIdController
