/*
 * Binds the app's network clients. Each method passes its Dagger-injected creator to create() and
 * returns the result under @Singleton, so each client is built once per component, when it is
 * first requested.
 */
package ru.lorrevio.client.v2.injection.module;

import com.apollographql.apollo.ApolloClient;

import dagger.Provides;

import javax.inject.Singleton;

import ru.lorrevio.client.v2.network.api.apollo.client.creator.ApolloClientCreator;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api5;
import ru.lorrevio.client.v2.network.api.retrofit.client.Api6;
import ru.lorrevio.client.v2.network.api.retrofit.client.TnsCounterClient;
import ru.lorrevio.client.v2.network.api.retrofit.client.WambaStatistics;
import ru.lorrevio.client.v2.network.api.retrofit.client.creator.Api5ClientCreator;
import ru.lorrevio.client.v2.network.api.retrofit.client.creator.Api6ClientCreator;
import ru.lorrevio.client.v2.network.api.retrofit.client.creator.TnsCounterClientCreator;
import ru.lorrevio.client.v2.network.api.retrofit.client.creator.WambaStatisticsClientCreator;

@dagger.Module
public class ApiModule {

    /**
     * The creator serves only this one create() call. If it returns null, the generated factory
     * throws instead of injecting null.
     */
    @Provides
    @Singleton
    public Api5 provideApi5(Api5ClientCreator creator) {
        return creator.create();
    }

    @Provides
    @Singleton
    public Api6 provideApi6(Api6ClientCreator creator) {
        return creator.create();
    }

    /**
     * Same pattern as the Retrofit clients around it, but for the GraphQL client from the Apollo
     * library.
     */
    @Provides
    @Singleton
    public ApolloClient provideApolloClient(ApolloClientCreator creator) {
        return creator.create();
    }

    @Provides
    @Singleton
    public TnsCounterClient provideTnsCounterClient(TnsCounterClientCreator creator) {
        return creator.create();
    }

    @Provides
    @Singleton
    public WambaStatistics provideWambaStatisticsClient(WambaStatisticsClientCreator creator) {
        return creator.create();
    }
}
