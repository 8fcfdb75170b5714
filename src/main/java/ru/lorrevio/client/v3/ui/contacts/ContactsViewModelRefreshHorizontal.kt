package ru.lorrevio.client.v3.ui.contacts

import kotlinx.coroutines.CoroutineScope
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

internal class ContactsViewModelRefreshHorizontal(private val model: ContactsViewModel) {

    /**
     * @return null, если интеракторы списков ещё не заданы или горизонтального списка нет
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<EmptyData>? {
        val interactors = model.listInteractorsState.value ?: return null

        // Runs unhideContacts on the horizontal list. It returns null when no horizontal list
        // exists, and scope is not used.
        return interactors
            .horizontalInteractor
            ?.unhideContacts()
    }

}
