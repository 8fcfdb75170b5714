/*
 * Binds three social-authorization presenter factory interfaces, one each for auth, verification
 * and photos, to their Impl classes, each cached once per component. The three are separate keys,
 * so a caller chooses the flow by the factory type it injects, not by passing a value.
 */
package ru.lorrevio.client.v2.injection.module

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForAuthFactory
import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForAuthFactoryImpl
import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForPhotosFactory
import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForPhotosFactoryImpl
import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForVerificationFactory
import ru.lorrevio.client.domain.auth.factory.SocialAuthorizePresenterForVerificationFactoryImpl

@Module
abstract class SocialMethodsModule {
    /**
     * Because each interface has its own key, the Impl classes can be swapped one at a time.
     * Replacing one here affects only callers of that factory type.
     */
    @Binds
    @Singleton
    abstract fun provideForAuth(
        factory: SocialAuthorizePresenterForAuthFactoryImpl
    ): SocialAuthorizePresenterForAuthFactory

    @Binds
    @Singleton
    abstract fun provideForVerification(
        factory: SocialAuthorizePresenterForVerificationFactoryImpl
    ): SocialAuthorizePresenterForVerificationFactory

    @Binds
    @Singleton
    abstract fun provideForPhotos(
        factory: SocialAuthorizePresenterForPhotosFactoryImpl
    ): SocialAuthorizePresenterForPhotosFactory
}
