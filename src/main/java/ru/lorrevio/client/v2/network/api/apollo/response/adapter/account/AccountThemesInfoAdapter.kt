/*
 * Wraps one AccountThemeInfoQuery result, providing both the account's theme state and the theme
 * list from the same data.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.AccountThemeInfoQuery

class AccountThemesInfoAdapter(themesData: AccountThemeInfoQuery.Data) : IAccountThemeInfo {

    override val accountTheme = AccountThemeAdapter(themesData)
    override val themes = ThemesAdapter(themesData)

}
