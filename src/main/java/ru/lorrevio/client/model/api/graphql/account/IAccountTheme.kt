/*
 * Account theme state: whether theme choice is offered, plus the optional selected theme id.
 */
package ru.lorrevio.client.model.api.graphql.account

interface IAccountTheme {

    val themeSettingAvailable: Boolean
    val selectedThemeId: Int?
}
