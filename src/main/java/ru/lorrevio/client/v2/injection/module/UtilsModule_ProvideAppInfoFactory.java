/*
 * Supplies AppInfo by resolving AppInfoImpl through implProvider and passing it to
 * UtilsModule.provideAppInfo, which returns it as the interface.
 */
package ru.lorrevio.client.v2.injection.module;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.util.app.AppInfo;
import ru.lorrevio.client.util.app.AppInfoImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UtilsModule_ProvideAppInfoFactory implements Factory<AppInfo> {
  // No constructor or create() sets module and implProvider, so both must be assigned before get()
  // is called, or get() throws NullPointerException.
  public UtilsModule module;

  public Provider<AppInfoImpl> implProvider;

  @Override
  public AppInfo get() {
    return proxyProvideAppInfo(module, implProvider.get());
  }

  public static AppInfo proxyProvideAppInfo(UtilsModule instance, AppInfoImpl impl) {
    // A null from the module is rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAppInfo(impl));
  }
}
