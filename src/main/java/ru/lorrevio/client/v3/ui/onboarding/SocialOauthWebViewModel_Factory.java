/*
 * Produces SocialOauthWebViewModel instances that need no dependencies. One shared factory serves
 * all callers, while each get call still builds a new view model.
 */
package ru.lorrevio.client.v3.ui.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SocialOauthWebViewModel_Factory implements Factory<SocialOauthWebViewModel> {
  @Override
  public SocialOauthWebViewModel get() {
    return newInstance();
  }

  public static SocialOauthWebViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SocialOauthWebViewModel newInstance() {
    return new SocialOauthWebViewModel();
  }

  /**
   * Holder-class idiom: the JVM initializes INSTANCE once, on first access through create, under
   * class-initialization locking.
   */
  public static final class InstanceHolder {
    public static final SocialOauthWebViewModel_Factory INSTANCE = new SocialOauthWebViewModel_Factory();
  }
}
