/*
 * Exposes contact folder listing, ignore-list edits and folder moves as suspend calls over Api5
 * that return Result. Each edit wraps the IDs in a ContactIdsRequest and converts the endpoint's
 * response with fetch, and no state is shared between the calls.
 */
package ru.lorrevio.client.v3.domain.controller

import ru.lorrevio.client.v2.network.api.retrofit.client.Api5
import ru.lorrevio.client.v2.network.api.retrofit.request.v5.ContactIdsRequest
import unnamed.ActionResult
import unnamed.ContactFoldersInteractor
import unnamed.ContactsBlacklistInteractor
import unnamed.Folder
import ru.lorrevio.client.v3.domain.utils.Result
import unnamed.fetch

class ContactsController(private val api5: Api5): BaseController(), ContactFoldersInteractor, ContactsBlacklistInteractor {

    /**
     * The mapper reads folders through a null-safe access, so a null response body yields a null
     * folder list instead of throwing here.
     */
    override suspend fun getAllFolders(): Result<List<Folder>> =
        api5.getFolders().fetch { response -> response?.folders }

    override suspend fun moveContactsToIgnoreList(contactIds: List<Int>): Result<ActionResult> {
        val request = ContactIdsRequest(contactIds)
        val apiResponse = api5.ignoreContacts(request)
        return apiResponse.fetch()
    }

    override suspend fun deleteIgnoredContacts(contactIds: List<Int>): Result<ActionResult> {
        val request = ContactIdsRequest(contactIds)
        val apiResponse = api5.deleteIgnoredContacts(request)
        return apiResponse.fetch()
    }

    override suspend fun moveContactsToFolder(folderId: Int, contactIds: List<Int>): Result<ActionResult> {
        val request = ContactIdsRequest(contactIds)
        // Named arguments are used because the IDs travel in the body while the target folder is
        // passed separately.
        val apiResponse = api5.moveContacts(body = request, folderId = folderId)
        return apiResponse.fetch()
    }
}
