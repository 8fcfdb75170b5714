/*
 * Names the screens where ads are placed and maps each one to the name it is tracked under.
 * allValues returns all seven in declaration order.
 */
package ru.lorrevio.client.v2.domain.social.advertising;

@SuppressWarnings("DefaultFileTemplate")
public enum PlacementType {
    /**Ad islands */
    SEARCH,
    ENCOUNTERS,
    CONTACTS,
    VISITORS,
    PHOTO_VIEWER,
    CAPTCHA,
	TEST;

    public static PlacementType[] allValues() {
        return new PlacementType[] {
                SEARCH,
                ENCOUNTERS,
                CONTACTS,
                VISITORS,
                PHOTO_VIEWER,
                CAPTCHA,
                TEST,
        };
    }

    /**
     * Each placement returns its own fixed string.
     */
    public String getTrackingName() {
        switch (this) {
            case SEARCH:
                return "adv_search";
            case ENCOUNTERS:
                return "adv_encounters";
            case CONTACTS:
                return "adv_contacts";
            case VISITORS:
                return "adv_visitors";
            case PHOTO_VIEWER:
                return "adv_photoviewer";
            case CAPTCHA:
                return "adv_ captcha";
            case TEST:
                return "adv_test";
            // No current constant reaches this branch, because each of the seven has its own case;
            // it only matters for a constant added without a case.
            default:
                return "adv_unknown";
        }
    }
}
