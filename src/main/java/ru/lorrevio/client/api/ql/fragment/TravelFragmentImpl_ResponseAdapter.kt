/*
 * Converts TravelFragment values to and from JSON, with one adapter object for each nested type.
 * Reading starts at the TravelFragment adapter and goes down through VisitedCountries,
 * VisitedCountries1, the Node list and Country. Each nested object is wrapped with obj(), and the
 * node array with list(). Every fromJson gathers fields into nullable locals while selectName
 * matches keys, then requires that each field was seen. Every toJson writes names and values in a
 * fixed order and never opens or closes an object itself, so the enclosing object must already be
 * open.
 */
package ru.lorrevio.client.api.ql.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj

object TravelFragmentImpl_ResponseAdapter {
  /**
   * Nothing in this file wraps this adapter with obj(), so the caller decides how the fragment's
   * surrounding object is entered and left.
   */
  object TravelFragment : Adapter<ru.lorrevio.client.api.ql.fragment.TravelFragment> {
    /**
     * The order of this list matters, because selectName reports a match as its index here and the
     * when branches below are keyed by those indices.
     */
    val RESPONSE_NAMES: List<String> = listOf("visitedCountries")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.TravelFragment {
      var _visitedCountries: ru.lorrevio.client.api.ql.fragment.TravelFragment.VisitedCountries? = null

      // If a key appears twice, the later value overwrites the earlier one. The loop ends on any
      // index that is not a branch.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _visitedCountries = VisitedCountries.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent key goes to missingField rather than producing a fragment with a null field.
      val visitedCountries = _visitedCountries ?: missingField(reader, "visitedCountries")
      return ru.lorrevio.client.api.ql.fragment.TravelFragment(
        visitedCountries = visitedCountries
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.TravelFragment) {
      writer.name("visitedCountries")
      VisitedCountries.obj().toJson(writer, customScalarAdapters, value.visitedCountries)
    }
  }

  object VisitedCountries : Adapter<ru.lorrevio.client.api.ql.fragment.TravelFragment.VisitedCountries> {
    /**
     * For example, the key "visitedCountriesCount" selects index 1 and is read with IntAdapter,
     * while "visitedCountries" selects index 0 and is read as a nested object.
     */
    val RESPONSE_NAMES: List<String> = listOf("visitedCountries", "visitedCountriesCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.TravelFragment.VisitedCountries {
      var _visitedCountries: ru.lorrevio.client.api.ql.fragment.TravelFragment.VisitedCountries1? = null
      var _visitedCountriesCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _visitedCountries = VisitedCountries1.obj().fromJson(reader, customScalarAdapters)
          // The count is read on its own, and nothing here compares it with the number of nodes.
          1 -> _visitedCountriesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val visitedCountries = _visitedCountries ?: missingField(reader, "visitedCountries")
      // Both fields are required: an object that has the nested list but no count fails here, even
      // though the list was parsed.
      val visitedCountriesCount = _visitedCountriesCount ?: missingField(reader, "visitedCountriesCount")
      return ru.lorrevio.client.api.ql.fragment.TravelFragment.VisitedCountries(
        visitedCountries = visitedCountries,
        visitedCountriesCount = visitedCountriesCount
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.TravelFragment.VisitedCountries) {
      // Writes the nested object first and then the count, regardless of the order the keys had
      // when read.
      writer.name("visitedCountries")
      VisitedCountries1.obj().toJson(writer, customScalarAdapters, value.visitedCountries)
      writer.name("visitedCountriesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.visitedCountriesCount)
    }
  }

  object VisitedCountries1 : Adapter<ru.lorrevio.client.api.ql.fragment.TravelFragment.VisitedCountries1> {
    val RESPONSE_NAMES: List<String> = listOf("nodes")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.TravelFragment.VisitedCountries1 {
      var _nodes: List<ru.lorrevio.client.api.ql.fragment.TravelFragment.Node>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array and applies the obj()-wrapped Node adapter to each element,
          // so an empty array gives an empty nodes list.
          0 -> _nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      val nodes = _nodes ?: missingField(reader, "nodes")
      return ru.lorrevio.client.api.ql.fragment.TravelFragment.VisitedCountries1(
        nodes = nodes
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.TravelFragment.VisitedCountries1) {
      writer.name("nodes")
      Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)
    }
  }

  object Node : Adapter<ru.lorrevio.client.api.ql.fragment.TravelFragment.Node> {
    /**
     * A key of "date" selects index 1 and "visible" selects index 2; the key order in the JSON
     * does not matter.
     */
    val RESPONSE_NAMES: List<String> = listOf("country", "date", "visible")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.TravelFragment.Node {
      var _country: ru.lorrevio.client.api.ql.fragment.TravelFragment.Country? = null
      var _date: String? = null
      var _visible: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _country = Country.obj().fromJson(reader, customScalarAdapters)
          // The date is kept as the raw string from the response and is not parsed or checked.
          1 -> _date = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _visible = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three are required, so an entry with a country and date but no "visible" key fails at
      // the third check.
      val country = _country ?: missingField(reader, "country")
      val date = _date ?: missingField(reader, "date")
      val visible = _visible ?: missingField(reader, "visible")
      return ru.lorrevio.client.api.ql.fragment.TravelFragment.Node(
        country = country,
        date = date,
        visible = visible
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.TravelFragment.Node) {
      writer.name("country")
      // The country is written as a nested object through the obj()-wrapped Country adapter, which
      // matches how fromJson reads it.
      Country.obj().toJson(writer, customScalarAdapters, value.country)
      writer.name("date")
      StringAdapter.toJson(writer, customScalarAdapters, value.date)
      writer.name("visible")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.visible)
    }
  }

  object Country : Adapter<ru.lorrevio.client.api.ql.fragment.TravelFragment.Country> {
    /**
     * Every country field is a plain string read by StringAdapter, and each one maps to its own
     * index.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "isoCode", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ru.lorrevio.client.api.ql.fragment.TravelFragment.Country {
      var _id: String? = null
      var _isoCode: String? = null
      var _name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _isoCode = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A country missing any of id, isoCode or name fails, and with it the enclosing node and the
      // whole list.
      val id = _id ?: missingField(reader, "id")
      val isoCode = _isoCode ?: missingField(reader, "isoCode")
      val name = _name ?: missingField(reader, "name")
      return ru.lorrevio.client.api.ql.fragment.TravelFragment.Country(
        id = id,
        isoCode = isoCode,
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ru.lorrevio.client.api.ql.fragment.TravelFragment.Country) {
      // Writes id, isoCode and name in that fixed order, matching RESPONSE_NAMES.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("isoCode")
      StringAdapter.toJson(writer, customScalarAdapters, value.isoCode)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
