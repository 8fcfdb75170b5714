/*
 * Fetches UrlUtils from the service locator on each call; the cast throws on another type.
 */
package edna.chatcenter.ui.visual.holders

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.utils.UrlUtils

private val baseHolderUrlUtilsInjection: () -> UrlUtils = {
    LocatorContext.locator.resolveInstance(UrlUtils::class).instance as UrlUtils
}
