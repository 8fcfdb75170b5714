/*
 * Financial-status values, each carrying its wire string in status.
 */
package ru.lorrevio.client.model.api.graphql.account

import com.google.gson.annotations.SerializedName

enum class MtsFinancialStatus(val status: String) {

    @SerializedName("spender")
    SPENDER("spender"),
    @SerializedName("most-economical-person")
    MOST_ECONOMICAL_PERSON("most-economical-person"),
    @SerializedName("born-financier")
    BORN_FINANCIER("born-financier"),
    UNKNOWN("unknown"),
    UNAVAILABLE("unavailable")
}
