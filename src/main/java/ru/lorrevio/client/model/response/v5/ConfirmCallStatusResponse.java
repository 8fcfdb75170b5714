/*
 * Reuses the phone confirm response unchanged, including its call status parsing and checks.
 */
package ru.lorrevio.client.model.response.v5;

public class ConfirmCallStatusResponse extends PostPhoneConfirmResponse {
}
