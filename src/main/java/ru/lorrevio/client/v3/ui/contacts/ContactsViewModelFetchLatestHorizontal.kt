package ru.lorrevio.client.v3.ui.contacts

import kotlinx.coroutines.CoroutineScope
import ru.lorrevio.client.v3.domain.utils.EmptyData
import ru.lorrevio.client.v3.domain.utils.Result

internal class ContactsViewModelFetchLatestHorizontal(private val model: ContactsViewModel) {

    /**
     * @return null, если интеракторы списков ещё не заданы или горизонтального списка нет
     */
    suspend operator fun invoke(scope: CoroutineScope): Result<EmptyData>? {
        val interactors = model.listInteractorsState.value ?: return null

        // A missing horizontal interactor also yields null, so null alone does not tell whether
        // the interactors are unset.
        return interactors
            .horizontalInteractor
            ?.refreshContacts()
    }

}
