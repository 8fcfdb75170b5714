/*
 * Holds one chat contact as a read-only Apollo GraphQL fragment result, with contact flags,
 * message counts, sort values, an optional last message and an optional profile. The nested
 * classes follow the nesting of the selected fields. For example, a profile's square photo URL is
 * reached through photos, default and urls, and that path stops when default is null.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Fragment
import java.util.Date
import ru.lorrevio.client.api.ql.type.Gender

data class ChatContactCustom(
  val autoDeleteDate: Date?,
  val changeTime: Int,
  val contactId: String,
  val favorite: Boolean,
  val favoriteByThem: Boolean,
  val ignoredByMe: Boolean,
  val ignoredByThem: Boolean,
  val initiatedByOwner: Boolean,
  val isMutedByMe: Boolean,
  val lastMessage: LastMessage?,
  val messagesCount: Int,
  val newMessagesCount: Int,
  val profile: Profile?,
  val unreadReactions: Boolean,
  val historyWasErasedFrom: Date?,
  val sortTime: Int,
  val superLike: Boolean,
  val support: Boolean,
  val userId: String,
  val weight: Int
) : Fragment.Data {
  data class Urls(
    val square: String
  ) 

  data class Default(
    val urls: Urls
  ) 

  data class Photos(
    val default: Default?
  ) 

  data class Online(
    val status: Boolean
  ) 

  data class Vip(
    val active: Boolean
  ) 

  data class Verification(
    val verifiedAccount: Boolean,
    val verifiedPhotos: Boolean
  ) 

  /**
   * Age and isPossibleIgnore may be null, while the other profile flags always carry a value.
   */
  data class Profile(
    val age: Int?,
    val bot: Boolean,
    val id: String,
    val gender: Gender,
    val incognito: Boolean,
    val name: String,
    val vip: Vip,
    val online: Online?,
    val photos: Photos,
    val verification: Verification,
    val deleted: Boolean,
    val isPossibleIgnore: Boolean?,
    val banned: Boolean
  ) 

  /**
   * __typename holds the GraphQL type name of the message object, and messageId is typed Any, so
   * callers must not assume a specific id type.
   */
  data class LastMessage(
    val __typename: String,
    val messageId: Any,
    val my: Boolean,
    val new: Boolean,
    val postedAt: Date,
    val text: String
  )
}
