/*
 * Contract for a reply that reports whether the checked password is correct.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface ICheckPassword {
    boolean isPasswordCorrect();
}
