/*
 * Builds a theme list from the ui.options.userSettings.themes entries of either of two query
 * results, converting each entry with ThemeInfoAdapter.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.AccountThemeInfoQuery
import ru.lorrevio.client.api.ql.ThemesQuery
import ru.lorrevio.client.model.api.graphql.account.IThemeInfo
import ru.lorrevio.client.model.api.graphql.account.IThemes

class ThemesAdapter(
        override val themes: List<IThemeInfo>) : IThemes {

    /**
     * map keeps the server's order, and an empty theme array yields an empty list.
     */
    constructor(themesData: ThemesQuery.Data) : this(
            themesData.ui.options.userSettings.themes.map { ThemeInfoAdapter(it) })

    constructor(themesData: AccountThemeInfoQuery.Data) : this(
            themesData.ui.options.userSettings.themes.map { ThemeInfoAdapter(it) })

}
