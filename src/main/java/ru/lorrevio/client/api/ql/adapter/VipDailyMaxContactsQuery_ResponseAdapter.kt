/*
 * Converts the VipDailyMaxContactsQuery response to and from its model along the path data → my →
 * messenger → limits → vipDailyMaxContacts. Each adapter reads one named field and passes the
 * nested object to the next adapter through obj(). It throws through missingField when that field
 * is absent. Only the innermost level holds a value, an Int read by IntAdapter, and the outer
 * levels only carry it. toJson repeats the same chain from Data down to Limits.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.VipDailyMaxContactsQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
public object VipDailyMaxContactsQuery_ResponseAdapter {
  /**
   * Keys for the root object only. Each nested adapter declares its own __names, which shadows
   * this list.
   */
  private val __names: List<String> = listOf("my")

  public object Data : Adapter<VipDailyMaxContactsQuery.Data> {
    // For {"my":{"messenger":{"limits":{"vipDailyMaxContacts":5}}}}, each level passes its inner
    // object down, and the result is Data(My(Messenger(Limits(5)))).
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VipDailyMaxContactsQuery.Data {
      var _my: VipDailyMaxContactsQuery.My? = null
      // selectName returns 0 for "my" and another value once no listed key remains, which ends the
      // loop.
      while (true) {
        when (reader.selectName(__names)) {
          0 -> _my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "my" throws here, so a Data is never built without its path to the limit.
      return VipDailyMaxContactsQuery.Data(
        my = _my ?: missingField(reader, "my")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VipDailyMaxContactsQuery.Data
    ) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }
  }

  public object My : Adapter<VipDailyMaxContactsQuery.My> {
    private val __names: List<String> = listOf("messenger")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VipDailyMaxContactsQuery.My {
      var _messenger: VipDailyMaxContactsQuery.Messenger? = null
      while (true) {
        when (reader.selectName(__names)) {
          // obj() reads the braces of the messenger object, so Messenger.fromJson handles only the
          // keys inside it.
          0 -> _messenger = Messenger.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VipDailyMaxContactsQuery.My(
        messenger = _messenger ?: missingField(reader, "messenger")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VipDailyMaxContactsQuery.My
    ) {
      writer.name("messenger")
      Messenger.obj().toJson(writer, customScalarAdapters, value.messenger)
    }
  }

  public object Messenger : Adapter<VipDailyMaxContactsQuery.Messenger> {
    private val __names: List<String> = listOf("limits")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VipDailyMaxContactsQuery.Messenger {
      var _limits: VipDailyMaxContactsQuery.Limits? = null
      while (true) {
        when (reader.selectName(__names)) {
          // If "limits" appears more than once, the last object read replaces the earlier one.
          0 -> _limits = Limits.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return VipDailyMaxContactsQuery.Messenger(
        limits = _limits ?: missingField(reader, "limits")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VipDailyMaxContactsQuery.Messenger
    ) {
      writer.name("limits")
      Limits.obj().toJson(writer, customScalarAdapters, value.limits)
    }
  }

  public object Limits : Adapter<VipDailyMaxContactsQuery.Limits> {
    private val __names: List<String> = listOf("vipDailyMaxContacts")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        VipDailyMaxContactsQuery.Limits {
      // Nullable so that an absent key can be told apart from a real value, including 0.
      var _vipDailyMaxContacts: Int? = null
      while (true) {
        when (reader.selectName(__names)) {
          0 -> _vipDailyMaxContacts = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The check is against null, so {"vipDailyMaxContacts":0} yields a limit of 0, and only an
      // absent key throws.
      return VipDailyMaxContactsQuery.Limits(
        vipDailyMaxContacts = _vipDailyMaxContacts ?: missingField(reader, "vipDailyMaxContacts")
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: VipDailyMaxContactsQuery.Limits
    ) {
      writer.name("vipDailyMaxContacts")
      // IntAdapter writes the number as the only key of the limits object opened by Limits.obj()
      // in Messenger.toJson.
      IntAdapter.toJson(writer, customScalarAdapters, value.vipDailyMaxContacts)
    }
  }
}
