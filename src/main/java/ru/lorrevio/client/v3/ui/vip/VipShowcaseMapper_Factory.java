/*
 * Dagger Factory that builds a VipShowcaseMapper from a Context and a VipShowcasePromoMapper.
 * get() resolves both providers and passes the values to newInstance, which calls the constructor,
 * so each get() returns a new mapper. create only wraps the providers for later use.
 */
package ru.lorrevio.client.v3.ui.vip;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class VipShowcaseMapper_Factory implements Factory<VipShowcaseMapper> {
  public final Provider<Context> context;

  public final Provider<VipShowcasePromoMapper> vipShowcasePromoMapper;

  public VipShowcaseMapper_Factory(Provider<Context> context,
      Provider<VipShowcasePromoMapper> vipShowcasePromoMapper) {
    this.context = context;
    this.vipShowcasePromoMapper = vipShowcasePromoMapper;
  }

  @Override
  public VipShowcaseMapper get() {
    return newInstance(context.get(), vipShowcasePromoMapper.get());
  }

  public static VipShowcaseMapper_Factory create(Provider<Context> context,
      Provider<VipShowcasePromoMapper> vipShowcasePromoMapper) {
    return new VipShowcaseMapper_Factory(context, vipShowcasePromoMapper);
  }

  /**
   * Takes already resolved values, so a mapper can be built without going through providers.
   */
  public static VipShowcaseMapper newInstance(Context context,
      VipShowcasePromoMapper vipShowcasePromoMapper) {
    return new VipShowcaseMapper(context, vipShowcasePromoMapper);
  }
}
