/*
 * Implements the encounters DAO on top of a Room database. It maps each EncountersEntity, with its
 * photo and owner fields spread over flat columns, to and from SQLite rows, and attaches extra
 * photos read from EncountersExtraPhotos. Writes use the three insert adapters built in init, or
 * prepared UPDATE and DELETE statements, and each runs as a write transaction through
 * performSuspending. clearAll, saveAll and clearUnvotedAndSave run the base class bodies inside
 * one transaction. Reads run as read-only calls, and getEncounters returns a Flow that re-runs its
 * query whenever either table changes.
 */
package ru.lorrevio.client.db_module.encounters

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import kotlin.reflect.KClass
import ru.lorrevio.client.core_module.encounters.VoteStatus
import ru.lorrevio.client.db_module.common.PhotoWithCenterDBO
import ru.lorrevio.client.db_module.encounters.entity.EncountersEntity
import ru.lorrevio.client.db_module.encounters.entity.EncountersExtraPhotoDBO
import ru.lorrevio.client.db_module.encounters.entity.EncountersWithExtraPhotosEntity
import ru.lorrevio.client.db_module.encounters.entity.VotedPhotoEntity
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.api.graphql.profile.Country

/**
 * Each statement prepared in this class comes from a connection handed out for the database passed
 * in here, and each is closed in a finally block after it is stepped.
 */
@Suppress("UNCHECKED_CAST", "LocalVariableName", "RedundantNullableReturnType")
class EncountersDao_Impl(
    __db: RoomDatabase,
) : EncountersDao() {
  /**
   * Every performSuspending, transaction and flow call in this class uses this database.
   */
  private val __db: RoomDatabase

  /**
   * Turns interests, the dating profile and the travel atlas list into single text columns and
   * back again. On read, a null result for the country list makes the query fail with an error.
   */
  private val __converters: Converters = Converters()

  /**
   * INSERT OR REPLACE adapter for Encounters, used by save: when a row hits a uniqueness conflict,
   * the stored row is replaced, so the incoming values win.
   */
  private val __insertAdapterOfEncountersEntity: EntityInsertAdapter<EncountersEntity>

  /**
   * INSERT OR IGNORE adapter with the same 33 columns and the same binding, used by softSave: a
   * row that conflicts is skipped, and the stored row, including its vote state, stays as it was.
   */
  private val __insertIgnoreAdapterOfEncountersEntity: EntityInsertAdapter<EncountersEntity>

  /**
   * Replace-style adapter for extra photos, used by saveExtras.
   */
  private val __insertAdapterOfEncountersExtraPhotoDBO:
      EntityInsertAdapter<EncountersExtraPhotoDBO>

  /**
   * The adapters are built once here and reused. Binding is by position, so each bind method must
   * fill its parameters in exactly the column order of its INSERT text.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfEncountersEntity = object : EntityInsertAdapter<EncountersEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Encounters` (`photoId`,`isFeatureLiked`,`status`,`hasVote`,`votedWithError`,`requestForCommunication`,`rowId`,`photoWithCenter_photoId`,`photoWithCenter_photoUrl`,`photoWithCenter_faceXPercent`,`photoWithCenter_faceYPercent`,`owner_id`,`owner_name`,`owner_gender`,`owner_age`,`owner_locationName`,`owner_locationRegion`,`owner_distance`,`owner_verifiedPhotos`,`owner_verifiedAccount`,`owner_online`,`owner_deleted`,`owner_isPossibleIgnore`,`owner_isVipActive`,`owner_interests`,`owner_dating`,`owner_teamoPoints`,`owner_zodiacSign`,`owner_compatibility`,`owner_incognito`,`owner_favoriteByThem`,`owner_travelAtlas`,`owner_photosCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds all 33 parameters by position from the entity, its photoWithCenter and its owner.
      // mainPhotoId fills the photoId column. Booleans become 1 or 0, enums their constant name
      // and null fields SQL NULL, and interests, dating and travelAtlas are turned into text by
      // the converters.
      protected override fun bind(statement: SQLiteStatement, entity: EncountersEntity) {
        statement.bindLong(1, entity.mainPhotoId)
        val _tmp: Int = if (entity.isFeatureLiked) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindText(3, __EncountersEntity_VoteStatus_enumToString(entity.status))
        val _tmp_1: Int = if (entity.hasVote) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.votedWithError) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        val _tmp_3: String? = entity.requestForCommunication
        if (_tmp_3 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_3)
        }
        // A null rowId is bound as NULL; the column is not left out of the insert.
        val _tmp_4: Int? = entity.rowId
        if (_tmp_4 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_4.toLong())
        }
        val _tmp_5: PhotoWithCenterDBO = entity.photoWithCenter
        statement.bindLong(8, _tmp_5.photoId)
        statement.bindText(9, _tmp_5.photoUrl)
        val _tmp_6: Int? = _tmp_5.faceXPercent
        if (_tmp_6 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_6.toLong())
        }
        val _tmp_7: Int? = _tmp_5.faceYPercent
        if (_tmp_7 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_7.toLong())
        }
        val _tmp_8: Serialization.EncountersOwner = entity.owner
        statement.bindLong(12, _tmp_8.id)
        statement.bindText(13, _tmp_8.name)
        statement.bindText(14, __Gender_enumToString(_tmp_8.gender))
        val _tmp_9: Int? = _tmp_8.age
        if (_tmp_9 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp_9.toLong())
        }
        statement.bindText(16, _tmp_8.locationName)
        statement.bindText(17, _tmp_8.locationRegion)
        val _tmp_10: String? = _tmp_8.distance
        if (_tmp_10 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_10)
        }
        val _tmp_11: Int = if (_tmp_8.verifiedPhotos) 1 else 0
        statement.bindLong(19, _tmp_11.toLong())
        val _tmp_12: Int = if (_tmp_8.verifiedAccount) 1 else 0
        statement.bindLong(20, _tmp_12.toLong())
        // online has three states: null binds NULL, true binds 1 and false binds 0. getEncounters
        // maps them back the same way.
        val _tmp_13: Boolean? = _tmp_8.online
        val _tmp_14: Int? = if (_tmp_13 == null) null else if (_tmp_13) 1 else 0
        if (_tmp_14 == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmp_14.toLong())
        }
        val _tmp_15: Int = if (_tmp_8.deleted) 1 else 0
        statement.bindLong(22, _tmp_15.toLong())
        val _tmp_16: Int = if (_tmp_8.isPossibleIgnore) 1 else 0
        statement.bindLong(23, _tmp_16.toLong())
        val _tmp_17: Int = if (_tmp_8.isVipActive) 1 else 0
        statement.bindLong(24, _tmp_17.toLong())
        // These three owner fields are stored as converter-produced text, and the matching
        // to-methods in Converters decode them when getEncounters reads the rows.
        statement.bindText(25, __converters.fromInterests(_tmp_8.interests))
        statement.bindText(26, __converters.fromEncountersDatingProfile(_tmp_8.dating))
        val _tmp_20: Int? = _tmp_8.teamoPoints
        if (_tmp_20 == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmp_20.toLong())
        }
        val _tmp_21: String? = _tmp_8.zodiacSign
        if (_tmp_21 == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmp_21)
        }
        statement.bindLong(29, _tmp_8.compatibility.toLong())
        val _tmp_22: Int = if (_tmp_8.incognito) 1 else 0
        statement.bindLong(30, _tmp_22.toLong())
        val _tmp_23: Int = if (_tmp_8.favoriteByThem) 1 else 0
        statement.bindLong(31, _tmp_23.toLong())
        statement.bindText(32, __converters.fromCountries(_tmp_8.travelAtlas))
        statement.bindLong(33, _tmp_8.photosCount.toLong())
      }
    }
    // Same column list and binding as the replace adapter; only the conflict clause differs. Any
    // column change must therefore be made in both query texts and both bind methods.
    this.__insertIgnoreAdapterOfEncountersEntity = object : EntityInsertAdapter<EncountersEntity>()
        {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `Encounters` (`photoId`,`isFeatureLiked`,`status`,`hasVote`,`votedWithError`,`requestForCommunication`,`rowId`,`photoWithCenter_photoId`,`photoWithCenter_photoUrl`,`photoWithCenter_faceXPercent`,`photoWithCenter_faceYPercent`,`owner_id`,`owner_name`,`owner_gender`,`owner_age`,`owner_locationName`,`owner_locationRegion`,`owner_distance`,`owner_verifiedPhotos`,`owner_verifiedAccount`,`owner_online`,`owner_deleted`,`owner_isPossibleIgnore`,`owner_isVipActive`,`owner_interests`,`owner_dating`,`owner_teamoPoints`,`owner_zodiacSign`,`owner_compatibility`,`owner_incognito`,`owner_favoriteByThem`,`owner_travelAtlas`,`owner_photosCount`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Same positional binding as the replace adapter above, field for field.
      protected override fun bind(statement: SQLiteStatement, entity: EncountersEntity) {
        statement.bindLong(1, entity.mainPhotoId)
        val _tmp: Int = if (entity.isFeatureLiked) 1 else 0
        statement.bindLong(2, _tmp.toLong())
        statement.bindText(3, __EncountersEntity_VoteStatus_enumToString(entity.status))
        val _tmp_1: Int = if (entity.hasVote) 1 else 0
        statement.bindLong(4, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.votedWithError) 1 else 0
        statement.bindLong(5, _tmp_2.toLong())
        val _tmp_3: String? = entity.requestForCommunication
        if (_tmp_3 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp_3)
        }
        val _tmp_4: Int? = entity.rowId
        if (_tmp_4 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_4.toLong())
        }
        val _tmp_5: PhotoWithCenterDBO = entity.photoWithCenter
        statement.bindLong(8, _tmp_5.photoId)
        statement.bindText(9, _tmp_5.photoUrl)
        val _tmp_6: Int? = _tmp_5.faceXPercent
        if (_tmp_6 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_6.toLong())
        }
        val _tmp_7: Int? = _tmp_5.faceYPercent
        if (_tmp_7 == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp_7.toLong())
        }
        val _tmp_8: Serialization.EncountersOwner = entity.owner
        statement.bindLong(12, _tmp_8.id)
        statement.bindText(13, _tmp_8.name)
        statement.bindText(14, __Gender_enumToString(_tmp_8.gender))
        val _tmp_9: Int? = _tmp_8.age
        if (_tmp_9 == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmp_9.toLong())
        }
        statement.bindText(16, _tmp_8.locationName)
        statement.bindText(17, _tmp_8.locationRegion)
        val _tmp_10: String? = _tmp_8.distance
        if (_tmp_10 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_10)
        }
        val _tmp_11: Int = if (_tmp_8.verifiedPhotos) 1 else 0
        statement.bindLong(19, _tmp_11.toLong())
        val _tmp_12: Int = if (_tmp_8.verifiedAccount) 1 else 0
        statement.bindLong(20, _tmp_12.toLong())
        val _tmp_13: Boolean? = _tmp_8.online
        val _tmp_14: Int? = if (_tmp_13 == null) null else if (_tmp_13) 1 else 0
        if (_tmp_14 == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmp_14.toLong())
        }
        val _tmp_15: Int = if (_tmp_8.deleted) 1 else 0
        statement.bindLong(22, _tmp_15.toLong())
        val _tmp_16: Int = if (_tmp_8.isPossibleIgnore) 1 else 0
        statement.bindLong(23, _tmp_16.toLong())
        val _tmp_17: Int = if (_tmp_8.isVipActive) 1 else 0
        statement.bindLong(24, _tmp_17.toLong())
        statement.bindText(25, __converters.fromInterests(_tmp_8.interests))
        statement.bindText(26, __converters.fromEncountersDatingProfile(_tmp_8.dating))
        val _tmp_20: Int? = _tmp_8.teamoPoints
        if (_tmp_20 == null) {
          statement.bindNull(27)
        } else {
          statement.bindLong(27, _tmp_20.toLong())
        }
        val _tmp_21: String? = _tmp_8.zodiacSign
        if (_tmp_21 == null) {
          statement.bindNull(28)
        } else {
          statement.bindText(28, _tmp_21)
        }
        statement.bindLong(29, _tmp_8.compatibility.toLong())
        val _tmp_22: Int = if (_tmp_8.incognito) 1 else 0
        statement.bindLong(30, _tmp_22.toLong())
        val _tmp_23: Int = if (_tmp_8.favoriteByThem) 1 else 0
        statement.bindLong(31, _tmp_23.toLong())
        statement.bindText(32, __converters.fromCountries(_tmp_8.travelAtlas))
        statement.bindLong(33, _tmp_8.photosCount.toLong())
      }
    }
    // Extra photos use a separate adapter class; the encounter adapters are inline objects.
    this.__insertAdapterOfEncountersExtraPhotoDBO = EncountersExtraPhotoDBOInsertAdapter()
  }

  /**
   * Stores Gender by its constant name. The when is exhaustive, so a new Gender constant will not
   * compile here until it has a branch, and __stringToGender needs the same name added.
   */
  private fun __Gender_enumToString(_value: Gender): String {
    val _result: String = when (_value) {
      Gender.UNKNOWN -> "UNKNOWN"
      Gender.MALE -> "MALE"
      Gender.FEMALE -> "FEMALE"
    }
    return _result
  }

  /**
   * Inverse of __Gender_enumToString. Any other text, for example "male" in lower case, throws
   * IllegalArgumentException and ends the whole read that met it.
   */
  private fun __stringToGender(_value: String): Gender {
    val _result: Gender = when (_value) {
      "UNKNOWN" -> Gender.UNKNOWN
      "MALE" -> Gender.MALE
      "FEMALE" -> Gender.FEMALE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          _value)
    }
    return _result
  }

  /**
   * Stores VoteStatus by name. rollForwardVoted, getUnvotedCount and getLastVotedPhoto compare
   * against these literal names inside their SQL, so renaming a constant also changes what those
   * queries match.
   */
  private fun __EncountersEntity_VoteStatus_enumToString(_value: VoteStatus): String {
    val _result: String = when (_value) {
      VoteStatus.LIKED -> "LIKED"
      VoteStatus.DISLIKED -> "DISLIKED"
      VoteStatus.UNVOTED -> "UNVOTED"
    }
    return _result
  }

  /**
   * Any text other than LIKED, DISLIKED or UNVOTED throws IllegalArgumentException, so a bad
   * status value makes getPhotoStatus, getLastVotedPhoto or getEncounters fail.
   */
  private fun __stringToEncountersEntity_VoteStatus_enum(_value: String): VoteStatus {
    val _result: VoteStatus = when (_value) {
      "LIKED" -> VoteStatus.LIKED
      "DISLIKED" -> VoteStatus.DISLIKED
      "UNVOTED" -> VoteStatus.UNVOTED
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " +
          _value)
    }
    return _result
  }

  /**
   * Runs the base class body in one transaction; if it throws, all its statements roll back
   * together.
   */
  override suspend fun clearAll() {
    performInTransactionSuspending(__db) {
      super@EncountersDao_Impl.clearAll()
    }
  }

  /**
   * softSave is passed to the base class body unchanged. The transaction makes every encounter and
   * extra photo write done by that body commit as one unit, or roll back together if it throws.
   */
  override suspend fun saveAll(
    encounters: List<EncountersEntity>,
    extraPhotos: List<EncountersExtraPhotoDBO>,
    softSave: Boolean,
  ) {
    performInTransactionSuspending(__db) {
      super@EncountersDao_Impl.saveAll(encounters, extraPhotos, softSave)
    }
  }

  /**
   * Wrapped like saveAll, so every write the base class body makes here commits or rolls back as
   * one unit.
   */
  override suspend fun clearUnvotedAndSave(
    encounters: List<EncountersEntity>,
    extraPhotos: List<EncountersExtraPhotoDBO>,
  ) {
    performInTransactionSuspending(__db) {
      super@EncountersDao_Impl.clearUnvotedAndSave(encounters, extraPhotos)
    }
  }

  /**
   * The flags mean not read-only and in a transaction, so each write method below runs as its own
   * write transaction. An empty list inserts nothing.
   */
  override suspend fun saveExtras(extraPhotos: List<EncountersExtraPhotoDBO>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfEncountersExtraPhotoDBO.insert(_connection, extraPhotos)
    }
  }

  /**
   * INSERT OR IGNORE: when an encounter conflicts with a stored row, the stored row is kept,
   * including its status, hasVote and votedWithError.
   */
  override suspend fun softSave(encounters: List<EncountersEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertIgnoreAdapterOfEncountersEntity.insert(_connection, encounters)
    }
  }

  /**
   * INSERT OR REPLACE: a conflicting stored row is replaced whole, so its status, hasVote and
   * votedWithError take the incoming values.
   */
  override suspend fun save(encounters: List<EncountersEntity>) {
    performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfEncountersEntity.insert(_connection, encounters)
    }
  }

  /**
   * Keeps only the 50 voted rows with the highest rowId and deletes the other voted rows; the
   * outer hasVote = 1 condition leaves unvoted rows alone. Example: with voted rows at rowId 1 to
   * 70 plus 5 unvoted rows, the subquery keeps 21 to 70, and rows 1 to 20 are deleted.
   */
  override suspend fun normalizeCache() {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String =
          "DELETE FROM Encounters WHERE rowId NOT IN (SELECT rowId FROM Encounters WHERE hasVote = 1 ORDER BY rowId DESC LIMIT 50) AND hasVote = 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE or UPDATE to completion; there is no result row to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Updates every row with a matching owner_id, so all photos of that user get the same status.
   * hasVote is set to 1 even when the status is UNVOTED. A user with no rows changes nothing and
   * raises no error.
   */
  override suspend fun setPhotoStatusByUser(userId: Long, status: VoteStatus) {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String =
          "UPDATE Encounters SET status = ?, hasVote = 1 WHERE owner_id = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Parameters are numbered from 1, in the order the ? marks appear: the status text first,
        // then the id.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __EncountersEntity_VoteStatus_enumToString(status))
        _argIndex = 2
        _stmt.bindLong(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same update, keyed on the encounter's photoId. Setting hasVote to 1 makes the row survive
   * clearUnvoted and count toward the 50-row cap in normalizeCache.
   */
  override suspend fun setPhotoStatus(photoId: Long, status: VoteStatus) {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String =
          "UPDATE Encounters SET status = ?, hasVote = 1 WHERE photoId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, __EncountersEntity_VoteStatus_enumToString(status))
        _argIndex = 2
        _stmt.bindLong(_argIndex, photoId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Flags a row whose vote failed. clearUnvoted deletes such rows even when hasVote is 1.
   */
  override suspend fun setVotedWithError(photoId: Long) {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String =
          "UPDATE Encounters SET votedWithError = 1 WHERE photoId = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, photoId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Rows with hasVote = 1 but status still UNVOTED, for example after setPhotoStatus(id, UNVOTED),
   * become DISLIKED. LIKED and DISLIKED rows, and rows without a vote, are not changed.
   */
  override suspend fun rollForwardVoted() {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "UPDATE Encounters SET status = 'DISLIKED' WHERE hasVote == 1 AND " +
          "status = 'UNVOTED'"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes rows without a vote and rows flagged by setVotedWithError. This statement touches only
   * Encounters; extra photos stay until clearExtras.
   */
  override suspend fun clearUnvoted() {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM Encounters WHERE hasVote == 0 OR votedWithError == 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every encounter whatever its vote; EncountersExtraPhotos is cleared only by
   * clearExtras.
   */
  override suspend fun clearEncounters() {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM Encounters"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  override suspend fun clearExtras() {
    performSuspending(__db, false, true) { _connection ->
      val _sql: String = "DELETE FROM EncountersExtraPhotos"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts by status, not by hasVote, so a row marked voted but still UNVOTED is counted. COUNT(*)
   * always yields one row, so the 0 fallback applies only if step reports no row.
   */
  override suspend fun getUnvotedCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM Encounters WHERE status = 'UNVOTED'"
    // The flags mean read-only and without a transaction; every getter below uses them.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) {
          val _result: Int
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
          _result
        } else  {
          0
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns null both when no row has that photoId and when its status is NULL. Unknown status
   * text throws instead.
   */
  override suspend fun getPhotoStatus(photoId: Long): VoteStatus? {
    val _sql: String = "SELECT status FROM Encounters WHERE photoId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, photoId)
        if (_stmt.step()) {
          val _result: VoteStatus?
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            val _tmp: String
            _tmp = _stmt.getText(0)
            _result = __stringToEncountersEntity_VoteStatus_enum(_tmp)
          }
          _result
        } else  {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the photoId of the row with the largest rowId, or null for an empty table. With rowIds
   * 3, 7 and 9 it returns the photoId stored at 9.
   */
  override suspend fun getLastPhotoId(): Long? {
    val _sql: String = "SELECT photoId FROM Encounters ORDER BY rowId DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) {
          val _result: Long?
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0)
          }
          _result
        } else  {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Filters on status only, so a LIKED or DISLIKED row counts even when hasVote is 0. Returns null
   * when every row is UNVOTED or the table is empty.
   */
  override suspend fun getLastVotedPhoto(): VotedPhotoEntity? {
    val _sql: String =
        "SELECT photoId, status FROM Encounters WHERE status != 'UNVOTED' ORDER BY rowId DESC LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        if (_stmt.step()) {
          val _result: VotedPhotoEntity
          val _tmpPhotoId: Long
          _tmpPhotoId = _stmt.getLong(0)
          val _tmpStatus: VoteStatus
          val _tmp: String
          _tmp = _stmt.getText(1)
          _tmpStatus = __stringToEncountersEntity_VoteStatus_enum(_tmp)
          _result = VotedPhotoEntity(_tmpPhotoId,_tmpStatus)
          _result
        } else  {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Maps an extra photo's own photo id back to the mainPhotoId of the encounter it belongs to.
   * Returns null when no extra photo has that id; if several rows match, only the first row
   * stepped is used.
   */
  override suspend fun getMainPhotoId(photoId: Long): Long? {
    val _sql: String =
        "SELECT mainPhotoId FROM EncountersExtraPhotos WHERE photoWithCenter_photoId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, photoId)
        if (_stmt.step()) {
          val _result: Long?
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0)
          }
          _result
        } else  {
          null
        }
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Each emission re-runs the query after any change to either listed table. Rows are read in two
   * passes over one statement. The first pass collects every photoId as a key with an empty list,
   * then the extra photos for all keys are loaded at once, and the second pass builds the entities
   * in ascending rowId order and attaches each key's list.
   */
  override fun getEncounters(): Flow<List<EncountersWithExtraPhotosEntity>> {
    val _sql: String = "SELECT * FROM Encounters ORDER BY rowId ASC"
    // true runs each query in a transaction, so both passes and the extra-photo lookup see the
    // same data.
    return createFlow(__db, true, arrayOf("EncountersExtraPhotos", "Encounters")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once. A missing column throws before any row is
        // read.
        val _columnIndexOfPhotoId: Int = getColumnIndexOrThrow(_stmt, "photoId")
        val _columnIndexOfIsFeatureLiked: Int = getColumnIndexOrThrow(_stmt, "isFeatureLiked")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfHasVote: Int = getColumnIndexOrThrow(_stmt, "hasVote")
        val _columnIndexOfVotedWithError: Int = getColumnIndexOrThrow(_stmt, "votedWithError")
        val _columnIndexOfRequestForCommunication: Int = getColumnIndexOrThrow(_stmt,
            "requestForCommunication")
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _columnIndexOfPhotoId_1: Int = getColumnIndexOrThrow(_stmt, "photoWithCenter_photoId")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photoWithCenter_photoUrl")
        val _columnIndexOfFaceXPercent: Int = getColumnIndexOrThrow(_stmt,
            "photoWithCenter_faceXPercent")
        val _columnIndexOfFaceYPercent: Int = getColumnIndexOrThrow(_stmt,
            "photoWithCenter_faceYPercent")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "owner_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "owner_name")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "owner_gender")
        val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "owner_age")
        val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(_stmt, "owner_locationName")
        val _columnIndexOfLocationRegion: Int = getColumnIndexOrThrow(_stmt, "owner_locationRegion")
        val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "owner_distance")
        val _columnIndexOfVerifiedPhotos: Int = getColumnIndexOrThrow(_stmt, "owner_verifiedPhotos")
        val _columnIndexOfVerifiedAccount: Int = getColumnIndexOrThrow(_stmt,
            "owner_verifiedAccount")
        val _columnIndexOfOnline: Int = getColumnIndexOrThrow(_stmt, "owner_online")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "owner_deleted")
        val _columnIndexOfIsPossibleIgnore: Int = getColumnIndexOrThrow(_stmt,
            "owner_isPossibleIgnore")
        val _columnIndexOfIsVipActive: Int = getColumnIndexOrThrow(_stmt, "owner_isVipActive")
        val _columnIndexOfInterests: Int = getColumnIndexOrThrow(_stmt, "owner_interests")
        val _columnIndexOfDating: Int = getColumnIndexOrThrow(_stmt, "owner_dating")
        val _columnIndexOfTeamoPoints: Int = getColumnIndexOrThrow(_stmt, "owner_teamoPoints")
        val _columnIndexOfZodiacSign: Int = getColumnIndexOrThrow(_stmt, "owner_zodiacSign")
        val _columnIndexOfCompatibility: Int = getColumnIndexOrThrow(_stmt, "owner_compatibility")
        val _columnIndexOfIncognito: Int = getColumnIndexOrThrow(_stmt, "owner_incognito")
        val _columnIndexOfFavoriteByThem: Int = getColumnIndexOrThrow(_stmt, "owner_favoriteByThem")
        val _columnIndexOfTravelAtlas: Int = getColumnIndexOrThrow(_stmt, "owner_travelAtlas")
        val _columnIndexOfPhotosCount: Int = getColumnIndexOrThrow(_stmt, "owner_photosCount")
        val _collectionExtraPhotos: LongSparseArray<MutableList<EncountersExtraPhotoDBO>> =
            LongSparseArray<MutableList<EncountersExtraPhotoDBO>>()
        // First pass, keys only. Rows that share a photoId share one list, so each of them gets
        // the same extra photos.
        while (_stmt.step()) {
          val _key: Long
          _key = _stmt.getLong(_columnIndexOfPhotoId)
          if (!_collectionExtraPhotos.containsKey(_key)) {
            _collectionExtraPhotos.put(_key, ArrayList<EncountersExtraPhotoDBO>())
          }
        }
        // reset rewinds the statement, so the second loop starts again at the first row.
        _stmt.reset()
        // Fills the lists in place; a key with no extra photos keeps its empty list.
        __fetchRelationshipEncountersExtraPhotosAsRuMambaClientDbModuleEncountersEntityEncountersExtraPhotoDBO(_connection,
            _collectionExtraPhotos)
        val _result: MutableList<EncountersWithExtraPhotosEntity> =
            mutableListOf<EncountersWithExtraPhotosEntity>()
        while (_stmt.step()) {
          val _tmpEncounters: EncountersWithExtraPhotosEntity
          val _item: EncountersEntity
          val _tmpMainPhotoId: Long
          // The photoId column holds mainPhotoId, the same value used as the extra-photo key
          // further down.
          _tmpMainPhotoId = _stmt.getLong(_columnIndexOfPhotoId)
          val _tmpIsFeatureLiked: Boolean
          val _tmp: Int
          // Booleans are read as integers, and any nonzero value means true.
          _tmp = _stmt.getLong(_columnIndexOfIsFeatureLiked).toInt()
          _tmpIsFeatureLiked = _tmp != 0
          val _tmpStatus: VoteStatus
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfStatus)
          _tmpStatus = __stringToEncountersEntity_VoteStatus_enum(_tmp_1)
          val _tmpHasVote: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfHasVote).toInt()
          _tmpHasVote = _tmp_2 != 0
          val _tmpVotedWithError: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfVotedWithError).toInt()
          _tmpVotedWithError = _tmp_3 != 0
          val _tmpRequestForCommunication: String?
          if (_stmt.isNull(_columnIndexOfRequestForCommunication)) {
            _tmpRequestForCommunication = null
          } else {
            _tmpRequestForCommunication = _stmt.getText(_columnIndexOfRequestForCommunication)
          }
          val _tmpPhotoId_1: Long
          _tmpPhotoId_1 = _stmt.getLong(_columnIndexOfPhotoId_1)
          val _tmpPhotoUrl: String
          _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          val _tmpFaceXPercent: Int?
          if (_stmt.isNull(_columnIndexOfFaceXPercent)) {
            _tmpFaceXPercent = null
          } else {
            _tmpFaceXPercent = _stmt.getLong(_columnIndexOfFaceXPercent).toInt()
          }
          val _tmpFaceYPercent: Int?
          if (_stmt.isNull(_columnIndexOfFaceYPercent)) {
            _tmpFaceYPercent = null
          } else {
            _tmpFaceYPercent = _stmt.getLong(_columnIndexOfFaceYPercent).toInt()
          }
          val _tmpPhotoWithCenter: PhotoWithCenterDBO = PhotoWithCenterDBO(_tmpPhotoId_1,
              _tmpPhotoUrl,_tmpFaceXPercent,_tmpFaceYPercent)
          val _tmpOwner: Serialization.EncountersOwner
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpGender: Gender
          val _tmp_4: String
          _tmp_4 = _stmt.getText(_columnIndexOfGender)
          _tmpGender = __stringToGender(_tmp_4)
          val _tmpAge: Int?
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null
          } else {
            _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
          }
          val _tmpLocationName: String
          _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
          val _tmpLocationRegion: String
          _tmpLocationRegion = _stmt.getText(_columnIndexOfLocationRegion)
          val _tmpDistance: String?
          if (_stmt.isNull(_columnIndexOfDistance)) {
            _tmpDistance = null
          } else {
            _tmpDistance = _stmt.getText(_columnIndexOfDistance)
          }
          val _tmpVerifiedPhotos: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfVerifiedPhotos).toInt()
          _tmpVerifiedPhotos = _tmp_5 != 0
          val _tmpVerifiedAccount: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfVerifiedAccount).toInt()
          _tmpVerifiedAccount = _tmp_6 != 0
          val _tmpOnline: Boolean?
          val _tmp_7: Int?
          if (_stmt.isNull(_columnIndexOfOnline)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfOnline).toInt()
          }
          // Restores the three-state online flag: NULL stays null, 0 becomes false and any other
          // value becomes true.
          _tmpOnline = _tmp_7?.let { it != 0 }
          val _tmpDeleted: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_8 != 0
          val _tmpIsPossibleIgnore: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsPossibleIgnore).toInt()
          _tmpIsPossibleIgnore = _tmp_9 != 0
          val _tmpIsVipActive: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfIsVipActive).toInt()
          _tmpIsVipActive = _tmp_10 != 0
          val _tmpInterests: List<Serialization.EncountersInterest>?
          val _tmp_11: String
          _tmp_11 = _stmt.getText(_columnIndexOfInterests)
          _tmpInterests = __converters.toInterests(_tmp_11)
          val _tmpDating: Serialization.DatingProfile?
          val _tmp_12: String
          _tmp_12 = _stmt.getText(_columnIndexOfDating)
          _tmpDating = __converters.toEncountersDatingProfile(_tmp_12)
          val _tmpTeamoPoints: Int?
          if (_stmt.isNull(_columnIndexOfTeamoPoints)) {
            _tmpTeamoPoints = null
          } else {
            _tmpTeamoPoints = _stmt.getLong(_columnIndexOfTeamoPoints).toInt()
          }
          val _tmpZodiacSign: String?
          if (_stmt.isNull(_columnIndexOfZodiacSign)) {
            _tmpZodiacSign = null
          } else {
            _tmpZodiacSign = _stmt.getText(_columnIndexOfZodiacSign)
          }
          val _tmpCompatibility: Int
          _tmpCompatibility = _stmt.getLong(_columnIndexOfCompatibility).toInt()
          val _tmpIncognito: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfIncognito).toInt()
          _tmpIncognito = _tmp_13 != 0
          val _tmpFavoriteByThem: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfFavoriteByThem).toInt()
          _tmpFavoriteByThem = _tmp_14 != 0
          val _tmpTravelAtlas: List<Country>
          val _tmp_15: String
          _tmp_15 = _stmt.getText(_columnIndexOfTravelAtlas)
          // The owner needs a non-null travelAtlas, so a null from the country converter throws
          // IllegalStateException and ends the whole query.
          val _tmp_16: List<Country>? = __converters.toCountries(_tmp_15)
          if (_tmp_16 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<ru.lorrevio.client.model.api.graphql.profile.Country>', but it was NULL.")
          } else {
            _tmpTravelAtlas = _tmp_16
          }
          val _tmpPhotosCount: Int
          _tmpPhotosCount = _stmt.getLong(_columnIndexOfPhotosCount).toInt()
          _tmpOwner = Serialization.EncountersOwner(_tmpId,_tmpName,_tmpGender,_tmpAge,
              _tmpLocationName,_tmpLocationRegion,_tmpDistance,_tmpVerifiedPhotos,
              _tmpVerifiedAccount,_tmpOnline,_tmpDeleted,_tmpIsPossibleIgnore,_tmpIsVipActive,
              _tmpInterests,_tmpDating,_tmpTeamoPoints,_tmpZodiacSign,_tmpCompatibility,
              _tmpIncognito,_tmpFavoriteByThem,_tmpTravelAtlas,_tmpPhotosCount)
          // rowId is not a constructor argument, so it is set after the entity is built.
          _item = EncountersEntity(_tmpMainPhotoId,_tmpIsFeatureLiked,_tmpPhotoWithCenter,
              _tmpStatus,_tmpHasVote,_tmpVotedWithError,_tmpRequestForCommunication,_tmpOwner)
          val _tmpRowId: Int?
          if (_stmt.isNull(_columnIndexOfRowId)) {
            _tmpRowId = null
          } else {
            _tmpRowId = _stmt.getLong(_columnIndexOfRowId).toInt()
          }
          _item.rowId = _tmpRowId
          val _tmpExtraPhotos: MutableList<EncountersExtraPhotoDBO>
          val _key_1: Long
          _key_1 = _stmt.getLong(_columnIndexOfPhotoId)
          // The first pass put a list under every photoId the statement returns, so this lookup
          // finds one for each row.
          _tmpExtraPhotos = checkNotNull(_collectionExtraPhotos.get(_key_1))
          _tmpEncounters = EncountersWithExtraPhotosEntity(_item,_tmpExtraPhotos)
          _result.add(_tmpEncounters)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads the EncountersExtraPhotos rows whose mainPhotoId is a key in _map and appends each to
   * that key's list. Each key binds one parameter, so a map of more than 999 keys goes to
   * recursiveFetchLongSparseArray, which calls this function again on smaller maps of at most 999
   * keys. For 2500 keys that is three calls, of 999, 999 and 502 keys.
   */
  private
      fun __fetchRelationshipEncountersExtraPhotosAsRuMambaClientDbModuleEncountersEntityEncountersExtraPhotoDBO(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<EncountersExtraPhotoDBO>>) {
    // No keys means no query, which is the case for an empty Encounters table.
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipEncountersExtraPhotosAsRuMambaClientDbModuleEncountersEntityEncountersExtraPhotoDBO(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The order of the SELECT columns sets the fixed positions used below.
    _stringBuilder.append("SELECT `mainPhotoId`,`anketaId`,`photoWithCenter_photoId`,`photoWithCenter_photoUrl`,`photoWithCenter_faceXPercent`,`photoWithCenter_faceYPercent` FROM `EncountersExtraPhotos` WHERE `mainPhotoId` IN (")
    val _inputSize: Int = _map.size()
    // Adds one comma-separated ? per key; for 3 keys the clause ends in IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // keyAt walks the keys in the map's own order. Only the count has to match the placeholders,
    // because IN ignores order.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "mainPhotoId")
      // If the key column is missing, nothing is added and every list stays empty.
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfMainPhotoId: Int = 0
      val _columnIndexOfAnketaId: Int = 1
      val _columnIndexOfPhotoId: Int = 2
      val _columnIndexOfPhotoUrl: Int = 3
      val _columnIndexOfFaceXPercent: Int = 4
      val _columnIndexOfFaceYPercent: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Rows whose key is not in this map are skipped.
        val _tmpRelation: MutableList<EncountersExtraPhotoDBO>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: EncountersExtraPhotoDBO
          val _tmpMainPhotoId: Long
          _tmpMainPhotoId = _stmt.getLong(_columnIndexOfMainPhotoId)
          val _tmpAnketaId: Long
          _tmpAnketaId = _stmt.getLong(_columnIndexOfAnketaId)
          val _tmpPhotoWithCenter: PhotoWithCenterDBO
          val _tmpPhotoId: Long
          _tmpPhotoId = _stmt.getLong(_columnIndexOfPhotoId)
          val _tmpPhotoUrl: String
          _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          val _tmpFaceXPercent: Int?
          if (_stmt.isNull(_columnIndexOfFaceXPercent)) {
            _tmpFaceXPercent = null
          } else {
            _tmpFaceXPercent = _stmt.getLong(_columnIndexOfFaceXPercent).toInt()
          }
          val _tmpFaceYPercent: Int?
          if (_stmt.isNull(_columnIndexOfFaceYPercent)) {
            _tmpFaceYPercent = null
          } else {
            _tmpFaceYPercent = _stmt.getLong(_columnIndexOfFaceYPercent).toInt()
          }
          _tmpPhotoWithCenter = PhotoWithCenterDBO(_tmpPhotoId,_tmpPhotoUrl,_tmpFaceXPercent,
              _tmpFaceYPercent)
          _item_1 = EncountersExtraPhotoDBO(_tmpMainPhotoId,_tmpAnketaId,_tmpPhotoWithCenter)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reports that this DAO needs no converter classes supplied from outside; it makes its own
   * Converters instance.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
