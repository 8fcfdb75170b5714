/*
 * Fetches the DatastoreApi from the LocatorContext service locator; the hard `as` cast throws if
 * the instance has another type.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.rest.queries.DatastoreApi
import edna.chatcenter.core.serviceLocator.core.LocatorContext

fun DatastoreApiProvider(): DatastoreApi {
    return LocatorContext.locator.resolveInstance(DatastoreApi::class).instance as DatastoreApi
}
