/*
 * Resolves the EdnaPermissionChecker from the service locator on every invocation, with no null
 * fallback, so the hard cast throws on a missing or mismatched instance.
 */
package edna.chatcenter.ui.visual.fragments

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.utils.EdnaPermissionChecker

object EdnaPermissionCheckerProvider : () -> EdnaPermissionChecker {
    override fun invoke(): EdnaPermissionChecker {
        return LocatorContext.locator.resolveInstance(EdnaPermissionChecker::class).instance as EdnaPermissionChecker
    }
}
