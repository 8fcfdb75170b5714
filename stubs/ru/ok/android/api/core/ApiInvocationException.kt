// Stand-in for ru.ok.android.api.core.ApiInvocationException of OK's api-core library (no registry
// serves it): an error the API method returned, with the fields of an OK API error object.
package ru.ok.android.api.core

open class ApiInvocationException @JvmOverloads constructor(
    val errorCode: Int,
    val errorMessage: String?,
    val errorField: String? = null,
    val errorData: String? = null,
    val errorCustomKey: String? = null,
    val errorCustomData: String? = null,
) : ApiException("error_code=$errorCode, error_msg=$errorMessage")
