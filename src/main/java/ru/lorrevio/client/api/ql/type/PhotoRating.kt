/*
 * Declares the schema descriptor for the GraphQL object type "PhotoRating" and nine argument
 * definitions. Each builder receives only the argument name, so none of these definitions carries
 * a default value or any other setting. All ten values are companion-object properties, so each
 * name maps to one shared instance instead of a new object per use.
 */
package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

public class PhotoRating {
  public companion object {
    public val ageFromArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("ageFrom").build()

    public val ageToArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("ageTo").build()

    public val genderArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("gender").build()

    public val limitArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("limit").build()

    public val heightFromArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("heightFrom").build()

    public val heightToArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("heightTo").build()

    /**
     * The argument name is matched exactly as written, including its "Long" suffix, because the
     * name is the only thing this definition records.
     */
    public val offsetPhotoIdLongArgument: CompiledArgumentDefinition =
        CompiledArgumentDefinition.Builder("offsetPhotoIdLong").build()

    public val locationArgument: CompiledArgumentDefinition = CompiledArgumentDefinition.Builder("location").build()

    public val coordinatesArgument: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("coordinates").build()

    public val type: ObjectType = ObjectType.Builder("PhotoRating").build()
  }
}
