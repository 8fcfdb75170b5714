/*
 * API payload with a tip text and an email confirmation status value.
 */
package ru.lorrevio.client.v2.network.api.data;

import ru.lorrevio.client.model.EmailConfirmationStatus;

public interface IEmailConfirmation extends IApiData {
    public String getTip();
    public EmailConfirmationStatus getStatus();
}
