/*
 * Contract for a promo code reply that reports a coin amount as an int.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IPromoCode {
    public int getCoins();
}
