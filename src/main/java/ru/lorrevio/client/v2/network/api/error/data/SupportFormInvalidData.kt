/*
 * Carries the names of support form fields that the API reported as invalid.
 */
package ru.lorrevio.client.v2.network.api.error.data

import com.google.gson.annotations.SerializedName

class SupportFormInvalidData(
        @SerializedName("fields") val fields: Array<String>
) : BaseErrorData()
