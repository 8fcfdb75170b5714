/*
 * Fetches ViewFabric from the service locator on each call; the cast throws when the resolved
 * instance has another type.
 */
package edna.chatcenter.ui.visual.holders

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewFabric

private val baseHolderViewFabricInjection: () -> ViewFabric = {
    LocatorContext.locator.resolveInstance(ViewFabric::class).instance as ViewFabric
}
