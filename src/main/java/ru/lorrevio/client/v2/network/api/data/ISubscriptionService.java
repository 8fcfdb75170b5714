/*
 * Contract for a subscription's payment service. It reports the payment type as one of a fixed set
 * of string constants, whether the subscription can be cancelled, an optional cancellation
 * instruction, and a renewing state that callers can set.
 */
package ru.lorrevio.client.v2.network.api.data;

import androidx.annotation.Nullable;
import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface ISubscriptionService {

    /**
     * Each constant holds a payment type name exactly as spelled here. Values from
     * getSubscriptionType() are expected to match one of them character for character.
     */
    String TYPE_COINS = "Coins";
    String TYPE_PROMOCODE = "PromoCode";
    String TYPE_WEBMONEY = "Webmoney";
    String TYPE_PAYMENTWALL = "PaymentWall";
    String TYPE_QIWI_WALLET = "QiwiWallet";
    String TYPE_BANK_TRANSFER = "BankTransfer";
    String TYPE_MOBILE = "Mobile";
    String TYPE_BANK_CARDS = "BankCards";
    String TYPE_YANDEX = "YandexMoney";
    String TYPE_PAY_PAL = "Paypal";
    String TYPE_GOOGLE_PLAY = "GooglePlay";
    String TYPE_APP_STORE = "AppStore";
    String TYPE_HUAWEI_STORE = "HuaweiStore";
    String TYPE_TERMINALS = "Terminals";
    String TYPE_ALIPAY = "AliPay";
    String TYPE_BONUS = "Bonus";
    String TYPE_IAPPPAY = "IAppPay";
    String TYPE_SMS = "SMS";
    String TYPE_UNIONPAY = "UnionPay";
    String TYPE_BOLETO = "Boleto";
    String TYPE_SBP = "SbpNspk";

    /**
     * Source-retention StringDef: Android lint checks that values marked SubscriptionType are
     * among these constants, but nothing is enforced at runtime. A new type must be added both as
     * a constant and to this list.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({
            TYPE_COINS,
            TYPE_PROMOCODE,
            TYPE_WEBMONEY,
            TYPE_PAYMENTWALL,
            TYPE_QIWI_WALLET,
            TYPE_BANK_TRANSFER,
            TYPE_MOBILE,
            TYPE_BANK_CARDS,
            TYPE_YANDEX,
            TYPE_PAY_PAL,
            TYPE_GOOGLE_PLAY,
            TYPE_APP_STORE,
            TYPE_HUAWEI_STORE,
            TYPE_TERMINALS,
            TYPE_ALIPAY,
            TYPE_BONUS,
            TYPE_IAPPPAY,
            TYPE_SMS,
            TYPE_UNIONPAY,
            TYPE_BOLETO,
            TYPE_SBP
    })
    @interface SubscriptionType {
    }

    /**
     * Only UNDEFINED, AUTO_RENEWING and CANCELLED exist. The state is the one property with a
     * setter, so it can change after the reply is read.
     */
    enum RenewingState {
        UNDEFINED,
        AUTO_RENEWING,
        CANCELLED
    }

    @SubscriptionType String getSubscriptionType();
    boolean isCancelable();
    /**
     * This may be null, so callers must check it before showing the instruction.
     */
    @Nullable String getCancellationInstruction();
    void setRenewingState(RenewingState state);
    RenewingState getRenewingState();
}
