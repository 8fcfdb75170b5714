/*
 * Describes the response shape of the contactsRemoveFromIgnore mutation as Apollo compiled
 * selections. It is a single non-null root field whose one argument is bound to the usersIds
 * operation variable, and it selects only a non-null mutationId. The leaf list comes first because
 * the object's properties initialize top-down.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.Mutation
import ru.lorrevio.client.api.ql.type.RemoveFromIgnoreOutput

public object ContactsRemoveFromIgnoreMutationSelections {
    private val mutationIdSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "mutationId",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * The usersIds argument is bound through Mutation.firstUsersIdsArgument. Its value comes from
     * the operation's usersIds variable when the mutation runs, so renaming the variable on one
     * side breaks the binding.
     */
    private val removeFromIgnoreSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "contactsRemoveFromIgnore",
            type = RemoveFromIgnoreOutput.type.notNull()
        )
        .arguments(listOf(
            CompiledArgument.Builder(
                Mutation.firstUsersIdsArgument,
            )
            .value(CompiledVariable("usersIds"))
            .build()
        ))
        .selections(mutationIdSelections)
        .build()
    )

    public val selections: List<CompiledSelection>
            get() = removeFromIgnoreSelections
}
