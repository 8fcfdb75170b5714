/*
 * Exposes separate counts for likes, visits and favorites, plus a total.
 */
package ru.lorrevio.client.model.api

interface IEventsCounter {

    val likes: Int

    val visits: Int

    val total: Int

    val favorites: Int
}
