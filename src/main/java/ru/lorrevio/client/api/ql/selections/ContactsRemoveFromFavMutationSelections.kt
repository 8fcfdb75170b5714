/*
 * Describes the response shape of the contactsRemoveFromFav mutation as a tree of Apollo compiled
 * selections. The tree has one non-null root field that takes the usersIds operation variable and
 * returns only a non-null mutationId string. Child lists are declared before the fields that nest
 * them, because object properties initialize in declaration order.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.Mutation
import ru.lorrevio.client.api.ql.type.RemoveFromFavOutput

public object ContactsRemoveFromFavMutationSelections {
    private val mutationIdSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "mutationId",
            type = GraphQLString.type.notNull()
        ).build()
    )

    /**
     * The argument holds a variable reference, not a literal. It is resolved from the operation's
     * usersIds variable at execution, so that name must match the variable the operation declares.
     */
    private val removeFromFavSelections: 
            List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "contactsRemoveFromFav",
            type = RemoveFromFavOutput.type.notNull()
        )
        .arguments(listOf(
            CompiledArgument.Builder(
                Mutation.thirdUsersIdsArgument,
            )
            .value(CompiledVariable("usersIds"))
            .build()
        ))
        .selections(mutationIdSelections)
        .build()
    )

    public val selections: List<CompiledSelection>
            get() = removeFromFavSelections
}
