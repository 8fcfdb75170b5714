/*
 * Pairs an account's current theme settings with the list of themes it can choose from.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.model.api.graphql.account.IAccountTheme
import ru.lorrevio.client.model.api.graphql.account.IThemes

interface IAccountThemeInfo {
    val accountTheme: IAccountTheme
    val themes: IThemes
}
