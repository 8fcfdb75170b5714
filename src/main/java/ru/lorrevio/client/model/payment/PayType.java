/*
 * Maps a payment-type string to one of five constants, with NONE as the fallback.
 */
package ru.lorrevio.client.model.payment;

public enum PayType {

	PAY_BY_SMS, PAY_BY_APP_STORE, PAY_BY_ACCOUNT, PAY_BY_PPC, NONE;

	/**
	 * Matching is exact and case-sensitive: "payBySMS" gives PAY_BY_SMS, while "paybysms" or null
	 * gives NONE.
	 */
	public static PayType getEnum(String payType) {
        if ("payBySMS".equals(payType)) {
            return PAY_BY_SMS;
        }
        if ("payByAppStore".equals(payType)) {
            return PAY_BY_APP_STORE;
        }
        if ("payByAccount".equals(payType)) {
            return PAY_BY_ACCOUNT;
        }
        if ("payByPPC".equals(payType)) {
            return PAY_BY_PPC;
        }
		return NONE;
	}
	
}
