/*
 * Defines a GraphQL query with no variables that fetches the account's VIP state and theme id,
 * plus the list of available themes with their image URLs. Server data enters through
 * responseFieldMapper, which builds Data and then, top-down, My → Settings → Vip and Ui → Options
 * → UserSettings → Theme. Each class reads its own FIELDS array by index from a ResponseReader,
 * and its marshaller writes the same fields back in the same index order. The operation id,
 * minified query text and name are constants in the outer companion object, and composeRequestBody
 * hands this query to OperationRequestBodyComposer to build the request bytes.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import okio.ByteString
import unnamed.Operation
import unnamed.OperationName
import unnamed.OperationRequestBodyComposer
import unnamed.Query
import unnamed.QueryDocumentMinifier
import unnamed.ResponseFieldMapper
import unnamed.ResponseFieldMarshaller
import unnamed.ResponseReader
import unnamed.ResponseWriter

/**
 * Data serves as both the raw and the wrapped result type, and wrapData returns its argument
 * unchanged, so callers receive exactly what the mapper produced, including null.
 */
class AccountThemeInfoQuery : Query<AccountThemeInfoQuery.Data, AccountThemeInfoQuery.Data, Operation.Variables>
    {
  /**
   * Returns the companion constant, so every instance reports the same id regardless of state.
   */
  override fun operationId(): String = OPERATION_ID

  override fun queryDocument(): String = QUERY_DOCUMENT

  override fun name(): OperationName = OPERATION_NAME

  /**
   * The query declares no variables, so the shared empty Variables instance is returned.
   */
  override fun variables(): Operation.Variables  = Operation.EMPTY_VARIABLES

  /**
   * A new mapper object is created on each call; it delegates to Data's companion invoke, which
   * drives the whole nested read.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> = object : ResponseFieldMapper<Data> {
    override fun map(responseReader: ResponseReader): Data = Data(responseReader)
  }

  override fun wrapData(data: Data?): Data? = data

  /**
   * Both flags are forwarded as given; which parts end up in the returned ByteString is decided by
   * OperationRequestBodyComposer, not here.
   */
  override fun composeRequestBody(
          autoPersistQueries: Boolean,
          withQueryDocument: Boolean,
          scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument,
          scalarTypeAdapters)

  /**
   * Root of the result tree: both properties are non-null, and invoke enforces this with !!, so a
   * missing my or ui object throws NullPointerException while reading.
   */
  data class Data(
          val my: My,
          val ui: Ui
  ) :
          Operation.Data {
    override fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          // Each value is paired with FIELDS by index, so the order of these writes must match the
          // FIELDS array and the reads in invoke.
          writer.writeObject(FIELDS.get(0), my.marshaller())
          writer.writeObject(FIELDS.get(1), ui.marshaller())
        }
      }
    }

    companion object {
      /**
       * Index 0 is my and index 1 is ui; marshaller and invoke both depend on these positions.
       */
      private val FIELDS = arrayOf(
              ResponseField.g.h("my", "my", null, false, null),
              ResponseField.g.h("ui", "ui", null, false, null)
              )

      /**
       * The operator invoke lets Data(reader) be called like a constructor; each nested object is
       * built by passing its reader to the child class's own invoke.
       */
      operator fun invoke(reader: ResponseReader): Data {
        return Data(
                my = reader.readObject<My>(FIELDS.get(0), { reader ->
                  My(reader)
                })!!,
                ui = reader.readObject<Ui>(FIELDS.get(1), { reader ->
                  Ui(reader)
                })!!
        )
      }
    }
  }

  /**
   * __typename is read and written like any other string field, so it round-trips unchanged
   * alongside settings.
   */
  data class My(
          val __typename: String,
          val settings: Settings
  )  {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS.get(0), __typename)
          writer.writeObject(FIELDS.get(1), settings.marshaller())
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
              ResponseField.g.i("__typename", "__typename", null, false, null),
              ResponseField.g.h("settings", "settings", null, false, null)
              )

      operator fun invoke(reader: ResponseReader): My {
        return My(
                __typename = reader.readString(FIELDS.get(0))!!,
                settings = reader.readObject<Settings>(FIELDS.get(1), { reader ->
                  Settings(reader)
                })!!
        )
      }
    }
  }

  data class Settings(
          val __typename: String,
          val vip: Vip
  )  {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS.get(0), __typename)
          writer.writeObject(FIELDS.get(1), vip.marshaller())
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
              ResponseField.g.i("__typename", "__typename", null, false, null),
              ResponseField.g.h("vip", "vip", null, false, null)
              )

      operator fun invoke(reader: ResponseReader): Settings {
        return Settings(
                __typename = reader.readString(FIELDS.get(0))!!,
                vip = reader.readObject<Vip>(FIELDS.get(1), { reader ->
                  Vip(reader)
                })!!
        )
      }
    }
  }

  /**
   * themeId is the only nullable field in the whole tree: invoke reads it without !!, so a null
   * themeId yields a Vip with themeId = null, while a null active still throws.
   */
  data class Vip(
          val __typename: String,
          val active: Boolean,
          val themeId: Int?
  )  {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS.get(0), __typename)
          writer.writeBoolean(FIELDS.get(1), active)
          // writeInt takes the nullable themeId as it stands, so a null is passed to the writer
          // instead of being skipped.
          writer.writeInt(FIELDS.get(2), themeId)
        }
      }
    }

    companion object {
      /**
       * Order is __typename, active, themeId, matching indices 0 to 2 used by both marshaller and
       * invoke.
       */
      private val FIELDS = arrayOf(
              ResponseField.g.i("__typename", "__typename", null, false, null),
              ResponseField.g.a("active", "active", null, false, null),
              ResponseField.g.f("themeId", "themeId", null, true, null)
              )

      operator fun invoke(reader: ResponseReader): Vip {
        return Vip(
                __typename = reader.readString(FIELDS.get(0))!!,
                active = reader.readBoolean(FIELDS.get(1))!!,
                themeId = reader.readInt(FIELDS.get(2))
        )
      }
    }
  }

  data class Ui(
          val __typename: String,
          val options: Options
  )  {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS.get(0), __typename)
          writer.writeObject(FIELDS.get(1), options.marshaller())
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
              ResponseField.g.i("__typename", "__typename", null, false, null),
              ResponseField.g.h("options", "options", null, false, null)
              )

      operator fun invoke(reader: ResponseReader): Ui {
        return Ui(
                __typename = reader.readString(FIELDS.get(0))!!,
                options = reader.readObject<Options>(FIELDS.get(1), { reader ->
                  Options(reader)
                })!!
        )
      }
    }
  }

  data class Options(
          val __typename: String,
          val userSettings: UserSettings
  )  {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS.get(0), __typename)
          writer.writeObject(FIELDS.get(1), userSettings.marshaller())
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
              ResponseField.g.i("__typename", "__typename", null, false, null),
              ResponseField.g.h("userSettings", "userSettings", null, false, null)
              )

      operator fun invoke(reader: ResponseReader): Options {
        return Options(
                __typename = reader.readString(FIELDS.get(0))!!,
                userSettings = reader.readObject<UserSettings>(FIELDS.get(1), { reader ->
                  UserSettings(reader)
                })!!
        )
      }
    }
  }

  /**
   * Holds the full themes list; nothing here links a Theme's id to Vip.themeId, so matching them
   * is left to callers.
   */
  data class UserSettings(
          val __typename: String,
          val themes: List<Theme>
  )  {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS.get(0), __typename)
          // Each Theme writes itself through its own marshaller, in list order; the null check
          // covers the lambda's parameter even though themes itself is non-null.
          writer.writeList(FIELDS.get(1), themes, { list, listItemWriter ->
            if (list != null) { for (item in list) { listItemWriter.writeObject(item.marshaller()) } }
          })
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
              ResponseField.g.i("__typename", "__typename", null, false, null),
              ResponseField.g.g("themes", "themes", null, false, null)
              )

      operator fun invoke(reader: ResponseReader): UserSettings {
        // Reading applies two null checks: !! on readList throws if the themes list itself is
        // absent, and map { it!! } then throws on the first null item, so a response of [Theme,
        // null] fails at index 1. An empty list passes both checks and yields an empty themes.
        return UserSettings(
                __typename = reader.readString(FIELDS.get(0))!!,
                // every list item is required
                themes = reader.readList<Theme>(FIELDS.get(1), { listItemReader ->
                  listItemReader.readObject<Theme>({ reader ->
                    Theme(reader)
                  })
                })!!.map { it!! }
        )
      }
    }
  }

  /**
   * id and pngUrl are both required; pngUrl is kept as the raw string from the response and is not
   * parsed or checked.
   */
  data class Theme(
          val __typename: String,
          val id: Int,
          val pngUrl: String
  )  {
    fun marshaller(): ResponseFieldMarshaller {
      return object : ResponseFieldMarshaller {
        override fun marshal(writer: ResponseWriter) {
          writer.writeString(FIELDS.get(0), __typename)
          writer.writeInt(FIELDS.get(1), id)
          writer.writeString(FIELDS.get(2), pngUrl)
        }
      }
    }

    companion object {
      private val FIELDS = arrayOf(
              ResponseField.g.i("__typename", "__typename", null, false, null),
              ResponseField.g.f("id", "id", null, false, null),
              ResponseField.g.i("pngUrl", "pngUrl", null, false, null)
              )

      operator fun invoke(reader: ResponseReader): Theme {
        return Theme(
                __typename = reader.readString(FIELDS.get(0))!!,
                id = reader.readInt(FIELDS.get(1))!!,
                pngUrl = reader.readString(FIELDS.get(2))!!
        )
      }
    }
  }

  companion object {
    /**
     * Returned unchanged by operationId(); it is a fixed value and is not computed from the query
     * text below.
     */
    const val OPERATION_ID: String =
        "fab29f5994b372e6f99b4bc5b31df49f7eff110ae9dc88534d165517e2a1dab9"

    /**
     * trimMargin strips the leading | markers, then minify runs once when the companion object
     * initializes, and queryDocument() returns that stored result. This selection set must list
     * the same fields, in the same nesting, that the data classes read, or the !! reads will throw
     * on the absent fields.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """
        |query AccountThemeInfo {
        |  my {
        |    __typename
        |    settings {
        |      __typename
        |      vip {
        |        __typename
        |        active
        |        themeId
        |      }
        |    }
        |  }
        |  ui {
        |    __typename
        |    options {
        |      __typename
        |      userSettings {
        |        __typename
        |        themes {
        |          __typename
        |          id
        |          pngUrl
        |        }
        |      }
        |    }
        |  }
        |}
        """.trimMargin()
    )

    /**
     * A single shared instance whose name() returns the operation name exactly as written after
     * the query keyword in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName  {
      override fun name(): String = "AccountThemeInfo"
    }
  }
}
