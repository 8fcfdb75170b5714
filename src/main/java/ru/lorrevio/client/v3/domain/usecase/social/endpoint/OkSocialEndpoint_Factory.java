/*
 * Dagger factory for OkSocialEndpoint that takes a Scopes and a Context. Both provider fields are
 * public and no constructor sets them, so both must be assigned before get(). get() reads one
 * value from each and hands them to newInstance().
 */
package ru.lorrevio.client.v3.domain.usecase.social.endpoint;

import android.content.Context;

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
public final class OkSocialEndpoint_Factory implements Factory<OkSocialEndpoint> {
  public Provider<Scopes> scopesProvider;

  public Provider<Context> contextProvider;

  @Override
  public OkSocialEndpoint get() {
    return newInstance(scopesProvider.get(), contextProvider.get());
  }

  // Builds directly from ready values and does not touch the providers.
  public static OkSocialEndpoint newInstance(Scopes scopes, Context context) {
    return new OkSocialEndpoint(scopes, context);
  }
}
