/*
 * Produces MyGiftsViewModel instances that need no dependencies, so a single shared factory
 * object, held in a nested holder class, is returned by every call to create.
 */
package ru.lorrevio.client.v3.mvp.gifts.model;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MyGiftsViewModel_Factory implements Factory<MyGiftsViewModel> {
    @Override
    public MyGiftsViewModel get() {
        return newInstance();
    }

    public static MyGiftsViewModel_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static MyGiftsViewModel newInstance() {
        return new MyGiftsViewModel();
    }

    // The JVM initializes this nested class only on first use, so INSTANCE is built lazily and
    // only once, with class initialization guarding against concurrent creation.
    public static final class InstanceHolder {
        @SuppressWarnings("InlineMeInliner")
        public static final MyGiftsViewModel_Factory INSTANCE = new MyGiftsViewModel_Factory();
    }
}
