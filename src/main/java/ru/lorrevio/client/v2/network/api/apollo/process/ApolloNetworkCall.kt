package ru.lorrevio.client.v2.network.api.apollo.process

import com.apollographql.apollo.ApolloCall
import com.apollographql.apollo.a

import ru.lorrevio.client.v2.network.api.retrofit.process.BaseCall

import ru.lorrevio.client.v2.network.ApiResponseCallback
import com.apollographql.apollo.api.Operation

/**
 * Класс, флоу которого моэет быть использован для Apollo Query
 */
class ApolloNetworkCall<ResponseClass: Operation.Data>(
        private val call: ApolloCall<ResponseClass>,
        private val callback: a<ResponseClass>,
        private val apiResponseCallback: ApiResponseCallback<ResponseClass>
): BaseCall() {

    @Volatile
    private var clonedCall: ApolloCall<ResponseClass>? = null

    override fun getId(): String {
        return apiResponseCallback.id
    }

    /**
     * Cancels the call held in the field and the most recent clone started by onEnqueue.
     */
    override fun onCancel() {
        call.cancel()
        clonedCall?.cancel()
    }

    /**
     * When shouldClone is true, the callback is attached to a fresh copy of the call, so the
     * original ApolloCall instance is left untouched and can be enqueued again.
     */
    override fun onEnqueue(shouldClone: Boolean) {
        if (shouldClone) {
            val cloned = call.clone()
            clonedCall = cloned
            cloned.a(callback)
        } else {
            call.a(callback)
        }
    }
}
