/*
 * Defines a GraphQL query with no variables that fetches the current user's visited countries
 * through a chain of fragments. The reply decodes via adapter() into Data → My → TravelAtlas.
 * TravelAtlas keeps the __typename string and hands the rest of the object to
 * MyTravelAtlasFragment. The page size and cursor are literals in the text, so a caller cannot
 * request a different page through this class.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.MyTravelAtlasQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.fragment.MyTravelAtlasFragment
import ru.lorrevio.client.api.ql.selections.MyTravelAtlasQuerySelections

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName")
class MyTravelAtlasQuery : Query<MyTravelAtlasQuery.Data> {
  // The query has no variables, so every instance is equal to any other.
  override fun equals(other: Any?): Boolean = other != null && other::class == MyTravelAtlasQuery::class

  override fun hashCode(): Int = MyTravelAtlasQuery::class.hashCode()

  override fun id(): String = 
      "cd2f1d2a3a9104f9b6f8199287001d961a87a668f24a9f24f9e0abcace984650"

  override fun name(): String = "MyTravelAtlasQuery"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Nothing is written because the paging arguments (after: null, limit: 200) are fixed in the
   * document instead of being declared as variables.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
  }

  override
      fun adapter(): Adapter<Data> = MyTravelAtlasQuery_ResponseAdapter.Data.obj()

  /**
   * The selections built here must mirror the fragment chain in OPERATION_DOCUMENT so the
   * normalized cache stores the same fields the server sends.
   */
  override fun rootField(): CompiledField = 
      CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Query.type
  ).
      selections(MyTravelAtlasQuerySelections.mySelections).
      build()

  data class Data(
    val my: My
  ) : Query.Data

  data class My(
    val travelAtlas: TravelAtlas
  )

  /**
   * __typename is selected next to the fragment spread in the document. The fragment data itself
   * is non-null, so a reply missing it fails to decode.
   */
  data class TravelAtlas(
    val __typename: String,
    val myTravelAtlasFragment: MyTravelAtlasFragment
  )

  companion object {
    /**
     * The spreads nest four deep: MyTravelAtlasFragment → MyVisitedCountriesFragment →
     * MyVisitedCountryFragment → MyCountryFragment. Every definition in that chain must be present
     * in this string, since the server rejects a spread whose fragment is not defined.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query MyTravelAtlasQuery { my { travelAtlas { __typename ...MyTravelAtlasFragment } } } " +
        " fragment MyCountryFragment on Country { isoCode name }  fragment MyVisitedCountryFragm" +
        "ent on MyTravelAtlasVisitedCountry { country { __typename ...MyCountryFragment } }  fra" +
        "gment MyVisitedCountriesFragment on MyTravelAtlasVisitedCountries { visitedCountries(af" +
        "ter: null, limit: 200) { nodes { __typename ...MyVisitedCountryFragment } } }  fragment" +
        " MyTravelAtlasFragment on MyTravelAtlas { visitedCountries { __typename ...MyVisitedCou" +
        "ntriesFragment } }"
  }


}
