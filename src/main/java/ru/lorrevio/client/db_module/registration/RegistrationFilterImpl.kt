/*
 * Room entity for the RegistrationFilters table, holding search gender, profile gender and profile
 * goal keyed by an integer id.
 */
package ru.lorrevio.client.db_module.registration

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.lorrevio.client.core_module.registration.IRegistrationFilter

@Entity(tableName = "RegistrationFilters")
@TypeConverters()
internal data class RegistrationFilterImpl(
    @ColumnInfo @PrimaryKey() val id: Int,
    @ColumnInfo() override val searchGender: String,
    @ColumnInfo() override val profileGender: String,
    @ColumnInfo() override val profileGoal: String
) : IRegistrationFilter
