/*
 * Builds EdnaIntentCreator objects for Dagger from a single IntentFactory provider: get() fetches
 * the IntentFactory and newInstance passes it to the constructor, giving a new creator on every
 * call.
 */
package ru.lorrevio.client.repository_module.edna;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.navigation.IntentFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class EdnaIntentCreator_Factory implements Factory<EdnaIntentCreator> {
  public final Provider<IntentFactory> intentFactoryProvider;

  public EdnaIntentCreator_Factory(Provider<IntentFactory> intentFactoryProvider) {
    this.intentFactoryProvider = intentFactoryProvider;
  }

  @Override
  public EdnaIntentCreator get() {
    return newInstance(intentFactoryProvider.get());
  }

  public static EdnaIntentCreator_Factory create(Provider<IntentFactory> intentFactoryProvider) {
    return new EdnaIntentCreator_Factory(intentFactoryProvider);
  }

  /**
   * Lets callers that already hold an IntentFactory skip the provider; get() delegates here.
   */
  public static EdnaIntentCreator newInstance(IntentFactory intentFactory) {
    return new EdnaIntentCreator(intentFactory);
  }
}
