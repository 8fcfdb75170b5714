/*
 * Maps a theme entry from either of two GraphQL query results to an IThemeInfo, using the entry's
 * id as themeId and its pngUrl as imageUrl.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.AccountThemeInfoQuery
import ru.lorrevio.client.api.ql.ThemesQuery
import ru.lorrevio.client.model.api.graphql.account.IThemeInfo

class ThemeInfoAdapter(
        override val themeId: Int,
        override val imageUrl: String) : IThemeInfo {

    constructor(theme: ThemesQuery.Theme): this(
            theme.id,
            theme.pngUrl)


    constructor(theme: AccountThemeInfoQuery.Theme): this(
            theme.id,
            theme.pngUrl)

}
