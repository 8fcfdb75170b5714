package ru.lorrevio.client.v2.data.source.local.account;

/**
 * Writes grouped by {@link IPreferencesStorage#runTransaction}; the storage applies them together.
 */
public interface IPreferencesTransaction {

    void putInt(String key, int value);

    void putBoolean(String key, boolean value);

    void putLong(String key, long value);

    void putString(String key, String value);
}
