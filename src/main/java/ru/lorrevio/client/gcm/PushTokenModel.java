/*
 * Holds one process-wide record of the current push token and the conditions it was registered
 * under: client version, OS release and locale. getInstance creates the record lazily on the first
 * call. The remaining methods read and write its fields without any checks.
 */
package ru.lorrevio.client.gcm;

import android.os.Build;
import android.text.TextUtils;

import java.util.Objects;

import ru.lorrevio.client.util.LocaleUtils;

/**
 * Класс для хранения информации о текущем активном Push-Токене,
 * если был ли он расшарен для Сервера, был ли изменен тип Локали или версия операционки.
 */
@SuppressWarnings("WeakerAccess")
public class PushTokenModel {

    public String token;
    public boolean registered;
    public int clientVersion;
    public String osRelease;
    public String locale;

    public static PushTokenModel instance;

    /**
     * The method is synchronized so that concurrent first calls still produce a single shared
     * instance.
     */
    public static synchronized PushTokenModel getInstance() {
        if (null == instance) {
            instance = new PushTokenModel();
        }
        return instance;
    }

    public int getClientVersion() {
        return clientVersion;
    }

    public String getLocale() {
        return locale;
    }

    public String getOsRelease() {
        return osRelease;
    }

    public String getToken() {
        return token;
    }

    /**
     * Returns false both for a null token and for an empty string.
     */
    public boolean hasToken() {
        return !TextUtils.isEmpty(token);
    }

    public boolean isRegistered() {
        return registered;
    }

    /**
     * Returns true only when the stored locale and OS release both equal the current values;
     * Objects.equals makes two nulls count as equal. clientVersion takes no part in the
     * comparison.
     */
    public boolean isSameEnvironment() {
        return (Objects.equals(this.locale, LocaleUtils.getMambaApiLangCode())
                && Objects.equals(this.osRelease, Build.VERSION.RELEASE));
    }

    public void setClientVersion(int clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setOsRelease(String osRelease) {
        this.osRelease = osRelease;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setRegistered(boolean isRegistered) {
        this.registered = isRegistered;
    }
}
