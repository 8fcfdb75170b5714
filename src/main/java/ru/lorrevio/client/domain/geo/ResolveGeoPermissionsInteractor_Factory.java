/*
 * Supplies ResolveGeoPermissionsInteractor objects, built from a single IPermissionLocalSource
 * dependency. create or the public constructor stores its provider; get resolves it and passes the
 * result to newInstance, which calls the constructor. Unlike the geo restrictions factory, this
 * binding is unscoped.
 */
package ru.lorrevio.client.domain.geo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.v2.data.source.local.account.IPermissionLocalSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResolveGeoPermissionsInteractor_Factory implements Factory<ResolveGeoPermissionsInteractor> {
  // This is the same permission store type used by GeoRestrictionsCheckInteractor, so both
  // interactors can read the same permission data if the binding is shared.
  public final Provider<IPermissionLocalSource> permissionLocalSourceProvider;

  public ResolveGeoPermissionsInteractor_Factory(
      Provider<IPermissionLocalSource> permissionLocalSourceProvider) {
    this.permissionLocalSourceProvider = permissionLocalSourceProvider;
  }

  @Override
  public ResolveGeoPermissionsInteractor get() {
    // The permission source is requested again on every call, so it is never resolved before the
    // first interactor is needed.
    return newInstance(permissionLocalSourceProvider.get());
  }

  public static ResolveGeoPermissionsInteractor_Factory create(
      Provider<IPermissionLocalSource> permissionLocalSourceProvider) {
    return new ResolveGeoPermissionsInteractor_Factory(permissionLocalSourceProvider);
  }

  public static ResolveGeoPermissionsInteractor newInstance(
      IPermissionLocalSource permissionLocalSource) {
    // Static construction path for callers that already hold a permission source.
    return new ResolveGeoPermissionsInteractor(permissionLocalSource);
  }
}
