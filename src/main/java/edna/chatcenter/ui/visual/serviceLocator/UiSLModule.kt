/*
 * Fills a LocatorModule's declarationRegistry with factories for UI services. Each factory is
 * wrapped in module.lazySingleton and is added only when its class key is absent, so any entry
 * placed earlier is kept. The factories for StyleUseCase, UiModeProvider, ViewFabric and
 * LinksHighlighter look up their dependencies only when invoked, not while this lambda runs. That
 * is why UrlUtils can be registered after LinksHighlighter: by the time the highlighter factory
 * runs, the registry already holds the UrlUtils entry.
 */
package edna.chatcenter.ui.visual.serviceLocator

import android.content.Context
import edna.chatcenter.core.preferences.Preferences
import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.LocatorModule
import edna.chatcenter.ui.visual.ChatCenterPushMessageHelper
import edna.chatcenter.ui.visual.imageLoading.CurrentImageLoader
import edna.chatcenter.ui.visual.markdown.LinkifyLinksHighlighter
import edna.chatcenter.ui.visual.markdown.LinksHighlighter
import edna.chatcenter.ui.visual.permissions.PermissionsChecker
import edna.chatcenter.ui.visual.uiMode.UiModeProvider
import edna.chatcenter.ui.visual.uiStyle.StyleUseCase
import edna.chatcenter.ui.visual.uiStyle.viewFabrics.ViewFabric
import edna.chatcenter.ui.visual.utils.UiFileUtils
import edna.chatcenter.ui.visual.utils.UrlUtils

// Dependencies are resolved from the global locator first and fall back to this module's own registry.
internal val uiSLModule: (LocatorModule) -> Unit = { module ->
    if (module.declarationRegistry.containsKey(ChatCenterPushMessageHelper::class).not()) {
        // The containsKey guard means that running this lambda again, or after another module has
        // registered the same class, leaves the existing factory untouched.
        module.declarationRegistry[ChatCenterPushMessageHelper::class] = module.lazySingleton {
            ChatCenterPushMessageHelper()
        } as () -> Any
    }
    if (module.declarationRegistry.containsKey(StyleUseCase::class).not()) {
        module.declarationRegistry[StyleUseCase::class] = module.lazySingleton {
            val p = try {
                LocatorContext.locator.resolveInstance(Preferences::class).instance as Preferences
            } catch (e: Exception) {
                // Any Exception from the global lookup lands here, including a failed cast. If
                // this registry has no Preferences entry either, ?.invoke() yields null, the cast
                // to the non-null Preferences type fails and the factory throws.
                module.declarationRegistry[Preferences::class]?.invoke() as Preferences
            }
            val ctx = try {
                LocatorContext.locator.resolveInstance(Context::class).instance as Context
            } catch (e: Exception) {
                module.declarationRegistry[Context::class]?.invoke() as Context
            }
            StyleUseCase(p, ctx)
        } as () -> Any
    }
    if (module.declarationRegistry.containsKey(UiModeProvider::class).not()) {
        module.declarationRegistry[UiModeProvider::class] = module.lazySingleton {
            val ctx = try {
                LocatorContext.locator.resolveInstance(Context::class).instance as Context
            } catch (e: Exception) {
                module.declarationRegistry[Context::class]?.invoke() as Context
            }
            UiModeProvider(ctx)
        } as () -> Any
    }
    if (module.declarationRegistry.containsKey(ViewFabric::class).not()) {
        module.declarationRegistry[ViewFabric::class] = module.lazySingleton {
            val ctx = try {
                LocatorContext.locator.resolveInstance(Context::class).instance as Context
            } catch (e: Exception) {
                module.declarationRegistry[Context::class]?.invoke() as Context
            }
            ViewFabric(ctx)
        } as () -> Any
    }
    if (module.declarationRegistry.containsKey(LinksHighlighter::class).not()) {
        module.declarationRegistry[LinksHighlighter::class] = module.lazySingleton {
            // UrlUtils is resolved the same way as Context: the global locator comes first, then
            // the local UrlUtils entry registered at the end of this lambda.
            val u = try {
                LocatorContext.locator.resolveInstance(UrlUtils::class).instance as UrlUtils
            } catch (e: Exception) {
                module.declarationRegistry[UrlUtils::class]?.invoke() as UrlUtils
            }
            // The key is the LinksHighlighter type while the instance built is
            // LinkifyLinksHighlighter, so anyone resolving LinksHighlighter gets this
            // implementation.
            LinkifyLinksHighlighter(u)
        } as () -> Any
    }
    if (module.declarationRegistry.containsKey(UiFileUtils::class).not()) {
        // This factory and the ones below take no arguments, so they need neither the global
        // locator nor the fallback. The cast to () -> Any only fits the typed lambda into the
        // registry's value type.
        module.declarationRegistry[UiFileUtils::class] = module.lazySingleton { UiFileUtils() } as () -> Any
    }
    if (module.declarationRegistry.containsKey(PermissionsChecker::class).not()) {
        module.declarationRegistry[PermissionsChecker::class] =
            module.lazySingleton { PermissionsChecker() } as () -> Any
    }
    if (module.declarationRegistry.containsKey(CurrentImageLoader::class).not()) {
        module.declarationRegistry[CurrentImageLoader::class] = module.lazySingleton {
            CurrentImageLoader()
        } as () -> Any
    }
    if (module.declarationRegistry.containsKey(UrlUtils::class).not()) {
        module.declarationRegistry[UrlUtils::class] = module.lazySingleton { UrlUtils() } as () -> Any
    }
}
