/*
 * Declares a key-value settings store with typed getters and setters, key removal, bulk clear,
 * batched edits through a transaction, and per-key change listeners.
 */
package ru.lorrevio.client.v2.data.source.local.account;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface IPreferencesStorage {

    /**
     * Each getter takes a caller-supplied default alongside the key.
     */
    boolean getBoolean(String key, boolean defValue);

    int getInt(String key, int defValue);

    long getLong(String key, long defValue);

    float getFloat(String key, float defValue);

    String getString(String key, String defValue);

    void putBoolean(String key, boolean value);

    void putInt(String key, int value);

    void putLong(String key, long value);

    void putFloat(String key, float value);

    void putString(String key, String value);

    void remove(String key);

    boolean contains(String key);

    void clear();

    /**
     * Takes a Kotlin function type, so a Java lambda passed here must return Unit.INSTANCE.
     */
    void runTransaction(Function1<IPreferencesTransaction, Unit> action);

    void addOnSettingChangedListener(String key, OnSettingChangedListener listener);

    void removeOnSettingChangedListener(OnSettingChangedListener listener);
}
