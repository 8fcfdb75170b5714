/*
 * Turns the filtered photos and the input text into upcoming user messages through fileUtils,
 * adding the localized client name, the current campaign message and the quote.
 */
package edna.chatcenter.ui.visual.fragments

import android.net.Uri

import edna.chatcenter.core.main.ContextHolder
import edna.chatcenter.ui.R

private fun ChatFragment.upcomingMessages(filteredPhotos: List<Uri>, inputText: String) =
    fileUtils.getUpcomingUserMessagesFromSelection(
        filteredPhotos,
        inputText,
        ContextHolder.context.getString(R.string.ecc_chat_client_name),
        campaignMessage,
        quote = mQuote,
    )
