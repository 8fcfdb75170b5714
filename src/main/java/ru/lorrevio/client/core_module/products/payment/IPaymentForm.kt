package ru.lorrevio.client.core_module.products.payment

import com.google.gson.annotations.SerializedName

interface IPaymentForm {

    enum class Type {
        /**
         * The SerializedName string is the value used for this form type in place of the constant name.
         */
        @SerializedName("UrlForIframe")
        URI_FORM,

        @SerializedName("MobilePhone")
        MOBILE,

        @SerializedName("UrlForRedirect")
        URI_REDIRECT
    }

    /**
     * Описание типа платежной формы
     */
    val flowDescription: String?

    /**
     * Описание цены, отображаемое при инициации процесса оплаты
     */
    val priceDescription: String?

    /**
     * Идентификатор уведомления (UNINOTICE), отображаемое пользователь при успешном выполнении
     * процесса покупки
     */
    val onSuccessUniNoticeId: String?

    /**
     * Идентификатор уведомления (UNINOTICE), отображаемое пользователь при неудачном выполнении
     * процесса покупки
     */
    val onErrorUniNoticeId: String?

    /**
     * Ссылка для открытия платежной формы
     */
    val url: String?

    /**
     * Номер телефона для оплаты
     */
    val phone: String?
}
