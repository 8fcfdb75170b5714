/*
 * Defines a GraphQL query with no variables that fetches the current user's travel atlas through a
 * single TravelFragment. That fragment selects each visited country's id, isoCode and name, along
 * with the visit date, a visible flag and a total count. adapter() decodes the reply into Data →
 * My → TravelAtlas, and TravelAtlas wraps the fragment data beside __typename.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.MyTravelQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.fragment.TravelFragment
import ru.lorrevio.client.api.ql.selections.MyTravelQuerySelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
class MyTravelQuery : Query<MyTravelQuery.Data> {
  // The query has no variables, so every instance is equal to any other.
  override fun equals(other: Any?): Boolean = other != null && other::class == MyTravelQuery::class

  override fun hashCode(): Int = MyTravelQuery::class.hashCode()

  override fun id(): String = 
      "052e89605434d6c9a49db0c88831ea31085842cb2ae21e52316314d22339f486"

  override fun name(): String = "MyTravelQuery"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * The body is empty; limit 200 and a null cursor are fixed in the document, so there are no
   * variables to serialize.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override
      fun adapter(): Adapter<Data> = MyTravelQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = 
      CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  ).
      selections(MyTravelQuerySelections.mySelections).
      build()

  data class Data(
    val my: My
  ) : Query.Data

  data class My(
    val travelAtlas: TravelAtlas
  )

  /**
   * travelFragment carries all the country data; this wrapper adds only the __typename the
   * document requests alongside the spread.
   */
  data class TravelAtlas(
    val __typename: String,
    val travelFragment: TravelFragment
  )

  companion object {
    /**
     * visitedCountriesCount is selected next to the node list, so a caller can compare it with the
     * number of nodes to tell whether the 200-node limit cut the list short, for example a count
     * of 230 against 200 nodes.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query MyTravelQuery { my { travelAtlas { __typename ...TravelFragment } } }  fragment T" +
        "ravelFragment on MyTravelAtlas { visitedCountries { visitedCountries(after: null, limit" +
        ": 200) { nodes { country { id isoCode name } date visible } } visitedCountriesCount } }"
  }


}
