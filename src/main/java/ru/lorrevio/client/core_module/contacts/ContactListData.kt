/*
 * Pairs a list of contacts with optional paging state that describes how the list continues.
 */
package ru.lorrevio.client.core_module.contacts

data class ContactListData(
    val contacts: List<ContactForList>,
    val pagingInfo: ContactListPagingInfo?
)
