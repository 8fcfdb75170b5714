/*
 * Declares an empty interface that serves as a shared type for ad events.
 */
package ru.lorrevio.client.core_module.advertising

interface IAdEvent
