package ru.lorrevio.client.model.push;

/**
 * The screen that a push's navigate_to_screen block names in its "path" (PushNavigation). The key
 * is the screen's name in lower case; the constant's own name is accepted too, as
 * PushPurchaseServiceType does. NAVIGATION_INDEFINITE is the type of a push whose path names no
 * screen.
 */
public enum PushNavigationType {
    NAVIGATION_INDEFINITE("indefinite"),
    NAVIGATION_CHAT("chat"),
    NAVIGATION_CONTACTS("contacts"),
    NAVIGATION_SEARCH("search"),
    NAVIGATION_ENCOUNTERS("encounters"),
    NAVIGATION_ANKETA("anketa"),
    NAVIGATION_VISITORS("visitors"),
    NAVIGATION_EVENTS("events"),
    NAVIGATION_VIP_SHOWCASE("vip_showcase");

    private final String mNavigationType;

    PushNavigationType(String navigationType) {
        mNavigationType = navigationType;
    }

    public String getNavigationType() {
        return mNavigationType;
    }

    /**
     * Null when the path names none of the types.
     */
    public static PushNavigationType getPushNavigationType(String navigationType) {
        for (PushNavigationType type : values()) {
            if (type.mNavigationType.equalsIgnoreCase(navigationType) || type.name().equalsIgnoreCase(navigationType)) {
                return type;
            }
        }
        return null;
    }
}
