/*
 * Read-only contract for one stream: counters, optional creation time and background image, author
 * and duration.
 */
package ru.lorrevio.client.model.api

import ru.lorrevio.client.db_module.stream.StreamUserImpl

interface  IStream {

     val id : Int
     val createdAt : Long?
     val viewersCount : Int
     val commentsCount : Int
     val backgroundUrl : String?
     val profileAuthor : StreamUserImpl
     val duration: Int
}
