/*
 * Holds the Apollo descriptor for the GraphQL Mutation root type and its argument definitions.
 * Each definition is built from a name alone, with no type or default value set.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Mutation {
    companion object {
        val type = ObjectType.Builder("Mutation").build()
        /**
         * Seven vals here build the name usersIds and two build contactIds. Each builder call
         * makes a separate instance, so these vals share only the name string, and the val that is
         * picked is what tells them apart.
         */
        val firstUsersIdsArgument = CompiledArgumentDefinition.Builder("usersIds").build()
        val secondUsersIdsArgument = CompiledArgumentDefinition.Builder("usersIds").build()
        val thirdUsersIdsArgument = CompiledArgumentDefinition.Builder("usersIds").build()
        val fourthUsersIdsArgument = CompiledArgumentDefinition.Builder("usersIds").build()
        val fifthUsersIdsArgument = CompiledArgumentDefinition.Builder("usersIds").build()
        val contactIdsArgument = CompiledArgumentDefinition.Builder("contactIds").build()
        val secondContactIdsArgument = CompiledArgumentDefinition.Builder("contactIds").build()
        val sixthUsersIdsArgument = CompiledArgumentDefinition.Builder("usersIds").build()
        val seventhUsersIdsArgument = CompiledArgumentDefinition.Builder("usersIds").build()
        /**
         * The visible and hidden country lists are two separate argument names, built the same way
         * as the rest.
         */
        val visibleCountriesIdsArgument = CompiledArgumentDefinition.Builder("visibleCountriesIds").build()
        val hiddenCountriesIdsArgument = CompiledArgumentDefinition.Builder("hiddenCountriesIds").build()
    }
}
