/*
 * Closed set of user actions the account screen reports through its onEvent callback: adding or
 * opening a photo, tapping a dating field or travel row, and opening settings, VIP or coins.
 * Because the class is sealed, a when over it can be exhaustive.
 */
package ru.lorrevio.client.v3.ui.account.compose

import ru.lorrevio.client.core_module.common.PhotoWithCenter
import ru.lorrevio.client.model.api.graphql.account.DatingField

sealed class AccountUiEvent {

    data object AddPhotoClick : AccountUiEvent()

    data class PhotoClick(val state: PhotoWithCenter) : AccountUiEvent()

    data class DatingFieldClick(val datingField: DatingField) : AccountUiEvent()

    data class TravelListItemClick(val travelItem: AccountListItem.Travel) : AccountUiEvent()

    data object SettingsClick : AccountUiEvent()

    data object MambaVipClick : AccountUiEvent()

    data object CoinsClick : AccountUiEvent()
}
