/*
 * Presents an account's VIP theme settings from either of two GraphQL query results as an
 * IAccountTheme.
 */
package ru.lorrevio.client.v2.network.api.apollo.response.adapter.account

import ru.lorrevio.client.api.ql.AccountThemeInfoQuery
import ru.lorrevio.client.api.ql.AccountThemeQuery
import ru.lorrevio.client.model.api.graphql.account.IAccountTheme

class AccountThemeAdapter(
        override val themeSettingAvailable: Boolean,
        override val selectedThemeId: Int?) : IAccountTheme {

    /**
     * Both secondary constructors read the same my.settings.vip path: active becomes
     * themeSettingAvailable and themeId may be null.
     */
    constructor(themesData: AccountThemeQuery.Data) : this(
            themesData.my.settings.vip.active,
            themesData.my.settings.vip.themeId)

    constructor(themesData: AccountThemeInfoQuery.Data) : this(
            themesData.my.settings.vip.active,
            themesData.my.settings.vip.themeId)

}
