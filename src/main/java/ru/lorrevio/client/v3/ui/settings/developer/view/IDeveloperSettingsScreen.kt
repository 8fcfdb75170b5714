/*
 * Lifecycle view contract that adds no members.
 */
package ru.lorrevio.client.v3.ui.settings.developer.view

import ru.lorrevio.client.v3.mvp.common.view.IMvpLifecycleView

interface IDeveloperSettingsScreen : IMvpLifecycleView {

}
