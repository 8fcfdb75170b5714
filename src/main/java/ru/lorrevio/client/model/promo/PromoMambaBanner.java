/*
 * Holds four public strings for a promo banner and has no behaviour.
 */
package ru.lorrevio.client.model.promo;

public class PromoMambaBanner {
    public String launchKey;
    public String title;
    public String urlBanner;
    public String urlClick;
}
