/*
 * Describes one profile photo by width, height, a PhotoWithCenter and a verified flag.
 */
package ru.lorrevio.client.model.api.graphql.profile

import ru.lorrevio.client.core_module.common.PhotoWithCenter

interface IProfilePhoto {

    val width: Int
    val height: Int
    val photoWithCenter: PhotoWithCenter
    val verified: Boolean
}
