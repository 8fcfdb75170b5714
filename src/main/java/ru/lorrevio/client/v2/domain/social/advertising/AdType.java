/*
 * Lists the kinds of ad item. allValues returns a new array holding all three in declaration
 * order.
 */
package ru.lorrevio.client.v2.domain.social.advertising;

public enum AdType {
	NATIVE,
	PROMO,
	X3_FEATURED_PROMO,
	;


	public static AdType[] allValues() {
		return new AdType[] {
				NATIVE,
				PROMO,
				X3_FEATURED_PROMO,
        };
    }
}
