/*
 * Converts the JSON response of AccountCountersQuery into its typed data classes and back, with
 * one Apollo adapter object per nested response object. Reading starts at Data, which hands the
 * "my" object to My. My reads the balance and vip scalars and two branches: Messenger →
 * ListsCounters → All, and HitList → NewHitsCounters and HitCounters. Each fromJson collects
 * fields by name in any order and then requires all of them. Each toJson writes the same fields
 * back in a fixed order. The adapters share no mutable state, only their constant name lists.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.DoubleAdapter
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.AccountCountersQuery

object AccountCountersQuery_ResponseAdapter {
  public object Data : Adapter<AccountCountersQuery.Data> {
    /**
     * The position of each name in this list is the number that selectName returns, so it must
     * match the branch numbers in the `when` below. Reordering the list without renumbering the
     * branches would store values in the wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("my")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountCountersQuery.Data {
      // Null here means the key has not been read yet. It stays null if the key never appears.
      var my: AccountCountersQuery.My? = null
      while (true) {
        // obj() wraps the My adapter so that the nested JSON object is opened before My.fromJson
        // reads its fields and closed afterwards. Any result that is not a listed index, including
        // the end of the object, leaves the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField returns Nothing, so it throws. A response without "my" fails the whole parse
      // rather than producing a partly filled Data.
      return AccountCountersQuery.Data(
        my = my ?: missingField(reader, "my")
      )
    }

    /**
     * Writes only name and value pairs and expects the writer to be inside an object already. Here
     * Apollo or an obj() wrapper supplies the enclosing braces.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AccountCountersQuery.Data
    ) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }
  }

  public object My : Adapter<AccountCountersQuery.My> {
    /**
     * The indices are balance 0, vip 1, messenger 2 and hitList 3.
     */
    public val RESPONSE_NAMES: List<String> = listOf("balance", "vip", "messenger",
        "hitList")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountCountersQuery.My {
      // The holders are nullable so that a real false, 0 or 0.0 from the server counts as present.
      // Only an absent key leaves them null.
      var balance: Double? = null
      var vip: Boolean? = null
      var messenger: AccountCountersQuery.Messenger? = null
      var hitList: AccountCountersQuery.HitList? = null
      // Key order in the JSON does not matter. For {"vip":true,"balance":12.5,...}, selectName
      // first returns 1, so vip becomes true, then returns 0, so balance becomes 12.5. If a key
      // appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> balance = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> vip = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> messenger = Messenger.obj().fromJson(reader, customScalarAdapters)
          3 -> hitList = HitList.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fields are checked in this order, so the first absent one is reported. If both vip and
      // hitList are missing, the error names vip.
      return AccountCountersQuery.My(
        balance = balance ?: missingField(reader, "balance"),
        vip = vip ?: missingField(reader, "vip"),
        messenger = messenger ?: missingField(reader, "messenger"),
        hitList = hitList ?: missingField(reader, "hitList")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AccountCountersQuery.My
    ) {
      // The output order is fixed and follows RESPONSE_NAMES, whatever order the fields had when
      // they were read.
      writer.name("balance")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.balance)
      writer.name("vip")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.vip)
      writer.name("messenger")
      Messenger.obj().toJson(writer, customScalarAdapters, value.messenger)
      writer.name("hitList")
      HitList.obj().toJson(writer, customScalarAdapters, value.hitList)
    }
  }

  public object Messenger : Adapter<AccountCountersQuery.Messenger> {
    public val RESPONSE_NAMES: List<String> = listOf("listsCounters")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountCountersQuery.Messenger {
      // Messenger, ListsCounters and All each hold a single field, so their loops have one index
      // branch and the nesting depth comes only from these wrappers.
      var listsCounters: AccountCountersQuery.ListsCounters? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nested value is read through the obj() wrapper, which handles the braces of the
          // inner object.
          0 -> listsCounters = ListsCounters.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountCountersQuery.Messenger(
        listsCounters = listsCounters ?: missingField(reader, "listsCounters")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AccountCountersQuery.Messenger
    ) {
      writer.name("listsCounters")
      ListsCounters.obj().toJson(writer, customScalarAdapters, value.listsCounters)
    }
  }

  public object ListsCounters : Adapter<AccountCountersQuery.ListsCounters> {
    public val RESPONSE_NAMES: List<String> = listOf("all")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountCountersQuery.ListsCounters {
      var all: AccountCountersQuery.All? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // "all" here names an object holding a count. In NewHitsCounters and HitCounters the
          // same key is a plain Int.
          0 -> all = All.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountCountersQuery.ListsCounters(
        all = all ?: missingField(reader, "all")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AccountCountersQuery.ListsCounters
    ) {
      writer.name("all")
      All.obj().toJson(writer, customScalarAdapters, value.all)
    }
  }

  public object All : Adapter<AccountCountersQuery.All> {
    public val RESPONSE_NAMES: List<String> = listOf("newMessagesCount")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountCountersQuery.All {
      var newMessagesCount: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A value of 0 is kept as a real count, because the elvis check below only tests for
          // null.
          0 -> newMessagesCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AccountCountersQuery.All(
        newMessagesCount = newMessagesCount ?: missingField(reader, "newMessagesCount")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AccountCountersQuery.All
    ) {
      writer.name("newMessagesCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.newMessagesCount)
    }
  }

  public object HitList : Adapter<AccountCountersQuery.HitList> {
    /**
     * The indices are newHitsCounters 0 and hitCounters 1. The two branches use different adapters
     * even though the objects have the same fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("newHitsCounters", "hitCounters")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountCountersQuery.HitList {
      var newHitsCounters: AccountCountersQuery.NewHitsCounters? = null
      var hitCounters: AccountCountersQuery.HitCounters? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The value is parsed by NewHitsCounters inside obj(), which consumes the whole inner
          // object before the outer loop asks for the next name.
          0 -> newHitsCounters = NewHitsCounters.obj().fromJson(reader,
              customScalarAdapters)
          1 -> hitCounters = HitCounters.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both branches are required, so a response carrying only one of them is rejected.
      return AccountCountersQuery.HitList(
        newHitsCounters = newHitsCounters ?: missingField(reader, "newHitsCounters"),
        hitCounters = hitCounters ?: missingField(reader, "hitCounters")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AccountCountersQuery.HitList
    ) {
      writer.name("newHitsCounters")
      NewHitsCounters.obj().toJson(writer, customScalarAdapters, value.newHitsCounters)
      writer.name("hitCounters")
      HitCounters.obj().toJson(writer, customScalarAdapters, value.hitCounters)
    }
  }

  /**
   * It has the same four Int fields as HitCounters but builds a distinct type. A field added to
   * one adapter is not picked up by the other.
   */
  public object NewHitsCounters : Adapter<AccountCountersQuery.NewHitsCounters> {
    public val RESPONSE_NAMES: List<String> = listOf("all", "visits", "likes", "favorites")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountCountersQuery.NewHitsCounters {
      var all: Int? = null
      var visits: Int? = null
      var likes: Int? = null
      var favorites: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // For {"likes":3,"all":7,"visits":2,"favorites":0}, the branches fill likes=3, all=7,
          // visits=2 and favorites=0. The zero passes the null check.
          0 -> all = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> visits = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> likes = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> favorites = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four counts must be present. Any missing key throws with that key's name.
      return AccountCountersQuery.NewHitsCounters(
        all = all ?: missingField(reader, "all"),
        visits = visits ?: missingField(reader, "visits"),
        likes = likes ?: missingField(reader, "likes"),
        favorites = favorites ?: missingField(reader, "favorites")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AccountCountersQuery.NewHitsCounters
    ) {
      // Writes the counts in list order: all, visits, likes, favorites.
      writer.name("all")
      IntAdapter.toJson(writer, customScalarAdapters, value.all)
      writer.name("visits")
      IntAdapter.toJson(writer, customScalarAdapters, value.visits)
      writer.name("likes")
      IntAdapter.toJson(writer, customScalarAdapters, value.likes)
      writer.name("favorites")
      IntAdapter.toJson(writer, customScalarAdapters, value.favorites)
    }
  }

  public object HitCounters : Adapter<AccountCountersQuery.HitCounters> {
    /**
     * The names and index mapping match NewHitsCounters one for one.
     */
    public val RESPONSE_NAMES: List<String> = listOf("all", "visits", "likes", "favorites")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AccountCountersQuery.HitCounters {
      var all: Int? = null
      var visits: Int? = null
      var likes: Int? = null
      var favorites: Int? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // IntAdapter reads each value as an Int, so every count here must be a whole number.
          0 -> all = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> visits = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> likes = IntAdapter.fromJson(reader, customScalarAdapters)
          3 -> favorites = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The result holds the counts exactly as read, with no defaults for absent keys.
      return AccountCountersQuery.HitCounters(
        all = all ?: missingField(reader, "all"),
        visits = visits ?: missingField(reader, "visits"),
        likes = likes ?: missingField(reader, "likes"),
        favorites = favorites ?: missingField(reader, "favorites")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AccountCountersQuery.HitCounters
    ) {
      // The writing mirrors fromJson, so writing a value and then reading it back gives the same
      // four counts.
      writer.name("all")
      IntAdapter.toJson(writer, customScalarAdapters, value.all)
      writer.name("visits")
      IntAdapter.toJson(writer, customScalarAdapters, value.visits)
      writer.name("likes")
      IntAdapter.toJson(writer, customScalarAdapters, value.likes)
      writer.name("favorites")
      IntAdapter.toJson(writer, customScalarAdapters, value.favorites)
    }
  }
}
