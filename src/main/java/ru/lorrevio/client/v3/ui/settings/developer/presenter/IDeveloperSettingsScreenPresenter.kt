/*
 * Lifecycle presenter contract for the settings screen; it adds no methods.
 */
package ru.lorrevio.client.v3.ui.settings.developer.presenter

import ru.lorrevio.client.v3.mvp.common.presenter.ILifecyclePresenter

interface IDeveloperSettingsScreenPresenter : ILifecyclePresenter
