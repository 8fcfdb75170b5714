/*
 * Defines the AccountTheme GraphQL query, which selects the my.settings.vip object, together with
 * typed classes for its response. Parsing starts at Data.fromReader, reached through the mapper
 * that a() returns, and descends through My, Settings and Vip, where each class reads its own
 * FIELDS in index order. Writing follows the same nesting: each marshaller writes its scalars and
 * passes the nested object's marshaller to the writer. Each FIELDS array is shared by reading and
 * writing, so its order must stay in step with the class properties.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import unnamed.ak6
import unnamed.be7
import unnamed.bx7
import unnamed.ce7
import unnamed.cx7
import unnamed.fx7
import unnamed.gk6
import unnamed.gx7
import unnamed.hk6

class AccountThemeQuery : be7<AccountThemeQuery.Data, AccountThemeQuery.Data, ak6.a> {
    override fun b(): String = QUERY_DOCUMENT

    override fun e(): String = OPERATION_ID

    override fun name(): gk6 = OPERATION_NAME

    override fun f(): ak6.a = ak6.b

    /**
     * A new mapper is built on each call; it only forwards to Data.fromReader.
     */
    override fun a(): bx7<Data> = AccountThemeQueryDataMapper()

    // The response data is passed through unchanged
    override fun c(data: Data?): Data? = data

    // Composes the request body for this operation
    override fun d(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString = hk6.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

    data class Data(
            val my: My
    ) : ak6.c {

        override fun a(): cx7 = object : cx7 {
            override fun a(writer: gx7) {
                // The nested object goes to the writer as My's marshaller, so My writes its own
                // fields.
                writer.f(Data.FIELDS[0], my.marshaller())
            }
        }

        companion object {
            private val FIELDS = arrayOf(ResponseField.g.h("my", "my", null, false, null))

            fun fromReader(reader: fx7): Data {
                // If the reader gives null for my, the !! throws NullPointerException, so a
                // response without my fails to parse instead of producing Data.
                val my = reader.c(FIELDS[0]) { reader -> My.fromReader(reader) }!!
                return Data(my)
            }
        }
    }

    data class My(
            val __typename: String,
            val settings: Settings
    ) {

        fun marshaller(): cx7 = object : cx7 {
            override fun a(writer: gx7) {
                writer.b(My.FIELDS[0], __typename)
                writer.f(My.FIELDS[1], settings.marshaller())
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.g.i("__typename", "__typename", null, false, null),
                    ResponseField.g.h("settings", "settings", null, false, null)
            )

            fun fromReader(reader: fx7): My {
                // __typename is read before settings, the same order My's marshaller writes them.
                val __typename = reader.i(FIELDS[0])!!
                val settings = reader.c(FIELDS[1]) { reader -> Settings.fromReader(reader) }!!
                return My(__typename, settings)
            }
        }
    }

    data class Settings(
            val __typename: String,
            val vip: Vip
    ) {

        fun marshaller(): cx7 = object : cx7 {
            override fun a(writer: gx7) {
                writer.b(Settings.FIELDS[0], __typename)
                writer.f(Settings.FIELDS[1], vip.marshaller())
            }
        }

        companion object {
            private val FIELDS = arrayOf(
                    ResponseField.g.i("__typename", "__typename", null, false, null),
                    ResponseField.g.h("vip", "vip", null, false, null)
            )

            fun fromReader(reader: fx7): Settings {
                val __typename = reader.i(FIELDS[0])!!
                val vip = reader.c(FIELDS[1]) { reader -> Vip.fromReader(reader) }!!
                return Settings(__typename, vip)
            }
        }
    }

    data class Vip(
            val __typename: String,
            val active: Boolean,
            val themeId: Int?
    ) {

        fun marshaller(): cx7 = object : cx7 {
            override fun a(writer: gx7) {
                writer.b(Vip.FIELDS[0], __typename)
                writer.g(Vip.FIELDS[1], active)
                writer.c(Vip.FIELDS[2], themeId)
            }
        }

        companion object {
            /**
             * Only themeId has true as the fourth argument, which matches it being the one
             * nullable property in Vip.
             */
            private val FIELDS = arrayOf(
                    ResponseField.g.i("__typename", "__typename", null, false, null),
                    ResponseField.g.a("active", "active", null, false, null),
                    ResponseField.g.f("themeId", "themeId", null, true, null)
            )

            fun fromReader(reader: fx7): Vip {
                val __typename = reader.i(FIELDS[0])!!
                val active = reader.d(FIELDS[1])!!
                // There is no !! here, so a response with active true and no themeId gives
                // Vip(__typename, true, null).
                val themeId = reader.b(FIELDS[2])
                return Vip(__typename, active, themeId)
            }
        }
    }

    companion object {
        val OPERATION_ID = "a161c71e8034a5e8b99b388e9e063e97ca56bd39260d7f4f0294f15444c5d6bc"
        /**
         * The selection set must match the FIELDS arrays in names and nesting; a field missing
         * from it leaves a !! read with null and makes parsing throw.
         */
        val QUERY_DOCUMENT = ce7.a(
                "query AccountTheme {\n  my {\n    __typename\n    settings {\n      __typename\n      vip {\n        __typename\n        active\n        themeId\n      }\n    }\n  }\n}"
        )

        /**
         * The name "AccountTheme" returned here matches the operation name inside QUERY_DOCUMENT.
         */
        val OPERATION_NAME = object : gk6 {
            override fun name() = "AccountTheme"
        }
    }
}
