/*
 * Wraps one named Android SharedPreferences file behind IPreferencesStorage. Writes open a fresh
 * editor per call and commit it with apply(), while reads go straight to the preferences object.
 * Callers register per-key listeners held by weak reference. The single platform change listener
 * is registered when the first live listener arrives and unregistered once none remain. Platform
 * change events flow through onPreferenceChanged to notifyListeners, which calls the live
 * listeners whose key matches.
 */
package ru.lorrevio.client.v2.data.source.local.account.sp;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.lorrevio.client.util.LogHelper;
import ru.lorrevio.client.v2.data.source.local.account.IPreferencesStorage;
import ru.lorrevio.client.v2.data.source.local.account.IPreferencesTransaction;
import ru.lorrevio.client.v2.data.source.local.account.OnSettingChangedListener;

public class SharedPreferencesProxy implements IPreferencesStorage {
    public final String tag = SharedPreferencesProxy.class.getSimpleName();

    public String prefsName;
    public SharedPreferences preferences;
    /**
     * Each entry pairs a key with a weak reference, so registering here does not keep a listener
     * reachable, and getListenerCount drops entries whose referent was collected. A listener added
     * under several keys, or twice under one key, is called once per matching entry.
     */
    public final List<Pair<String, WeakReference<OnSettingChangedListener>>> listeners;

    /**
     * True while preferenceChangeListener is registered with preferences. It is read and changed
     * only under the listeners lock, so registration flips once per change between no live
     * listeners and some.
     */
    public boolean registered = false;

    /**
     * Kept in one final field so register and unregister get the same object, since a fresh method
     * reference would not match on unregister. The field also keeps the listener strongly
     * reachable while this proxy lives.
     */
    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener
            = SharedPreferencesProxy.this::onPreferenceChanged;

    public SharedPreferencesProxy(Context context, String prefsName) {
        this.listeners = new ArrayList<>();
        this.preferences = null;

        this.prefsName = prefsName;
        this.preferences = openPreferences(context, prefsName);
    }

    @Override
    public synchronized void putBoolean(String key, boolean value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        getEditor().putBoolean(key, value).apply();
    }

    @Override
    public synchronized void putFloat(String key, float value) {
        getEditor().putFloat(key, value).apply();
    }

    @Override
    public synchronized void putLong(String key, long value) {
        getEditor().putLong(key, value).apply();
    }

    @Override
    public synchronized void putInt(String key, int value) {
        getEditor().putInt(key, value).apply();
    }

    @Override
    public synchronized void putString(String key, String value) {
        getEditor().putString(key, value).apply();
    }

    @Override
    public synchronized void runTransaction(Function1<IPreferencesTransaction, Unit> block) {
        // All edits made by block go into one editor and land together with the single apply()
        // afterward. If block throws, apply() is not reached and none of its edits are stored.
        SharedPreferences.Editor editor = getEditor();
        block.invoke(new SharedPreferencesTransaction(editor));
        editor.apply();
    }

    @Override
    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    @Override
    public float getFloat(String key, float defValue) {
        return preferences.getFloat(key, defValue);
    }

    @Override
    public int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    @Override
    public long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    @Override
    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    @Override
    public synchronized void clear() {
        logDebug("clear");
        getEditor().clear().apply();
    }

    @Override
    public synchronized void remove(String key) {
        logDebug("remove '" + key + "'");
        getEditor().remove(key).apply();
    }

    @Override
    public boolean contains(String key) {
        return preferences.contains(key);
    }

    @Override
    public void addOnSettingChangedListener(String key, OnSettingChangedListener listener) {
        synchronized (listeners){
            if (listener != null) {
                listeners.add(new Pair<>(key, new WeakReference<>(listener)));
            }

            // getListenerCount prunes collected entries first, so registration reflects only
            // listeners that are still alive.
            if (getListenerCount() > 0 && !registered) {
                this.preferences.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
                registered = true;
            }
        }
    }

    @Override
    public void removeOnSettingChangedListener(OnSettingChangedListener listener) {
        synchronized (listeners) {
            Iterator<Pair<String, WeakReference<OnSettingChangedListener>>> iterator = listeners.iterator();
            for (; iterator.hasNext();) {
                Pair<String, WeakReference<OnSettingChangedListener>> next = iterator.next();
                if (next == null) {
                    return;
                }
                WeakReference<OnSettingChangedListener> nextRef = next.second;
                // Matching is by identity, and every entry holding this listener is removed,
                // whatever its key.
                if (listener != null && nextRef != null && listener == nextRef.get()) {
                    iterator.remove();
                }
            }

            if (getListenerCount() <= 0 && registered) {
                preferences.unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
                registered = false;
            }
        }
    }

    public final SharedPreferences openPreferences(Context context, String prefsName) {
        return context.getSharedPreferences(prefsName, 0);
    }

    /**
     * Prunes null entries and collected referents before counting, a side effect the register and
     * unregister checks depend on.
     */
    public final int getListenerCount() {
        synchronized (listeners) {
            Iterator<Pair<String, WeakReference<OnSettingChangedListener>>> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                Pair<String, WeakReference<OnSettingChangedListener>> pair = iterator.next();
                if (pair == null || (pair.second == null || pair.second.get() == null)) {
                    iterator.remove();
                }
            }
        }
        return listeners.size();
    }

    public final void onPreferenceChanged(SharedPreferences preferences, String key) {
        // A null key is dropped because notifyListeners calls key.equals and needs a non-null key.
        // The platform may send null when the file is cleared.
        if(key == null){
            return;
        }
        notifyListeners(key);
    }

    public final void logDebug(String msg) {
        LogHelper.logVerbose("PREFS", "[" + prefsName + "] " + msg);
    }

    public final void notifyListeners(@NonNull String key) {
        synchronized (listeners) {
            // Iterates over a copy so a listener that adds or removes listeners from its callback
            // does not break the loop. For example, with entries ("a",L1), ("b",L2), ("a",L3), key
            // "a" calls L1 then L3.
            for (Pair<String, WeakReference<OnSettingChangedListener>> pair : new ArrayList<>(listeners)) {
                if (pair == null || pair.second == null)  {
                    continue;
                }
                WeakReference<OnSettingChangedListener> ref = pair.second;
                if (!key.equals(pair.first)) {
                    continue;
                }
                OnSettingChangedListener listener = ref.get();
                if (listener != null) {
                    listener.onSettingChanged(key);
                }
            }
        }
    }

    /**
     * Each call returns a new editor, so each put, remove or clear is applied on its own.
     */
    public final SharedPreferences.Editor getEditor() {
        return this.preferences.edit();
    }
}
