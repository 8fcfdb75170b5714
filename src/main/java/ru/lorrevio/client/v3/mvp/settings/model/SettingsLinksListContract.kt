package ru.lorrevio.client.v3.mvp.settings.model

import android.os.Bundle
import androidx.lifecycle.LiveData
import ru.lorrevio.client.v2.view.LinkInfo
import ru.lorrevio.client.v3.mvp.settings.model.SettingsLinksListViewModel.SettingsLinksListState

/**
 * A settings screen listing links (the setting category picks which), with its title, description
 * and state.
 */
interface SettingsLinksListContract {

    fun getState(): LiveData<SettingsLinksListState?>

    fun getDescription(): LiveData<String?>

    fun getTitle(): LiveData<String?>

    fun getValues(): LiveData<List<LinkInfo?>?>

    fun initialize(arguments: Bundle?)
}
