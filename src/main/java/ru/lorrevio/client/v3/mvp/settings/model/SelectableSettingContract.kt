package ru.lorrevio.client.v3.mvp.settings.model

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import ru.lorrevio.client.v3.mvp.settings.model.SelectableSettingViewModel.SelectableSettingState
import ru.lorrevio.client.v3.ui.settings.adapter.SettingCategory
import unnamed.SettingItem

/**
 * A settings screen that offers one group of values to select (the setting category picks which),
 * with its title, description, state and whether it can be changed.
 */
interface SelectableSettingContract {

    var settingCategory: SettingCategory?

    fun selectValue(value: Int, isSelected: Boolean)

    fun getState(): LiveData<SelectableSettingState?>

    fun getDescription(): LiveData<String?>

    fun getTitle(): LiveData<String?>

    fun getValues(): LiveData<List<SettingItem?>?>

    fun isEnabled(): Boolean

    fun initialize(arguments: Bundle?, context: Context)
}
