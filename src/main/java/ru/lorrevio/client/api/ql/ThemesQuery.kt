/*
 * Models a GraphQL query named Themes that fetches the tree ui → options → userSettings → themes,
 * where each theme carries a type name, an integer id and a pngUrl string. The outer class
 * supplies the query text, an empty variable set, a fixed operation id and the operation name, and
 * produces its serialized form through QuerySerializer. Parsing runs top-down: DataMapper calls
 * Data.map, which calls Ui.map, then Options.map, then UserSettings.map, which calls Theme.map for
 * each list item. Each step reads its own fields array by index. Writing goes the same way through
 * each class's marshaller, so the order of entries in every fields array must match the indexes
 * used in map and marshaller.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import unnamed.Operation
import unnamed.OperationName
import unnamed.Query
import unnamed.QueryDocumentFormatter
import unnamed.QuerySerializer
import unnamed.ResponseFieldMapper
import unnamed.ResponseFieldMarshaller
import unnamed.ResponseReader

/**
 * Query Themes
 * Response fields
 * <pre>
 * ui
 * __typename
 * options
 * __typename
 * userSettings
 * __typename
 * themes
 * __typename
 * id
 * pngUrl
 * </pre>
 */
class ThemesQuery: Query<ThemesQuery.Data, ThemesQuery.Data, Operation.Variables> {

    /**
     * The id is a constant, so every ThemesQuery instance reports the same value; nothing
     * per-instance goes into it because the query has no variables.
     */
    override fun operationId(): String {
        return "e1376edcfb900e3ea95af904efed402b4069866fa3d6973242610741634dbaad"
    }

    /**
     * The response type and the wrapped type are both Data, so the value passes through unchanged,
     * null included.
     */
    override fun wrapData(data: Data?): Data? {
        return data
    }

    /**
     * The query declares no arguments, so the shared EMPTY_VARIABLES object is returned.
     */
    override fun variables(): Operation.Variables {
        return Operation.EMPTY_VARIABLES
    }

    override fun queryDocument(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Each call builds a new DataMapper, which delegates to Data.map to build the root object.
     */
    override fun a(): ResponseFieldMapper<Data> {
        return DataMapper()
    }

    override fun d(
        autoPersistQueries: Boolean,
        withQueryDocument: Boolean,
        scalarTypeAdapters: ScalarTypeAdapters
    ): ByteString {
        // Both flags and the scalar adapters go to QuerySerializer unchanged, together with this
        // query.
        return QuerySerializer.serialize(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
    }

    /**
     * Root of the response; ui is non-null, so a response that yields no ui fails in map at the !!
     * check.
     */
    class Data(val ui: Ui) : Operation.Data {

        /**
         * Writes only the ui entry at fields[0] and leaves the nested content to Ui.marshaller.
         */
        override fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller(
                { writer -> writer.f(fields[0], ui.marshaller()) }
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Data) {
                return false
            }

            // Equality is structural over the whole ui tree, so two separately parsed responses
            // with equal content compare equal.
            return ui == other.ui
        }

        override fun hashCode(): Int {
            // Uses ui alone, which keeps the hash consistent with equals.
            return ui.hashCode()
        }

        override fun toString(): String {
            return "Data(ui=$ui)"
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.h("ui", "ui", null, false, null))

            /**
             * Passes the nested reader to Ui.map; a null result throws a NullPointerException at
             * !! rather than building a Data with no ui.
             */
            fun map(reader: ResponseReader): Data {
                return Data(
                    ui = reader.c(fields[0]) { value -> Ui.map(value) }!!
                )
            }
        }
    }

    /** UI related fields */
    class Ui(val typename: String, val options: Options) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller(
                { writer ->
                    writer.b(fields[0], typename)
                    // __typename is written before options, the same index order used by fields
                    // and by map.
                    writer.f(fields[1], options.marshaller()) })
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Ui) {
                return false
            }

            if (this.typename != other.typename) {
                return false
            }

            return this.options == other.options
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            // Standard 31-multiplier combination; for example, a typename hash of 5 and an options
            // hash of 7 give 5 * 31 + 7 = 162.
            result = result * 31 + options.hashCode()
            return result
        }

        override fun toString(): String {
            return "Ui(__typename=$typename, options=$options)"
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.i("__typename", "__typename", null, false, null),
                ResponseField.h("options", "options", null, false, null))

            /**
             * Both entries are required: a null __typename or a null options value throws at !!.
             */
            fun map(reader: ResponseReader): Ui {
                return Ui(reader.i(fields[0])!!,
                    reader.c(fields[1]) { value -> Options.map(value) }!!
                )
            }
        }
    }

    /**
     * Middle layer between Ui and UserSettings, with the same shape as Ui but holding userSettings
     * in place of options.
     */
    class Options(val typename: String, val userSettings: UserSettings) {

        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller(
                { writer ->
                    writer.b(fields[0], typename)
                    writer.f(fields[1], userSettings.marshaller()) })
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Options) {
                return false
            }

            if (typename != other.typename) {
                return false
            }

            return userSettings == other.userSettings
        }

        override fun hashCode(): Int {
            var result = typename.hashCode()
            result = result * 31 + userSettings.hashCode()
            return result
        }

        override fun toString(): String {
            return "Options(__typename=$typename, userSettings=$userSettings)"
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.i("__typename", "__typename", null, false, null),
                ResponseField.h("userSettings", "userSettings", null, false, null))

            /**
             * Index 0 is the type name and index 1 the nested settings; either one being null
             * throws at !!.
             */
            fun map(reader: ResponseReader): Options {
                return Options(reader.i(fields[0])!!,
                    reader.c(fields[1]) {value -> UserSettings.map(value) }!!
                    )
            }
        }
    }

    /**
     * Holds the theme list; after map it contains no null items, though it may be empty.
     */
    class UserSettings(val typename: String, val themes: List<Theme>) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller(
                { writer ->
                    writer.b(fields[0], typename)
                    // The list goes through a callback that writes each Theme with its own
                    // marshaller; the safe call skips iteration if the callback receives null.
                    writer.h(fields[1], themes) { list, listItemWriter ->
                        list?.forEach {
                            themes ->  listItemWriter.d(themes.marshaller())
                        }
                    }
                }
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is UserSettings) {
                return false
            }

            if (typename != other.typename) {
                return false
            }

            // List equality compares items in order, so the same themes in a different order are
            // not equal.
            return themes == other.themes

        }

        override fun hashCode(): Int {

            var result = typename.hashCode()
            result = result * 31 + themes.hashCode()
            return result
        }

        override fun toString(): String {
            return "UserSettings(__typename=$typename, themes=$themes)"
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.i("__typename", "__typename", null, false, null),
                ResponseField.g("themes", "themes", null, false, null))

            /**
             * Every list item is built by Theme.map. The !! then rejects a null list, and map {
             * it!! } rejects any null item, so a single null theme fails the whole parse rather
             * than being dropped. An empty list passes and gives an empty themes.
             */
            fun map(reader: ResponseReader): UserSettings {
                return UserSettings(
                    reader.i(fields[0])!!,
                    reader.a(fields[1]) { listItemReader ->
                        listItemReader.e { reader ->
                            Theme.map(reader)
                        }
                    }!!.map { it!! }
                )
            }
        }
    }

    /**
     * Leaf of the tree; all three values are required and are set once at construction.
     */
    class Theme(val typename: String, val id: Int, val pngUrl: String) {
        fun marshaller(): ResponseFieldMarshaller {
            return ResponseFieldMarshaller(
                { writer ->
                    writer.b(fields[0], typename)
                    writer.c(fields[1], id)
                    writer.b(fields[2], pngUrl)
                })
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }

            if (other !is Theme) {
                return false
            }

            if (typename != other.typename) {
                return false
            }

            if (id != other.id) {
                return false
            }

            return pngUrl == other.pngUrl

        }

        override fun hashCode(): Int {

            var result = typename.hashCode()
            // On the JVM, Int.hashCode is the value itself, so an id of 3 adds exactly 3 after the
            // typename hash is multiplied by 31.
            result = result * 31 + id.hashCode()
            result = result * 31 + pngUrl.hashCode()

            return result
        }

        override fun toString(): String {
            return "Theme(__typename=$typename, id=$id, pngUrl=$pngUrl)"
        }

        companion object {
            val fields: Array<ResponseField> = arrayOf(
                ResponseField.i("__typename", "__typename", null, false, null),
                ResponseField.f("id", "id", null, false, null),
                ResponseField.i("pngUrl", "pngUrl", null, false, null))

            /**
             * Indexes 0, 1 and 2 map to typename, id and pngUrl, in the same order as the query
             * selection; each one is required and throws at !! when null.
             */
            fun map(reader: ResponseReader): Theme {
                return Theme(reader.i(fields[0])!!,
                    reader.b(fields[1])!!,
                    reader.i(fields[2])!!)
            }
        }
    }

    /**
     * Private adapter with no state, returned by a().
     */
    private class DataMapper: ResponseFieldMapper<Data> {
        override fun a(responseReader: ResponseReader): Data {
            return Data.map(responseReader)
        }
    }

    /**
     * Returns the shared companion object, so every instance reports the same name.
     */
    override fun name(): OperationName {
        return operation
    }

    companion object {
        /**
         * The text is formatted once, when the companion initializes. Its selections mirror the
         * nested fields arrays, so a field added here is only parsed if it also gets an entry in
         * fields, map and marshaller.
         */
        val QUERY_DOCUMENT: String = QueryDocumentFormatter.format("query Themes {\n" +
                "  ui {\n" +
                "    __typename\n" +
                "    options {\n" +
                "      __typename\n" +
                "      userSettings {\n" +
                "        __typename\n" +
                "        themes {\n" +
                "          __typename\n" +
                "          id\n" +
                "          pngUrl\n" +
                "        }\n" +
                "      }\n" +
                "    }\n" +
                "  }\n" +
                "}")

        val operation: OperationName = object : OperationName {
            // The literal matches the query name declared in QUERY_DOCUMENT.
            override fun name(): String = "Themes"
        }
    }
}
