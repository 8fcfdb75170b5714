/*
 * Pairs a required phone number with a nullable password in one JSON body.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class PhoneVerificationRequest(@SerializedName("phone") private val phone: String,
                                    @SerializedName("password") private val password: String?) : RetrofitRequestApi6()
