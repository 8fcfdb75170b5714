/*
 * Dagger factory that builds a StreamListDbSourceImpl from a StreamListDao provider. create wraps
 * the provider, and each get pulls a DAO and passes it to newInstance, so every get returns a new
 * source.
 */
package ru.lorrevio.client.db_module.stream;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class StreamListDbSourceImpl_Factory implements Factory<StreamListDbSourceImpl> {
    private final Provider<StreamListDao> streamListDaoProvider;

    public StreamListDbSourceImpl_Factory(Provider<StreamListDao> provider) {
        this.streamListDaoProvider = provider;
    }

    public static StreamListDbSourceImpl_Factory create(Provider<StreamListDao> provider) {
        return new StreamListDbSourceImpl_Factory(provider);
    }

    public static StreamListDbSourceImpl newInstance(StreamListDao streamListDao) {
        return new StreamListDbSourceImpl(streamListDao);
    }

    @Override
    public StreamListDbSourceImpl get() {
        return newInstance(this.streamListDaoProvider.get());
    }
}
