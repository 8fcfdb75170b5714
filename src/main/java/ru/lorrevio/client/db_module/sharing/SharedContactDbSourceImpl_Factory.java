/*
 * Creates SharedContactDbSourceImpl objects for injection. create stores a provider of
 * SharedContactDao, and get resolves one DAO per call and passes it to newInstance, which runs the
 * constructor. The binding is unscoped, so each request builds a new source.
 */
package ru.lorrevio.client.db_module.sharing;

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
public final class SharedContactDbSourceImpl_Factory implements Factory<SharedContactDbSourceImpl> {
  private final Provider<SharedContactDao> daoProvider;

  private SharedContactDbSourceImpl_Factory(Provider<SharedContactDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public SharedContactDbSourceImpl get() {
    // The provider is consulted only here, so no DAO is obtained until the first source is
    // actually requested.
    return newInstance(daoProvider.get());
  }

  public static SharedContactDbSourceImpl_Factory create(
      Provider<SharedContactDao> daoProvider) {
    return new SharedContactDbSourceImpl_Factory(daoProvider);
  }

  public static SharedContactDbSourceImpl newInstance(SharedContactDao dao) {
    return new SharedContactDbSourceImpl(dao);
  }
}
