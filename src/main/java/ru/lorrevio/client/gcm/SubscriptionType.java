/*
 * Maps push notification types to their string codes and numeric values, and maps codes back to
 * types. BY_CODE is filled once from every constant when the class initializes. fromCode and
 * fromBundle look codes up in it and fall back to SUBSCRIPTION_NONE for any code that is not
 * found.
 */
package ru.lorrevio.client.gcm;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unused", "WeakerAccess"})
public enum SubscriptionType {
    SUBSCRIPTION_VISITORS("visit", 0),
    SUBSCRIPTION_MESSAGES("message_text", 1),
    SUBSCRIPTION_WINKS("message_wink", 2),
    SUBSCRIPTION_GIFTS("message_gift", 3),
    @Deprecated
    SUBSCRIPTION_NOTIFICATIONS("notification", 4),
    @Deprecated
    SUBSCRIPTION_CONTACT_LIMIT_RESTORED("contact_limit_restored", 5),
    SUBSCRIPTION_CAMPAIGN("campaign", 6),
    SUBSCRIPTION_NONE("none", 7),
    SUBSCRIPTION_FAVORITE("favorite", 8),
    SUBSCRIPTION_SERVICE_DELIVERY_STATUS("service_delivery_status", 9),
    SUBSCRIPTION_INCOMING_CALL("incoming_call", 10),
    ;

    // Enum constants are initialized before other static fields, so values() is already complete
    // here. Each code is distinct, so no entry overwrites another, and the unmodifiable wrapper
    // makes any later put throw.
    public static final Map<String, SubscriptionType> BY_CODE = Collections.unmodifiableMap(
            new HashMap<String, SubscriptionType>() {{
                for (SubscriptionType type : SubscriptionType.values()) {
                    put(SubscriptionType.codeOf(type), type);
                }
            }});

    private final String mCode;
    private final int mValue;

    private SubscriptionType(String code, int value) {
        mCode = code;
        mValue = value;
    }

    // Returns a new array on each call, holding all eleven constants in declaration order with the
    // deprecated ones included.
    public static SubscriptionType[] getAllTypes() {
        return new SubscriptionType[] {
                SUBSCRIPTION_VISITORS,
                SUBSCRIPTION_MESSAGES,
                SUBSCRIPTION_WINKS,
                SUBSCRIPTION_GIFTS,
                SUBSCRIPTION_NOTIFICATIONS,
                SUBSCRIPTION_CONTACT_LIMIT_RESTORED,
                SUBSCRIPTION_CAMPAIGN,
                SUBSCRIPTION_NONE,
                SUBSCRIPTION_FAVORITE,
                SUBSCRIPTION_SERVICE_DELIVERY_STATUS,
                SUBSCRIPTION_INCOMING_CALL
        };
    }

    public static String codeOf(SubscriptionType type) {
        return type.mCode;
    }

    public static SubscriptionType fromBundle(Bundle bundle) {
        // A missing "type" key makes getString return null, which fromCode turns into
        // SUBSCRIPTION_NONE.
        return fromCode(bundle.getString("type"));
    }

    public static SubscriptionType fromCode(String code) {
        // For example, "message_wink" yields SUBSCRIPTION_WINKS, while "unknown" or null finds no
        // entry and yields SUBSCRIPTION_NONE, so the result is never null.
        SubscriptionType result = BY_CODE.get(code);
        if (result == null) {
            result = SUBSCRIPTION_NONE;
        }
        return result;
    }

    public static boolean isVisitsOrWinks(SubscriptionType type) {
        return SUBSCRIPTION_VISITORS == type
                || SUBSCRIPTION_WINKS == type;
    }

    public String getCode() {
        return mCode;
    }

    public int getValue() {
        return mValue;
    }

}
