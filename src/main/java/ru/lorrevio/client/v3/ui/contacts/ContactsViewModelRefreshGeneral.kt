/*
 * Unhides contacts of the general list through the model's current interactors and returns the
 * interactor's result, or null when no interactors have been set.
 */
package ru.lorrevio.client.v3.ui.contacts

import kotlinx.coroutines.CoroutineScope
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

internal class ContactsViewModelRefreshGeneral(private val model: ContactsViewModel) {

    /**
     * @return null, если интеракторы списков ещё не заданы
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<EmptyData>? {
        // Only the state value at call time is used.
        val interactors = model.listInteractorsState.value ?: return null

        return interactors
            .generalInteractor
            ?.unhideContacts()
    }

}
