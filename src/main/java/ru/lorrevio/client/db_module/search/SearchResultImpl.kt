/*
 * Room entity holding one cached search result per profile, exposed through ISearchResult.
 * anketaId is the primary key, while dbPosition holds the display order. The fields of placeCode
 * and photoWithCenter are @Embedded, so they are stored as columns of this table. A null
 * photoWithCenter leaves all of its columns null.
 */
package ru.lorrevio.client.db_module.search

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ru.lorrevio.client.db_module.common.PhotoWithCenterDBO
import ru.lorrevio.client.model.api.ISearchResult

/**
 * Rows are ordered by the dbPosition values that SearchResultDbSourceImpl writes, not by the key.
 */
@Entity
@TypeConverters
data class SearchResultImpl(

    @ColumnInfo
    override val dbPosition: Int,

    @PrimaryKey
    @ColumnInfo
    override val anketaId: Long,

    @ColumnInfo
    override val userName: String,

    @ColumnInfo
    override val userAge: Int,

    @ColumnInfo
    override val userGender: String,

    @ColumnInfo
    override val isUserOnline: Boolean,

    @ColumnInfo
    override val isUserVip: Boolean,

    @ColumnInfo
    override val isNewYearFrameEnabled: Boolean,

    @Embedded
    override val placeCode: PlaceCodeImpl,

    @ColumnInfo
    override val distanceText: String,

    @ColumnInfo
    override val isReal: Boolean,

    @ColumnInfo
    override val isInFavorite: Boolean,

    @Embedded
    override val photoWithCenter: PhotoWithCenterDBO?,

    @ColumnInfo
    override val mismatches: List<String>,

    @ColumnInfo
    override val incognito: Boolean
) : ISearchResult
