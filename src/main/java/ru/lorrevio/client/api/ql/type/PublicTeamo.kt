package ru.lorrevio.client.api.ql.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema type descriptor for PublicTeamo, built once and shared by callers.
 */
class PublicTeamo {
    companion object {
        private val publicTeamoType: ObjectType = ObjectType.Builder("PublicTeamo").build()
        fun getPublicTeamoType(): ObjectType = publicTeamoType
    }
}
