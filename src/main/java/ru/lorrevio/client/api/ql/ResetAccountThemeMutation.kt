/*
 * Describes a GraphQL mutation with no variables that resets the account theme and maps its one
 * nested result. The companion object holds the operation text, name and id, which b(), name() and
 * e() return. Parsing runs from DataMapper into Data.invoke, which reads the vipSettingsResetTheme
 * object through VipSettingsResetTheme.invoke. Writing runs back through Data.a() and
 * marshaller(). Both read and write look up RESPONSE_FIELDS entries by index, so their order
 * matters.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import unnamed.ak6
import unnamed.bx7
import unnamed.ce7
import unnamed.cx7
import unnamed.fx7
import unnamed.gk6
import unnamed.gx7
import unnamed.hk6
import unnamed.r36

class ResetAccountThemeMutation : r36<ResetAccountThemeMutation.Data, ResetAccountThemeMutation.Data, ak6.a> {

    override fun b(): String {
        return OPERATION_DOCUMENT
    }

    override fun e(): String {
        return OPERATION_ID
    }

    override fun name(): gk6 {
        return OPERATION_NAME
    }

    /**
     * Returns the parsed data unchanged, which is why Data is both the first and second type
     * argument.
     */
    override fun c(data: Data?): Data? {
        return data
    }

    override fun a(): bx7<Data> {
        return DataMapper()
    }

    /**
     * Passes this operation and the flags unchanged to hk6.a to build the request body.
     */
    override fun d(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
        return hk6.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun f(): ak6.a {
        return ak6.b_3
    }

    data class Data(val vipSettingsResetTheme: VipSettingsResetTheme): ak6.c {
        override fun a(): cx7 {
            return object : cx7 {
                override fun a(writer: gx7) {
                    // Writes the nested object under the only response field, leaving its contents
                    // to the child's marshaller.
                    writer.f(RESPONSE_FIELDS[0], vipSettingsResetTheme.marshaller())
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.g.h(
                    "vipSettingsResetTheme",
                    "vipSettingsResetTheme",
                    null,
                    false,
                    null
                )
            )

            @Suppress("UNCHECKED_CAST")
            operator fun invoke(reader: fx7): Data {
                // The !! throws when the reader yields null, so a response without
                // vipSettingsResetTheme fails here instead of producing a Data.
                return Data(
                    reader.c(RESPONSE_FIELDS[0], { reader -> VipSettingsResetTheme.invoke(reader) }
                    )!! as VipSettingsResetTheme
                )
            }
        }
    }

    data class VipSettingsResetTheme(val __typename: String, val mutationId: String) {
        fun marshaller(): cx7 {
            return object : cx7 {
                override fun a(writer: gx7) {
                    // Follows RESPONSE_FIELDS order: index 0 is __typename and index 1 is
                    // mutationId.
                    writer.b(RESPONSE_FIELDS[0], __typename)
                    writer.b(RESPONSE_FIELDS[1], mutationId)
                }
            }
        }

        companion object {
            val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
                ResponseField.g.i(
                    "__typename",
                    "__typename",
                    null,
                    false,
                    null
                ),
                ResponseField.g.i(
                    "mutationId",
                    "mutationId",
                    null,
                    false,
                    null
                )
            )

            operator fun invoke(reader: fx7): VipSettingsResetTheme {
                // If either string field is missing, !! throws, because both properties are
                // non-null.
                return VipSettingsResetTheme(
                    reader.i(RESPONSE_FIELDS[0])!!,
                    reader.i(RESPONSE_FIELDS[1])!!
                )
            }
        }
    }

    companion object {
        val OPERATION_NAME = object : gk6 {
            override fun name(): String {
                return "ResetAccountTheme"
            }
        }

        /**
         * Built from mutation text that declares no variables, then passed through ce7.a before
         * b() returns it.
         */
        val OPERATION_DOCUMENT: String = ce7.a(
            "mutation ResetAccountTheme {\n" +
                    "  vipSettingsResetTheme {\n" +
                    "    __typename\n" +
                    "    mutationId\n" +
                    "  }\n" +
                    "}"
        )

        const val OPERATION_ID: String = "fdcf87431f7a9eff74f839cadb7c9677e1eb85f56b319726daaab2bb98b53cbf"
    }
}
