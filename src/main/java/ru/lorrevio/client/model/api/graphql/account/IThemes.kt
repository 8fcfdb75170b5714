/*
 * Wraps the list of theme entries, each an id with an image URL.
 */
package ru.lorrevio.client.model.api.graphql.account

interface IThemes {
    val themes: List<IThemeInfo>
}
