package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

/**
 * Exposes the Ui schema type, built once and shared by callers.
 */
class Ui {
    companion object {
        private val uiType: ObjectType = ObjectType.Builder("Ui").build()
        fun getUiType(): ObjectType = uiType
    }
}
