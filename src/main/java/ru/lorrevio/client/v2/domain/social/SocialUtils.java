/*
 * Maps each sign-in vendor to a display name by reading a string resource through the
 * application-wide context.
 */
package ru.lorrevio.client.v2.domain.social;

import android.content.Context;

import ru.lorrevio.client.MambaApplication;
import ru.lorrevio.client.R;

public class SocialUtils {

    /**
     * Reads the resource on every call rather than caching it. A null vendor throws a
     * NullPointerException at the switch, before any case is tried.
     */
    public static String getSocialNetworkName(AuthVendor vendor) {
        Context context = MambaApplication.getContext();

        switch (vendor) {
            case GOOGLE:
                return context.getString(R.string.social_network_name_google);
            case FACEBOOK:
                return context.getString(R.string.social_network_name_facebook);
            case MAILRU:
                return context.getString(R.string.social_network_name_mailru);
            case ODNOKLASSNIKI:
                return context.getString(R.string.social_network_name_odnoklassniki);
            case YANDEX:
                return context.getString(R.string.social_network_name_yandex);
            // VK_CONNECT and VK_ID both read vk_connect_method_title, so these two vendors show
            // the same name.
            case VK_CONNECT:
                return context.getString(R.string.vk_connect_method_title);
            case INSTAGRAM:
                return context.getString(R.string.social_network_name_instagram);
            case VIBER:
                return context.getString(R.string.social_network_name_viber);
            case WHATSAPP:
                return context.getString(R.string.social_network_name_whatsapp);
            case TELEGRAM:
                return context.getString(R.string.social_network_name_telegram);
            case VK_ID:
                return context.getString(R.string.vk_connect_method_title);
            // Any vendor without a case gets an empty string, not an error.
            default:
                return "";
        }
    }
}
