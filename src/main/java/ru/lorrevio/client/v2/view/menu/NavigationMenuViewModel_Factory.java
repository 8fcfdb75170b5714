/*
 * Builds NavigationMenuViewModel from four providers: the account gateway, shortcut manager,
 * navigator and menu updater. The constructor only stores the providers. Each get call asks every
 * provider for a value in that fixed order and passes the values to newInstance, so each call
 * yields a new view model. create is a static wrapper around the constructor, and newInstance
 * builds directly from values that are already resolved.
 */
package ru.lorrevio.client.v2.view.menu;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.navigation.Navigator;
import ru.lorrevio.client.v2.domain.gateway.IAccountGateway;
import ru.lorrevio.client.v2.shortcut.ShortcutManager;

/**
 * No scope is recorded here, unlike the Singleton recorded for the updater's factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationMenuViewModel_Factory implements Factory<NavigationMenuViewModel> {
  public final Provider<IAccountGateway> gatewayProvider;

  public final Provider<ShortcutManager> shortcutManagerProvider;

  public final Provider<Navigator> navigatorProvider;

  public final Provider<NavigationMenuUpdater> updaterProvider;

  public NavigationMenuViewModel_Factory(Provider<IAccountGateway> gatewayProvider,
      Provider<ShortcutManager> shortcutManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<NavigationMenuUpdater> updaterProvider) {
    this.gatewayProvider = gatewayProvider;
    this.shortcutManagerProvider = shortcutManagerProvider;
    this.navigatorProvider = navigatorProvider;
    this.updaterProvider = updaterProvider;
  }

  @Override
  public NavigationMenuViewModel get() {
    // Providers are queried when get runs, not at construction, so each view model receives
    // whatever the providers return at that moment.
    return newInstance(gatewayProvider.get(), shortcutManagerProvider.get(), navigatorProvider.get(), updaterProvider.get());
  }

  public static NavigationMenuViewModel_Factory create(Provider<IAccountGateway> gatewayProvider,
      Provider<ShortcutManager> shortcutManagerProvider, Provider<Navigator> navigatorProvider,
      Provider<NavigationMenuUpdater> updaterProvider) {
    return new NavigationMenuViewModel_Factory(gatewayProvider, shortcutManagerProvider, navigatorProvider, updaterProvider);
  }

  // Takes resolved dependencies, so a caller that already holds instances can build a view model
  // without any providers.
  public static NavigationMenuViewModel newInstance(IAccountGateway gateway,
      ShortcutManager shortcutManager, Navigator navigator, NavigationMenuUpdater updater) {
    return new NavigationMenuViewModel(gateway, shortcutManager, navigator, updater);
  }
}
