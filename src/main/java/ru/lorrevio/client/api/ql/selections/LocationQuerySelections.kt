/*
 * Builds the compiled selection tree for the path my.profile.location.city.name, with one private
 * list per nesting level, each wrapping the list declared just before it. Declaration order
 * matters because object properties initialize top to bottom, so a reference to a list declared
 * later would read it before it is set.
 */
package ru.lorrevio.client.api.ql.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import ru.lorrevio.client.api.ql.type.City
import ru.lorrevio.client.api.ql.type.GraphQLString
import ru.lorrevio.client.api.ql.type.Location
import ru.lorrevio.client.api.ql.type.My
import ru.lorrevio.client.api.ql.type.MyProfile

public object LocationQuerySelections {
  private val nameSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name",
      type = GraphQLString.type.notNull()
    ).build()
  )

  private val cityLocationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "city",
      type = City.type.notNull()
    )
      .selections(nameSelections)
      .build()
  )

  private val locationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "location",
      type = Location.type.notNull()
    )
      .selections(cityLocationSelections)
      .build()
  )

  private val profileSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "profile",
      type = MyProfile.type.notNull()
    )
      .selections(locationSelections)
      .build()
  )

  /**
   * This is the exposed root, and all five levels down to the name string are typed non-null.
   */
  public val mySelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "my",
      type = My.type.notNull()
    )
      .selections(profileSelections)
      .build()
  )
}
