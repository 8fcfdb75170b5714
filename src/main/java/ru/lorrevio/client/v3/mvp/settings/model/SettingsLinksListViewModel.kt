/*
 * Backs a screen that lists links for one settings category: initialize reads the category from
 * the screen arguments, asks the factory for the matching interactor and starts it, and each
 * getter then returns that interactor's LiveData. Getters called before initialize throw, since
 * the interactor is not yet set.
 */
package ru.lorrevio.client.v3.mvp.settings.model

import android.os.Bundle
import androidx.lifecycle.LiveData
import ru.lorrevio.client.v3.ui.settings.adapter.SettingCategory

import ru.lorrevio.client.v3.mvp.common.model.BaseViewModel
import unnamed.BundleArgument
import ru.lorrevio.client.v2.view.LinkInfo
import unnamed.LinkSettingsInteractorFactory
import unnamed.SettingsLinksListInteractor

class SettingsLinksListViewModel(
        private val linkSettingsInteractorFactory: LinkSettingsInteractorFactory
) : BaseViewModel(), SettingsLinksListContract {

    companion object {
        fun putSettingCategory(arguments: Bundle?, settingCategory: SettingCategory?) {
            with(SettingCategoryArguments) {
                arguments?.settingCategory = settingCategory
            }
        }
    }

    // Setting category stored in the screen arguments
    object SettingCategoryArguments {
        /**
         * Read and written only through SettingCategoryArguments, so putSettingCategory and
         * initialize go through the same delegate.
         */
        var Bundle.settingCategory: SettingCategory? by BundleArgument<SettingCategory?>(null, null)
    }

    enum class SettingsLinksListState {
        STATE_LOADING,
        STATE_IDLE,
        STATE_ERROR
    }

    var settingCategory: SettingCategory? = null

    private lateinit var interactor: SettingsLinksListInteractor

    override fun getState(): LiveData<SettingsLinksListState?> = interactor
            .getState()

    override fun getDescription(): LiveData<String?> = interactor
            .getDescription()

    override fun getTitle(): LiveData<String?> = interactor
            .getTitle()

    override fun getValues(): LiveData<List<LinkInfo?>?> = interactor
            .getValues()

    /**
     * A missing bundle or entry leaves the category null, and that null is passed to the factory
     * as it is.
     */
    override fun initialize(arguments: Bundle?) {
        settingCategory = with(SettingCategoryArguments) { arguments?.settingCategory }
        interactor = createInteractor()
        startInteractor()
    }

    private fun createInteractor(): SettingsLinksListInteractor {
        return linkSettingsInteractorFactory.create(settingCategory)
    }

    /**
     * Runs once per initialize, after the new interactor is assigned.
     */
    private fun startInteractor() = interactor
            .start()
}
