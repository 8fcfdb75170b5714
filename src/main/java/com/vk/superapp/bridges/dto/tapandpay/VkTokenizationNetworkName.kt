/*
 * Lists the two card network names used for tokenization.
 */
package com.vk.superapp.bridges.dto.tapandpay

public enum class VkTokenizationNetworkName {
    MASTERCARD, VISA
}
