package ru.lorrevio.client.v2.network.api.data;

/**
 * Phone confirmation state, extending the form builder response.
 */
public interface IPhoneConfirmation extends IFormBuilder {

    /**
     * @return true - если телефон проверен
     */
    boolean isValid();

    /**
     * @return true - если идет обзвон номера
     */
    boolean isWaitingForCall();

    /**
     * @return true - если последний обзвон номера прошел успешно
     */
    boolean isSucceed();

    /**
     * @return true - если последний обзвон номера прошел неуспешно
     */
    boolean isFailed();

    /**
     * @return true - если по номеру телефон никогда не осуществлялся обзвон
     */
    boolean isUnknown();

    /**
     * Raw status code behind the boolean checks above.
     */
    int getStatus();
}
