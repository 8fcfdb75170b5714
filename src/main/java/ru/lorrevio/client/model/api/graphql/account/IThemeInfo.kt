/*
 * One theme entry, pairing a numeric theme id with an image URL.
 */
package ru.lorrevio.client.model.api.graphql.account

interface IThemeInfo {
    val themeId: Int
    val imageUrl: String
}
