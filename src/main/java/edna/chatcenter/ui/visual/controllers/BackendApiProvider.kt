/*
 * Fetches the BackendApi from the LocatorContext service locator; the hard cast throws if the
 * instance has another type.
 */
package edna.chatcenter.ui.visual.controllers

import edna.chatcenter.core.rest.queries.BackendApi
import edna.chatcenter.core.serviceLocator.core.LocatorContext

fun BackendApiProvider(): BackendApi {
    return LocatorContext.locator.resolveInstance(BackendApi::class).instance as BackendApi
}
