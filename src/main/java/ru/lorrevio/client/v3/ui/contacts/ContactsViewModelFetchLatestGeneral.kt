/*
 * Refreshes contacts of the general list through the model's current interactors and returns the
 * interactor's result.
 */
package ru.lorrevio.client.v3.ui.contacts

import kotlinx.coroutines.CoroutineScope
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

internal class ContactsViewModelFetchLatestGeneral(private val model: ContactsViewModel) {

    /**
     * @return null, если интеракторы списков ещё не заданы
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<EmptyData>? {
        // Reads one snapshot of the state, so interactors set after this point are not used by
        // this call.
        val interactors = model.listInteractorsState.value ?: return null

        return interactors
            .generalInteractor
            ?.refreshContacts()
    }

}
