/*
 * Visited country entry whose every field, including the id, may be null.
 */
package ru.lorrevio.client.model.api

interface IVisitedCountry {
    val date: String?
    val flag: String?
    val flagLink: String?
    val id: Int?
    val name: String?
}
