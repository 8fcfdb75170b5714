/*
 * Builds RegistrationFiltersDbSourceImpl objects for dependency injection. create stores a
 * provider of RegistrationFiltersDao, and each get call takes a DAO from that provider and hands
 * it to newInstance, which calls the constructor. No state is kept beyond the provider reference.
 */
package ru.lorrevio.client.db_module.registration;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RegistrationFiltersDbSourceImpl_Factory implements Factory<RegistrationFiltersDbSourceImpl> {
  private final Provider<RegistrationFiltersDao> daoProvider;

  private RegistrationFiltersDbSourceImpl_Factory(Provider<RegistrationFiltersDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RegistrationFiltersDbSourceImpl get() {
    // A fresh source is built on every call, because the empty @ScopeMetadata marks the binding as
    // unscoped.
    return newInstance(daoProvider.get());
  }

  public static RegistrationFiltersDbSourceImpl_Factory create(
      Provider<RegistrationFiltersDao> daoProvider) {
    return new RegistrationFiltersDbSourceImpl_Factory(daoProvider);
  }

  // Because this method is static, code that already holds a DAO can build the source without
  // creating a factory first.
  public static RegistrationFiltersDbSourceImpl newInstance(RegistrationFiltersDao dao) {
    return new RegistrationFiltersDbSourceImpl(dao);
  }
}
