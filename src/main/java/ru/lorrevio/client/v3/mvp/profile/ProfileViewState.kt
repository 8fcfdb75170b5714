/*
 * Lists the states a profile screen can render: loading, a load error, a deleted or missing
 * profile, a loaded profile card, or an inline notice.
 */
package ru.lorrevio.client.v3.mvp.profile

import ru.lorrevio.client.v3.mvp.common.model.profile.ProfileCardItem
import ru.lorrevio.client.v3.mvp.notice.model.NoticeFormInfo

sealed class ProfileViewState {
    object Loading : ProfileViewState()
    object Error : ProfileViewState()
    object DeletedOrNotFound : ProfileViewState()

    data class Data(val item: ProfileCardItem) : ProfileViewState()

    data class InlineNotice(
        val inlineNotice: NoticeFormInfo
    ) : ProfileViewState()
}
