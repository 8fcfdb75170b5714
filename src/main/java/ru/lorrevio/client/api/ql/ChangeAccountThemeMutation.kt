/*
 * Describes one GraphQL mutation, ChangeAccountTheme, which sends an integer themeId and reads
 * back the vipSettingsChangeTheme object's __typename and mutationId. The operation object
 * supplies its name, query text and variables. The variables are available both as a map and
 * through VariablesMarshaller, and both read themeId from the same instance. Response parsing
 * starts at DataMapper, goes through Data's companion invoke and then builds
 * VipSettingsChangeTheme from a nested reader. The marshaller methods walk the same fields arrays
 * in the same order to write a Data back out, so each array index must stay aligned with the reads
 * and writes that use it.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.io.IOException
import okio.ByteString
import unnamed.ak6
import unnamed.bx7
import unnamed.ce7
import unnamed.cx7
import unnamed.f25
import unnamed.fx7
import unnamed.g25
import unnamed.gk6
import unnamed.gx7
import unnamed.hk6
import unnamed.r36

class ChangeAccountThemeMutation(themeId: Int) : r36<ChangeAccountThemeMutation.Data, ChangeAccountThemeMutation.Data, ak6.a> {
    val themeId = themeId

    override fun name(): gk6 {
        return operationName
    }

    override fun e(): String {
        return "4daef133637cc92cd3bbff93df99563caed601e3cb28e24aa39fe42f706cbea0"
    }

    /**
     * Data serves as both the parsed type and the exposed type, so the result is passed through
     * unchanged, including null.
     */
    override fun c(data: Data?): Data? {
        return data
    }

    override fun d(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return hk6.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun a(): bx7<Data> {
        return DataMapper()
    }

    override fun b(): String {
        return queryDocument
    }

    override fun f(): ak6.a {
        return variables
    }

    /**
     * Equality rests on themeId alone, so two mutations built with the same theme id are
     * interchangeable.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChangeAccountThemeMutation) return false

        if (themeId != other.themeId) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses themeId itself as the hash, which is consistent with equals; for example, themeId 7
        // hashes to 7.
        return themeId
    }

    override fun toString(): String {
        return "ChangeAccountThemeMutation(themeId=$themeId)"
    }

    @Transient
    private val variables: ak6.a = object : ak6.a() {
        override fun c(): Map<String, Any> {
            val valueMap = mutableMapOf<String, Any>()
            // The key must match the $themeId name declared in queryDocument and the key written
            // by VariablesMarshaller.
            valueMap["themeId"] = themeId

            return valueMap
        }


        override fun b(): f25 {
            return VariablesMarshaller(this@ChangeAccountThemeMutation)
        }
    }

    class VipSettingsChangeTheme(
        val __typename: String,
        val mutationId: String
    ) {
        fun marshaller(): cx7 {
            return object : cx7 {
                override fun a(writer: gx7) {
                    // Writes in fields order, with __typename at index 0 and mutationId at index
                    // 1, mirroring the reads in invoke.
                    writer.b(Companion.fields[0], __typename)
                    writer.b(Companion.fields[1], mutationId)
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VipSettingsChangeTheme) return false

            if (__typename != other.__typename) return false
            if (mutationId != other.mutationId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            result = 31 * result + mutationId.hashCode()
            return result
        }

        override fun toString(): String {
            return "VipSettingsChangeTheme(__typename=$__typename, mutationId=$mutationId)"
        }


        companion object {
            val fields = arrayOf<ResponseField>(
                com.apollographql.apollo.api.ResponseField.g.i("__typename", "__typename", null, false, null),
                com.apollographql.apollo.api.ResponseField.g.i("mutationId", "mutationId", null, false, null)
            )

            operator fun invoke(reader: fx7): VipSettingsChangeTheme {
                // Both reads are asserted with !!, so a missing __typename or mutationId throws a
                // NullPointerException instead of producing a half-filled object.
                val __typename = reader.i(Companion.fields[0]!!)!!
                val mutationId = reader.i(Companion.fields[1]!!)!!
                return VipSettingsChangeTheme(__typename, mutationId)
            }
        }


    }

    class Data(
        val vipSettingsChangeTheme: VipSettingsChangeTheme
    ) : ak6.c {


        override fun a(): cx7 {
            return object : cx7 {
                override fun a(writer: gx7) {
                    // Writes the single nested field by handing over the child's own marshaller,
                    // so the child controls its own field order.
                    writer.f(Companion.fields[0],vipSettingsChangeTheme.marshaller())
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (vipSettingsChangeTheme != other.vipSettingsChangeTheme) return false

            return true
        }

        override fun hashCode(): Int {
            return vipSettingsChangeTheme.hashCode()
        }

        override fun toString(): String {
            return "Data(vipSettingsChangeTheme=$vipSettingsChangeTheme)"
        }

        companion object {
            /**
             * The argument map binds this field's themeId argument to the operation variable of
             * the same name, tying the field to queryDocument and the variables map.
             */
            val fields = arrayOf<ResponseField>(ResponseField.g.h(
                "vipSettingsChangeTheme",
                "vipSettingsChangeTheme",
                mapOf("themeId" to mapOf("kind" to "Variable", "variableName" to "themeId")),
                false,
                null
            ))

            operator fun invoke(reader: fx7): Data {
                // The nested reader is passed to VipSettingsChangeTheme's invoke. The trailing !!
                // makes an absent object fail here, because Data requires a non-null value.
                return Data(vipSettingsChangeTheme = reader.c<VipSettingsChangeTheme>(Companion.fields[0]!!) { reader ->
                    ChangeAccountThemeMutation.VipSettingsChangeTheme(reader)
                }!!
                )
            }


        }
    }

    class DataMapper : bx7<Data> {
        override fun a(responseReader: fx7): Data {
            return Data.invoke(responseReader)
        }
    }


    class VariablesMarshaller(private val mutation: ChangeAccountThemeMutation) : f25 {
        @Throws(IOException::class)
        override fun a(writer: g25) {
            // Writes the same key and value as the variables map, so both ways of sending
            // variables carry identical content.
            writer.b("themeId", mutation.themeId)
        }
    }

    companion object {
        val operationName = object : gk6 {
            override fun name(): String {
                return "ChangeAccountTheme"
            }
        }

        /**
         * trimMargin strips each line up to its | prefix. ${"$"} emits a literal dollar sign, so
         * $themeId stays GraphQL text instead of becoming a Kotlin template.
         */
        val queryDocument = ce7.a("""mutation ChangeAccountTheme(${"$"}themeId: Int!) {
              |  vipSettingsChangeTheme(themeId: ${"$"}themeId) {
              |    __typename
              |    mutationId
              |  }
              |}
            """.trimMargin())
    }

}
