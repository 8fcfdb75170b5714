/*
 * Builds CameraPhotoInteractor from a Context and a Navigator held in two assignable fields.
 */
package ru.lorrevio.client.v3.domain.interactors;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.lorrevio.client.navigation.Navigator;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CameraPhotoInteractor_Factory implements Factory<CameraPhotoInteractor> {
  /**
   * Both fields must be set before get is called, because get dereferences them and a null field
   * throws NullPointerException.
   */
  public Provider<Context> contextProvider;

  public Provider<Navigator> navigatorProvider;

  @Override
  public CameraPhotoInteractor get() {
    return newInstance(contextProvider.get(), navigatorProvider.get());
  }

  public static CameraPhotoInteractor newInstance(Context context, Navigator navigator) {
    return new CameraPhotoInteractor(context, navigator);
  }
}
