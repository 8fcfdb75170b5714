/*
 * Assembles a HistoryLoader from three dependencies: DemoModeProvider, AppInfo and DateHelper.
 * Each one is tried first through the global locator and, when that throws, through this module's
 * declaration registry. The three lookups are independent, so one falling back does not change how
 * the others resolve.
 */
package edna.chatcenter.core.serviceLocator

import edna.chatcenter.core.serviceLocator.core.LocatorContext
import edna.chatcenter.core.serviceLocator.core.LocatorModule
import edna.chatcenter.core.transport.HistoryLoader
import edna.chatcenter.core.utils.AppInfo
import edna.chatcenter.core.utils.DateHelper
import edna.chatcenter.core.utils.DemoModeProvider

/**
 * Фабрика для создания экземпляра класса [HistoryLoader].
 */
internal class HistoryLoaderFactory(private val module: LocatorModule) : () -> HistoryLoader {

    /**
     * Arguments are evaluated in call-site order: demoModeProvider, then appInfo, then dateHelper.
     * The first dependency that fails on both paths throws before HistoryLoader is constructed.
     */
    override fun invoke(): HistoryLoader {
        return HistoryLoader(
            demoModeProvider = try {
                LocatorContext
                    .locator
                    .resolveInstance(DemoModeProvider::class)
                    .instance as DemoModeProvider
            } catch (e: Exception) {
                // If DemoModeProvider is not in the registry, the null result cast to a non-null
                // type throws, and appInfo and dateHelper are never resolved.
                module.declarationRegistry[DemoModeProvider::class]?.invoke() as DemoModeProvider
            },
            appInfo = try {
                     LocatorContext
                         .locator
                         .resolveInstance(AppInfo::class)
                         .instance as AppInfo

            } catch (e: Exception) {
                module.declarationRegistry[AppInfo::class]?.invoke() as AppInfo
            },
            dateHelper = try {
                     LocatorContext
                         .locator
                         .resolveInstance(DateHelper::class)
                         .instance as DateHelper

            } catch (e: Exception) {
                // Same fallback rule: the registry entry must exist, otherwise the null cast
                // throws and no HistoryLoader is returned.
                module.declarationRegistry[DateHelper::class]?.invoke() as DateHelper
            }
        )
    }
}
