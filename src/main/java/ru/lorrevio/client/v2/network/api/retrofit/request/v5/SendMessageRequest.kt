/*
 * Open base for message payloads; both reply ids default to null.
 */
package ru.lorrevio.client.v2.network.api.retrofit.request.v5

open class SendMessageRequest(
    val message: String,
    val repliedMessageId: Long? = null,
    val repliedPhotoId: Long? = null
) : RetrofitRequestApi5()
