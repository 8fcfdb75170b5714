/*
 * API payload that tells whether the evaluation was added and gives a success message.
 */
package ru.lorrevio.client.v2.network.api.data;

public interface IEvaluationResult extends IApiData {
    public boolean isAdded();
    public String getSuccessMessage();
}
