/*
 * Describes a GraphQL query with no variables that reads my.travelAtlas through a chain of
 * fragments down to each visited country's isoCode and name. The response adapter builds Data,
 * TravelAtlas keeps the fragment result next to __typename, and rootField() gives Apollo the
 * selection tree to walk.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.TravelsQuery_ResponseAdapter
import ru.lorrevio.client.api.ql.fragment.MyTravelAtlasFragment
import ru.lorrevio.client.api.ql.selections.TravelsQuerySelections

class TravelsQuery : Query<TravelsQuery.Data> {
  override fun id(): String = "cbdb04bba80cb749645385f1d6ebcb6f465feec1a18f0fddb2032633882fd454"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "TravelsQuery"

  override fun adapter(): Adapter<Data> = TravelsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = ru.lorrevio.client.api.ql.type.Query.type
  ).selections(
    selections = TravelsQuerySelections.mySelections
  ).build()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaultValues: Boolean) {
  }

  // The query has no variables, so all instances are equal.
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == TravelsQuery::class.java

  override fun hashCode(): Int = TravelsQuery::class.hashCode()


  public data class Data(
    val my: My,
  ) : Query.Data

  public data class My(
    val travelAtlas: TravelAtlas,
  )

  /**
   * __typename is requested explicitly beside the fragment spread, and myTravelAtlasFragment is
   * non-nullable, so the fragment's fields are read from this same object.
   */
  public data class TravelAtlas(
    val __typename: String,
    public val myTravelAtlasFragment: MyTravelAtlasFragment,
  )

  public companion object {
    /**
     * The fragments nest: MyTravelAtlasFragment spreads MyVisitedCountriesFragment, which asks for
     * the first page (after: null) of at most 200 visited countries, and each node goes through
     * MyVisitedCountryFragment into MyCountryFragment. An atlas of 250 countries therefore comes
     * back with no more than 200 nodes.
     */
    public val OPERATION_DOCUMENT: String
      get() = "query TravelsQuery { my { travelAtlas { __typename ...MyTravelAtlasFragment } } }  fragment MyCountryFragment on Country { isoCode name }  fragment MyVisitedCountryFragment on MyTravelAtlasVisitedCountry { country { __typename ...MyCountryFragment } }  fragment MyVisitedCountriesFragment on MyTravelAtlasVisitedCountries { visitedCountries(after: null, limit: 200) { nodes { __typename ...MyVisitedCountryFragment } } }  fragment MyTravelAtlasFragment on MyTravelAtlas { visitedCountries { __typename ...MyVisitedCountriesFragment } }"
  }
}
