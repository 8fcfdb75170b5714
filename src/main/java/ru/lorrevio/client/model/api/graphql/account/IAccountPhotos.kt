/*
 * Groups three nullable account photo slots with a separate photo count.
 */
package ru.lorrevio.client.model.api.graphql.account

interface IAccountPhotos {
    val default: IAccountPhoto?
    val secondary: IAccountPhoto?
    val more: IAccountPhoto?
    val photosCount: Int
}
