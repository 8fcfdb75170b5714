/*
 * Lifecycle presenter contract with one open action for each settings entry.
 */
package ru.lorrevio.client.v3.ui.settings.developer.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

interface ISettingsScreenPresenter : ILifecyclePresenter {

    /**
     * Account entries come first; the privacy entries follow below.
     */
    fun openNotificationsSetting()
    fun openChangePasswordSetting()
    fun openEmailSetting()

    fun openHidePhotoSetting()
    fun openHideVisitsSetting()
    fun openHideInSearchSetting()
}
