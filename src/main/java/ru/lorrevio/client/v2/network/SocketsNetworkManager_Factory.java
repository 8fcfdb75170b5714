/*
 * Dagger factory for a dependency-free SocketsNetworkManager that shares one factory instance
 * through a holder class.
 */
package ru.lorrevio.client.v2.network;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class SocketsNetworkManager_Factory implements Factory<SocketsNetworkManager> {
    @Override
    public SocketsNetworkManager get() {
        // Makes a new manager on each call and does no caching itself.
        return newInstance();
    }

    // Always returns the same factory, since it holds no state.
    public static SocketsNetworkManager_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SocketsNetworkManager newInstance() {
        return new SocketsNetworkManager();
    }

    // The JVM builds INSTANCE on first access to this holder, which gives lazy, thread-safe
    // creation.
    public static final class InstanceHolder {
        public static final SocketsNetworkManager_Factory INSTANCE = new SocketsNetworkManager_Factory();
    }
}
