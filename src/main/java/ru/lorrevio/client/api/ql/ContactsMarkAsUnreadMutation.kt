/*
 * Describes one GraphQL mutation call for Apollo, with contactIds as its only variable. Apollo
 * calls serializeVariables to write that list into the request's variables JSON. It sends the text
 * from document() or the id from id(), then parses the reply with adapter() into Data. The reply's
 * single nested field carries the server's mutationId.
 */
package ru.lorrevio.client.api.ql

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import ru.lorrevio.client.api.ql.adapter.ContactsMarkAsUnreadMutation_ResponseAdapter
import ru.lorrevio.client.api.ql.adapter.ContactsMarkAsUnreadMutation_VariablesAdapter
import ru.lorrevio.client.api.ql.selections.ContactsMarkAsUnreadMutationSelections

/**
 * Marks the given contacts as unread again; the counterpart of ContactsMarkAsReadMutation.
 */
public data class ContactsMarkAsUnreadMutation(
  public val contactIds: List<String>,
) : Mutation<ContactsMarkAsUnreadMutation.Data> {
  /**
   * Apollo reads this id when persisted operations are in use, so OPERATION_ID and
   * OPERATION_DOCUMENT must be edited together or they describe different operations.
   */
  public override fun id(): String = OPERATION_ID

  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // A non-null List<String> matches the document's [ContactId!]! type, so null cannot be sent.
    // withDefaultValues is handed on unchanged.
    ContactsMarkAsUnreadMutation_VariablesAdapter.writeVariables(writer, this, customScalarAdapters,
        withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = ContactsMarkAsUnreadMutation_ResponseAdapter.Data.obj()

  /**
   * Gives Apollo's normalized cache the root selection set, starting at the Mutation type under
   * the key data.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = ru.lorrevio.client.api.ql.type.Mutation.type
  )
    .selections(ContactsMarkAsUnreadMutationSelections.__markAsUnreadSelections)
    .build()

  public data class Data(
    public val contactsMarkAsUnread: ContactsMarkAsUnread,
  ) : Mutation.Data

  /**
   * mutationId is the only field requested, so the reply carries no contact fields and writes no
   * contact state into the cache.
   */
  public data class ContactsMarkAsUnread(
    public val mutationId: String,
  )

  public companion object {
    public const val OPERATION_ID: String =
        "fc4d4bfef06e0a19072cd0e69dfb295e8c0f98a5ec2fd1e27050b0b5c87653fa"

    /**
     * The minified mutation text; OPERATION_ID is its SHA-256 hash.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation ContactsMarkAsUnread(${'$'}contactIds: [ContactId!]!) { contactsMarkAsUnread(contactIds: ${'$'}contactIds) { mutationId } }"

    /**
     * Must equal the name after the mutation keyword in OPERATION_DOCUMENT.
     */
    public const val OPERATION_NAME: String = "ContactsMarkAsUnread"
  }
}
