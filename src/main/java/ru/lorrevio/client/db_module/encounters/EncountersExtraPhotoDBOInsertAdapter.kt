/*
 * Binds an EncountersExtraPhotoDBO into an INSERT OR REPLACE on EncountersExtraPhotos, so a
 * conflicting stored row is replaced by the new values. The DAO's saveExtras passes its lists
 * through this adapter.
 */
package ru.lorrevio.client.db_module.encounters

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import ru.lorrevio.client.db_module.common.PhotoWithCenterDBO
import ru.lorrevio.client.db_module.encounters.entity.EncountersExtraPhotoDBO

class EncountersExtraPhotoDBOInsertAdapter : EntityInsertAdapter<EncountersExtraPhotoDBO>() {
    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `EncountersExtraPhotos` (`mainPhotoId`,`anketaId`,`photoWithCenter_photoId`,`photoWithCenter_photoUrl`,`photoWithCenter_faceXPercent`,`photoWithCenter_faceYPercent`) VALUES (?,?,?,?,?,?)"
    }

    /**
     * Parameters are filled by position in createQuery's column order: the two ids, then the
     * photoWithCenter fields. Null face percentages are bound as SQL NULL.
     */
    override fun bind(
        statement: SQLiteStatement,
        entity: EncountersExtraPhotoDBO,
    ) {
        statement.bindLong(1, entity.mainPhotoId)
        statement.bindLong(2, entity.anketaId)
        val _tmpPhotoWithCenter: PhotoWithCenterDBO = entity.photoWithCenter
        statement.bindLong(3, _tmpPhotoWithCenter.photoId)
        statement.bindText(4, _tmpPhotoWithCenter.photoUrl)
        val _tmpFaceXPercent = _tmpPhotoWithCenter.faceXPercent
        if (_tmpFaceXPercent == null) {
            statement.bindNull(5)
        } else {
            statement.bindLong(5, _tmpFaceXPercent.toLong())
        }
        val _tmpFaceYPercent = _tmpPhotoWithCenter.faceYPercent
        if (_tmpFaceYPercent == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmpFaceYPercent.toLong())
        }
    }
}
