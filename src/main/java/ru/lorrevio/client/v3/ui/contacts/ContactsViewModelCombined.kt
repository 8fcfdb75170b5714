/*
 * Turns a fixed array of flows into one Flow of ContactsScreenState. Each time any source emits,
 * once all have emitted at least once, the latest values are cast by position, built into a screen
 * state by the model, traced and emitted.
 */
package ru.lorrevio.client.v3.ui.contacts

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combineTransform
import ru.lorrevio.client.v2.utils.logTrace
import ru.lorrevio.client.v2.view.promo.ContactsPromoStrategy
import ru.lorrevio.client.v3.ui.common.compose.component.contact.ContactsScreenState

class ContactsViewModelCombined(
    private val flows: Array<Flow<*>>,
    private val model: ContactsViewModel
) : Flow<ContactsScreenState> {
    override suspend fun collect(collector: FlowCollector<ContactsScreenState>) {
        // The casts depend on the array order: 0 list data, 1 note ids, 2 and 3 flags, 4 closing
        // note ids, 5 an Int, 6 promo strategy. A reordered array fails with ClassCastException.
        combineTransform(*flows) { data ->

            val combinedListData = data[0] as ContactsViewModel.CombinedListData?
            val noteIds = data[1] as List<Long>
            val showChatList = data[2] as Boolean
            val showTabs = data[3] as Boolean
            val closingNoteIds = data[4] as List<Long>
            val isTabReverseAnimation = data[5] as Int
            val contactsPromoStrategy = data[6] as ContactsPromoStrategy?

            val screenState = model.buildScreenStateFor(
                combinedListData,
                noteIds,
                showChatList,
                showTabs,
                closingNoteIds,
                isTabReverseAnimation,
                contactsPromoStrategy
            )

            logTrace(model, screenState.toString())

            emit(screenState)
        }.collect(collector)
    }
}
