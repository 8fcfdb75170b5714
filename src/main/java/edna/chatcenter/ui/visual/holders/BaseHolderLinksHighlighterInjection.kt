/*
 * Fetches LinksHighlighter from the service locator on each call; the cast throws on another type.
 */
package edna.chatcenter.ui.visual.holders

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.ui.visual.markdown.LinksHighlighter

private val baseHolderLinksHighlighterInjection: () -> LinksHighlighter = {
    LocatorContext.locator.resolveInstance(LinksHighlighter::class).instance as LinksHighlighter
}
