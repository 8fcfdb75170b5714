/*
 * Builds GetAdvertiseIdUseCase instances for Dagger from a Scopes supplied by scopesProvider. No
 * constructor sets that field, so it must be assigned before get() is called; get() then asks it
 * for a Scopes on every call.
 */
package ru.lorrevio.client.v3.domain.usecase.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.core_module.utils.Scopes;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetAdvertiseIdUseCase_Factory implements Factory<GetAdvertiseIdUseCase> {
  public Provider<Scopes> scopesProvider;

  @Override
  public GetAdvertiseIdUseCase get() {
    return newInstance(scopesProvider.get());
  }

  public static GetAdvertiseIdUseCase newInstance(Scopes scopes) {
    return new GetAdvertiseIdUseCase(scopes);
  }
}
