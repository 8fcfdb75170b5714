/*
 * Gson request body that sends the birth date as a non-null string under the JSON key "birthDate".
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v6

import com.google.gson.annotations.SerializedName

data class ChangeBirthDateRequest(@SerializedName("birthDate") val birthDate: String) : RetrofitRequestApi6(),
    ChangeProfileFieldRequest
