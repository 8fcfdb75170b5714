package ru.lorrevio.client.model.api.graphql.account.event

import ru.lorrevio.client.model.HitType
import ru.lorrevio.client.model.api.graphql.content.IContentInfo

/**
 * A single hit notification; hitType and hitTypeString describe the same event type in two forms.
 */
interface IAccountEvent {

    // Came from (analitycs)
    val cameFrom: String

    // Declared if account event is comments
    val commentId: String?

    // Hit date in verbal (for example, prevous day)
    val dateVerbous: String

    // Hit time in timestamp (UNIX)
    val hitTimestamp: Long

    // Event type (HitType)
    val hitType: HitType

    // Event type (string)
    val hitTypeString: String

    // Profile who sent the event
    val profile: IAccountEventProfile

    // Content weither event related to (photo or video)
    val relatedContentInfo: IContentInfo?

    // Time of event in human readable format (09:08)
    val time: String

    // Determines whether shown as is incognito
    val isIncognito: Boolean

    // Determines whether shown as invisible
    val isInvisible: Boolean

    // Determines whether shown as new event
    val isNew: Boolean
}
