/*
 * Describes the ProfileThemeInfo GraphQL query, which sends a userId string and reads back that
 * user's __typename and optional themeId. The query object supplies its name, query text and
 * variables. The variables are given both as a map and through VariablesMarshaller, which pairs
 * userId with CustomType.USERID to match the UserId! type in the query text. Parsing starts at
 * DataMapper, which calls Data.invoke; that reads the user field and builds User from a nested
 * reader. Both user and themeId are nullable, and the equality, hashing and marshalling code
 * allows for that throughout.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import java.io.IOException
import okio.ByteString
import ru.lorrevio.client.api.ql.type.CustomType
import unnamed.ak6
import unnamed.be7
import unnamed.bx7
import unnamed.ce7
import unnamed.cx7
import unnamed.f25
import unnamed.fx7
import unnamed.g25
import unnamed.gk6
import unnamed.gx7
import unnamed.hk6

class ProfileThemeInfoQuery(userId: String) : be7<ProfileThemeInfoQuery.Data, ProfileThemeInfoQuery.Data,
    ak6.a> {
    val userId = userId

    override fun name(): gk6 {
        return operationName
    }

    override fun e(): String {
        return "b76adfa564b0057022c3fe4834bef95d6649001746d56a6213a315728cf47442"
    }

    override fun d(
            autoPersistQueries: Boolean,
            withQueryDocument: Boolean,
            scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        return hk6.a(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    override fun b(): String {
        return queryDocument
    }

    override fun f(): ak6.a {
        return variables
    }

    override fun a(): bx7<Data> {
        return DataMapper()
    }

    @Transient
    private val variables: ak6.a = object : ak6.a() {
        override fun c(): Map<String, Any> {
            val valueMap = mutableMapOf<String, Any>()
            // The key must match the $userId variable declared in queryDocument and the key
            // written by VariablesMarshaller.
            valueMap["userId"] = userId

            return valueMap
        }

        override fun b(): f25 {
            // The marshaller receives the outer query rather than a copied value, so it reads the
            // same userId as the map above.
            return VariablesMarshaller(this@ProfileThemeInfoQuery)
        }
    }

    class DataMapper : bx7<Data> {
        override fun a(responseReader: fx7): Data {
            return Data.invoke(responseReader)
        }
    }

    /**
     * Data is both the parsed type and the exposed type, so the result is returned untouched, null
     * included.
     */
    override fun c(data: Data?): Data? {
        return data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileThemeInfoQuery) return false

        if (userId != other.userId) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing on userId alone is consistent with equals, so queries for the same user land in
        // the same bucket.
        return userId.hashCode()
    }

    override fun toString(): String {
        return "ProfileThemeInfoQuery(userId=$userId)"
    }

    companion object {
        val operationName = object : gk6 {
            override fun name(): String {
                return "ProfileThemeInfo"
            }

        }
        /**
         * trimMargin removes the | prefixes, and ${"$"} keeps $userId as literal GraphQL text
         * rather than a Kotlin template.
         */
        val queryDocument = ce7.a("""query ProfileThemeInfo(${"$"}userId: UserId!) {
              |  user(userId: ${"$"}userId) {
              |    __typename
              |    themeId
              |  }
              |}
            """.trimMargin())
    }

    class VariablesMarshaller(private val query: ProfileThemeInfoQuery) : f25 {
        @Throws(IOException::class)
        override fun a(writer: g25) {
            // The map view holds the raw String, while this path passes CustomType.USERID
            // alongside it, pairing the value with the UserId scalar declared in queryDocument.
            writer.c("userId", CustomType.USERID, query.userId)
        }
    }

    class User(val __typename: String, val themeId: Int?) {

        fun marshaller(): cx7 {
            return object : cx7 {
                override fun a(writer: gx7) {
                    writer.b(Companion.fields[0], __typename)
                    // themeId is passed through as is, so a null theme is written as null rather
                    // than being skipped.
                    writer.c(Companion.fields[1], themeId)
                }
            }
        }

        companion object {
            /**
             * Index 0 holds the required __typename and index 1 holds the themeId; invoke and the
             * marshaller both depend on this order.
             */
            val fields =
                    arrayOf<ResponseField>(com.apollographql.apollo.api.ResponseField.g.i(
                            "__typename",
                            "__typename",
                            null,
                            false,
                            null
                    ),
                            com.apollographql.apollo.api.ResponseField.g.f(
                                    "themeId",
                                    "themeId",
                                    null,
                                    true,
                                    null
                            )
                    )

            operator fun invoke(reader: fx7): User {
                return User(
                        __typename = reader.i(fields[0]!!)!!,
                        themeId = reader.b(fields[1]!!)
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is User) return false

            if (__typename != other.__typename) return false
            if (themeId != other.themeId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = __typename.hashCode()
            // A null themeId contributes 0. For example, a User whose themeId is null hashes to 31
            // times its typename's hash.
            result = 31 * result + (themeId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "User(__typename=$__typename, themeId=$themeId)"
        }
    }

    class Data(val user: User?) : ak6.c {
        override fun a(): cx7 {
            return object : cx7 {
                override fun a(writer: gx7) {
                    // A null user is written as an explicit null object rather than being left
                    // out.
                    writer.f(
                            Companion.fields[0],
                            if (user != null) user.marshaller() else null
                    )
                }
            }
        }

        companion object {
            /**
             * The argument map binds the user field's userId argument to the query variable
             * $userId.
             */
            val fields =
                    arrayOf<ResponseField>(ResponseField.g.h(
                            "user",
                            "user",
                            mapOf(
                                    "userId" to
                                    mapOf("kind" to "Variable", "variableName" to "userId")
                            ),
                            true,
                            null
                    ))

            operator fun invoke(reader: fx7): Data {
                return Data(
                        user = reader.c<User>(Companion.fields[0]!!) { reader ->
                            User(
                                    reader
                            )
                        }
                )
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (user != other.user) return false

            return true
        }

        override fun hashCode(): Int {
            // A null user hashes to 0, which keeps hashCode in step with equals treating two null
            // users as equal.
            return user?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "Data(user=$user)"
        }

    }
}
