/*
 * Reads and writes the response of MyEmailVerifiedQuery, where Data holds my and My branches into
 * two sibling objects: profile, with an untyped email value, and verification, with a boolean
 * emailVerified. Data.fromJson is the entry point and passes each nested object to the matching
 * adapter through obj(). My is the one level with two keys, so its loop fills two variables in
 * whatever order the JSON lists them and checks both only after the object ends. Every field is
 * required, and a missing one ends the read through missingField.
 */
package ru.lorrevio.client.api.ql.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.MyEmailVerifiedQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName", "RedundantExplicitType", "UNCHECKED_CAST")
object MyEmailVerifiedQuery_ResponseAdapter {
  object Data : Adapter<MyEmailVerifiedQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("my")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MyEmailVerifiedQuery.Data {
      var my: MyEmailVerifiedQuery.My? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> my = My.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return MyEmailVerifiedQuery.Data(
        my = my ?: missingField(reader, "my")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyEmailVerifiedQuery.Data
    ) {
      writer.name("my")
      My.obj().toJson(writer, customScalarAdapters, value.my)
    }
  }

  object My : Adapter<MyEmailVerifiedQuery.My> {
    /**
     * selectName returns 0 for profile and 1 for verification; adding a key means adding a branch
     * with the next index.
     */
    val RESPONSE_NAMES: List<String> = listOf("profile", "verification")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MyEmailVerifiedQuery.My {
      var profile: MyEmailVerifiedQuery.Profile? = null
      var verification: MyEmailVerifiedQuery.Verification? = null
      // Keys may arrive in either order, for example verification before profile, since each
      // branch only fills its own variable.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> profile = Profile.obj().fromJson(reader, customScalarAdapters)
          1 -> verification = Verification.obj().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Arguments are evaluated in order, so when both keys are absent the reported missing field
      // is profile.
      return MyEmailVerifiedQuery.My(
        profile = profile ?: missingField(reader, "profile"),
        verification = verification ?: missingField(reader, "verification")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyEmailVerifiedQuery.My
    ) {
      // Output order is fixed as profile, then verification, whatever order the values were read
      // in.
      writer.name("profile")
      Profile.obj().toJson(writer, customScalarAdapters, value.profile)
      writer.name("verification")
      Verification.obj().toJson(writer, customScalarAdapters, value.verification)
    }
  }

  object Profile : Adapter<MyEmailVerifiedQuery.Profile> {
    val RESPONSE_NAMES: List<String> = listOf("email")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MyEmailVerifiedQuery.Profile {
      // Typed Any because email is decoded by AnyAdapter, which keeps whatever JSON value appears
      // instead of requiring a string.
      var email: Any? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> email = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return MyEmailVerifiedQuery.Profile(
        email = email ?: missingField(reader, "email")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyEmailVerifiedQuery.Profile
    ) {
      writer.name("email")
      AnyAdapter.toJson(writer, customScalarAdapters, value.email)
    }
  }

  object Verification : Adapter<MyEmailVerifiedQuery.Verification> {
    val RESPONSE_NAMES: List<String> = listOf("emailVerified")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MyEmailVerifiedQuery.Verification {
      var emailVerified: Boolean? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> emailVerified = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A false value counts as present, because only a null left by the loop triggers
      // missingField: {"emailVerified": false} gives Verification(false).
      return MyEmailVerifiedQuery.Verification(
        emailVerified = emailVerified ?: missingField(reader, "emailVerified")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MyEmailVerifiedQuery.Verification
    ) {
      writer.name("emailVerified")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.emailVerified)
    }
  }
}
