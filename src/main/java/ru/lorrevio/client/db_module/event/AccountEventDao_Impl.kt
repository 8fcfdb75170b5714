/*
 * Stores and reads account events and their group links in a Room SQLite database. Each
 * AccountEventImpl becomes one AccountEvent row. Its nested content info, profile and profile
 * photo are spread over columns with the content_ and profile_ prefixes. AccountEventGroupImpl
 * rows in AccountEventType tie an event's encryptedId to a numeric group. Writes run through
 * performBlocking or performSuspending inside a transaction, and getAccountEvents joins the two
 * tables into a Flow that queries again whenever either table changes. The clearAll, saveAll and
 * clearAndSave overrides run the parent DAO's own bodies inside a single transaction.
 */
package ru.lorrevio.client.db_module.event

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.db_module.Converters
import ru.lorrevio.client.db_module.common.PhotoWithCenterDBO
import ru.lorrevio.client.model.Gender
import ru.lorrevio.client.model.HitType
import ru.lorrevio.client.model.api.graphql.content.ContentType

/**
 * Implements the abstract AccountEventDao over one RoomDatabase, and every query shares that
 * database and a single Converters instance.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION"])
public class AccountEventDao_Impl(
  __db: RoomDatabase,
) : AccountEventDao() {
  private val __db: RoomDatabase

  /**
   * Shared by both insert adapters and by getAccountEvents, so the write and read mappings of
   * HitType, ContentType, Gender and the group type come from the same object.
   */
  private val __converters: Converters = Converters()

  /**
   * Created once in init and shared by every saveEvents call.
   */
  private val __insertAdapterOfAccountEventImpl: EntityInsertAdapter<AccountEventImpl>
  init {
    this.__db = __db
    this.__insertAdapterOfAccountEventImpl = object : EntityInsertAdapter<AccountEventImpl>() {
      // INSERT OR REPLACE means an event that clashes with an existing row's key or unique
      // constraint overwrites that row instead of failing. The 29 placeholders match the 29 listed
      // columns and the bind indices below.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `AccountEvent` (`encryptedId`,`hit_timestamp`,`hit_type`,`came_from`,`time`,`date_verbous`,`hit_type_string`,`is_new_hit`,`is_invisible`,`is_incognito`,`contentId`,`content_authorId`,`content_contentId`,`content_contentType`,`content_contentSpecialId`,`profile_userId`,`profile_gender`,`profile_encryptedId`,`profile_deleted`,`profile_name`,`profile_age`,`profile_isOnline`,`profile_isPhotosVerified`,`profile_isLiked`,`profile_locationName`,`profile_photoWithCenter_photoId`,`profile_photoWithCenter_photoUrl`,`profile_photoWithCenter_faceXPercent`,`profile_photoWithCenter_faceYPercent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds by position, so each index must stay in step with the column order in createQuery.
      // Adding or reordering a column means renumbering every later bind, while getAccountEvents
      // reads by column name.
      protected override fun bind(statement: SQLiteStatement, entity: AccountEventImpl) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.hitTimestamp)
        statement.bindText(3, __converters.fromHitType(entity.hitType))
        statement.bindText(4, entity.cameFrom)
        statement.bindText(5, entity.time)
        statement.bindText(6, entity.dateVerbous)
        statement.bindText(7, entity.hitTypeString)
        // Booleans are stored as 1 or 0, and getAccountEvents turns any nonzero value back into
        // true.
        val _tmp: Int = if (entity.isNew) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        val _tmp_1: Int = if (entity.isInvisible) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isIncognito) 1 else 0
        statement.bindLong(10, _tmp_2.toLong())
        // commentId is written to the column named contentId, and getAccountEvents reads commentId
        // back from that same column, so the two sides must change together.
        val _tmpCommentId: String? = entity.commentId
        if (_tmpCommentId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpCommentId)
        }
        // A missing related content item is stored as NULL in all four content_ columns. The
        // reader treats the item as absent only when all four are NULL. A present item always
        // binds a value for authorId, so a stored item never reads back as null.
        val _tmpRelatedContentInfo: ContentInfoImpl? = entity.relatedContentInfo
        if (_tmpRelatedContentInfo != null) {
          // authorId is an Int widened to Long here and narrowed back with toInt when read.
          statement.bindLong(12, _tmpRelatedContentInfo.authorId.toLong())
          statement.bindLong(13, _tmpRelatedContentInfo.contentId)
          statement.bindText(14, __converters.fromContentType(_tmpRelatedContentInfo.contentType))
          statement.bindText(15, _tmpRelatedContentInfo.contentSpecialId)
        } else {
          statement.bindNull(12)
          statement.bindNull(13)
          statement.bindNull(14)
          statement.bindNull(15)
        }
        val _tmpProfile: AccountEventProfileImpl = entity.profile
        statement.bindLong(16, _tmpProfile.userId)
        // Gender is stored as the Int returned by the converter, whereas hitType and contentType
        // are stored as text.
        statement.bindLong(17, __converters.fromGender(_tmpProfile.gender).toLong())
        statement.bindText(18, _tmpProfile.encryptedId)
        val _tmp_3: Int = if (_tmpProfile.deleted) 1 else 0
        statement.bindLong(19, _tmp_3.toLong())
        val _tmpName: String? = _tmpProfile.name
        if (_tmpName == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpName)
        }
        val _tmpAge: Int? = _tmpProfile.age
        if (_tmpAge == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpAge.toLong())
        }
        // Nullable Booleans keep three states: null becomes SQL NULL, true becomes 1 and false
        // becomes 0. The reader maps them back the same way, so an unknown online state stays
        // apart from false.
        val _tmpIsOnline: Boolean? = _tmpProfile.isOnline
        val _tmp_4: Int?
        if (_tmpIsOnline == null) {
          _tmp_4 = null
        } else {
          _tmp_4 = if (_tmpIsOnline) 1 else 0
        }
        if (_tmp_4 == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmp_4.toLong())
        }
        val _tmpIsPhotosVerified: Boolean? = _tmpProfile.isPhotosVerified
        val _tmp_5: Int?
        if (_tmpIsPhotosVerified == null) {
          _tmp_5 = null
        } else {
          _tmp_5 = if (_tmpIsPhotosVerified) 1 else 0
        }
        if (_tmp_5 == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmp_5.toLong())
        }
        val _tmp_6: Int = if (_tmpProfile.isLiked) 1 else 0
        statement.bindLong(24, _tmp_6.toLong())
        val _tmpLocationName: String? = _tmpProfile.locationName
        if (_tmpLocationName == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpLocationName)
        }
        // As with content info, a missing photo sets all four photo columns to NULL. A present
        // photo always binds photoId and photoUrl, so even with both face percentages null it
        // reads back as a photo with null face coordinates.
        val _tmpPhotoWithCenter: PhotoWithCenterDBO? = _tmpProfile.photoWithCenter
        if (_tmpPhotoWithCenter != null) {
          statement.bindLong(26, _tmpPhotoWithCenter.photoId)
          statement.bindText(27, _tmpPhotoWithCenter.photoUrl)
          val _tmpFaceXPercent: Int? = _tmpPhotoWithCenter.faceXPercent
          if (_tmpFaceXPercent == null) {
            statement.bindNull(28)
          } else {
            statement.bindLong(28, _tmpFaceXPercent.toLong())
          }
          val _tmpFaceYPercent: Int? = _tmpPhotoWithCenter.faceYPercent
          if (_tmpFaceYPercent == null) {
            statement.bindNull(29)
          } else {
            statement.bindLong(29, _tmpFaceYPercent.toLong())
          }
        } else {
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
        }
      }
    }
  }

  public override fun saveEvents(accountEvents: List<AccountEventImpl>): Unit {
    // Passes read-only false and in-transaction true, so the whole list is inserted in one
    // transaction and a failing row rolls back the batch. An empty list inserts nothing.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfAccountEventImpl.insert(_connection, accountEvents)
    }
  }

  public override fun clearEvents(): Unit {
    // Deletes every AccountEvent row but leaves AccountEventType untouched, so group links may
    // remain for encryptedIds with no event. getAccountEvents drops those through its inner join.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM AccountEvent")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the liked flag on every event whose profile photo has the given id, so one photo shown in
   * several events is updated in all of them. Events stored without a photo hold NULL in that
   * column and never match.
   */
  public override suspend fun markLiked(photoId: Long, liked: Boolean) {
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE AccountEvent SET profile_isLiked = ? WHERE profile_photoWithCenter_photoId = ?")
      try {
        // Index 1 is the SET value and index 2 the WHERE value, following the order of the
        // question marks in the SQL.
        var _argIndex: Int = 1
        val _tmp: Int = if (liked) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _argIndex = 2
        _stmt.bindLong(_argIndex, photoId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getAccountEvents(group: Int): Flow<List<AccountEventImpl>> {
    // The inner join keeps only events that have an AccountEventType row for the requested group,
    // and rows come newest hit_timestamp first.
    val _sql: String = "SELECT AccountEvent.* FROM AccountEvent INNER JOIN AccountEventType ON AccountEvent.encryptedId = AccountEventType.encryptedId WHERE AccountEventType.groupType = ? ORDER BY AccountEvent.hit_timestamp DESC"
    // Not wrapped in a transaction. Both tables are observed, so the Flow emits a fresh list after
    // any change to either one, including a save of group links alone.
    return createFlow(__db, false, arrayOf("AccountEvent", "AccountEventType")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, group.toLong())
        // Columns are looked up by name on each run of the query. getColumnIndexOrThrow throws if
        // a name is missing from the result, so a renamed column fails on the first emission.
        val _columnIndexOfEncryptedId: Int = getColumnIndexOrThrow(_stmt, "encryptedId")
        val _columnIndexOfHitTimestamp: Int = getColumnIndexOrThrow(_stmt, "hit_timestamp")
        val _columnIndexOfHitType: Int = getColumnIndexOrThrow(_stmt, "hit_type")
        val _columnIndexOfCameFrom: Int = getColumnIndexOrThrow(_stmt, "came_from")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfDateVerbous: Int = getColumnIndexOrThrow(_stmt, "date_verbous")
        val _columnIndexOfHitTypeString: Int = getColumnIndexOrThrow(_stmt, "hit_type_string")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "is_new_hit")
        val _columnIndexOfIsInvisible: Int = getColumnIndexOrThrow(_stmt, "is_invisible")
        val _columnIndexOfIsIncognito: Int = getColumnIndexOrThrow(_stmt, "is_incognito")
        val _columnIndexOfCommentId: Int = getColumnIndexOrThrow(_stmt, "contentId")
        val _columnIndexOfAuthorId: Int = getColumnIndexOrThrow(_stmt, "content_authorId")
        val _columnIndexOfContentId: Int = getColumnIndexOrThrow(_stmt, "content_contentId")
        val _columnIndexOfContentType: Int = getColumnIndexOrThrow(_stmt, "content_contentType")
        val _columnIndexOfContentSpecialId: Int = getColumnIndexOrThrow(_stmt, "content_contentSpecialId")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "profile_userId")
        val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "profile_gender")
        val _columnIndexOfEncryptedId_1: Int = getColumnIndexOrThrow(_stmt, "profile_encryptedId")
        val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "profile_deleted")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "profile_name")
        val _columnIndexOfAge: Int = getColumnIndexOrThrow(_stmt, "profile_age")
        val _columnIndexOfIsOnline: Int = getColumnIndexOrThrow(_stmt, "profile_isOnline")
        val _columnIndexOfIsPhotosVerified: Int = getColumnIndexOrThrow(_stmt, "profile_isPhotosVerified")
        val _columnIndexOfIsLiked: Int = getColumnIndexOrThrow(_stmt, "profile_isLiked")
        val _columnIndexOfLocationName: Int = getColumnIndexOrThrow(_stmt, "profile_locationName")
        val _columnIndexOfPhotoId: Int = getColumnIndexOrThrow(_stmt, "profile_photoWithCenter_photoId")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "profile_photoWithCenter_photoUrl")
        val _columnIndexOfFaceXPercent: Int = getColumnIndexOrThrow(_stmt, "profile_photoWithCenter_faceXPercent")
        val _columnIndexOfFaceYPercent: Int = getColumnIndexOrThrow(_stmt, "profile_photoWithCenter_faceYPercent")
        // A group with no matching rows yields an empty list rather than null.
        val _result: MutableList<AccountEventImpl> = mutableListOf()
        while (_stmt.step()) {
          val _item: AccountEventImpl
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfEncryptedId)
          val _tmpHitTimestamp: Long
          _tmpHitTimestamp = _stmt.getLong(_columnIndexOfHitTimestamp)
          val _tmpHitType: HitType
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfHitType)
          _tmpHitType = __converters.toHitType(_tmp)
          val _tmpCameFrom: String
          _tmpCameFrom = _stmt.getText(_columnIndexOfCameFrom)
          val _tmpTime: String
          _tmpTime = _stmt.getText(_columnIndexOfTime)
          val _tmpDateVerbous: String
          _tmpDateVerbous = _stmt.getText(_columnIndexOfDateVerbous)
          val _tmpHitTypeString: String
          _tmpHitTypeString = _stmt.getText(_columnIndexOfHitTypeString)
          val _tmpIsNew: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsNew).toInt()
          _tmpIsNew = _tmp_1 != 0
          val _tmpIsInvisible: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsInvisible).toInt()
          _tmpIsInvisible = _tmp_2 != 0
          val _tmpIsIncognito: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsIncognito).toInt()
          _tmpIsIncognito = _tmp_3 != 0
          val _tmpCommentId: String?
          if (_stmt.isNull(_columnIndexOfCommentId)) {
            _tmpCommentId = null
          } else {
            _tmpCommentId = _stmt.getText(_columnIndexOfCommentId)
          }
          val _tmpRelatedContentInfo: ContentInfoImpl?
          if (_stmt.isNull(_columnIndexOfAuthorId) && _stmt.isNull(_columnIndexOfContentId) && _stmt.isNull(_columnIndexOfContentType) && _stmt.isNull(_columnIndexOfContentSpecialId)) {
            _tmpRelatedContentInfo = null
          } else {
            val _tmpAuthorId: Int
            _tmpAuthorId = _stmt.getLong(_columnIndexOfAuthorId).toInt()
            val _tmpContentId: Long
            _tmpContentId = _stmt.getLong(_columnIndexOfContentId)
            val _tmpContentType: ContentType
            val _tmp_4: String
            _tmp_4 = _stmt.getText(_columnIndexOfContentType)
            _tmpContentType = __converters.toContentType(_tmp_4)
            val _tmpContentSpecialId: String
            _tmpContentSpecialId = _stmt.getText(_columnIndexOfContentSpecialId)
            _tmpRelatedContentInfo = ContentInfoImpl(_tmpAuthorId,_tmpContentId,_tmpContentType,_tmpContentSpecialId)
          }
          val _tmpProfile: AccountEventProfileImpl
          val _tmpUserId: Long
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
          val _tmpGender: Gender
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfGender).toInt()
          _tmpGender = __converters.toGender(_tmp_5)
          val _tmpEncryptedId: String
          _tmpEncryptedId = _stmt.getText(_columnIndexOfEncryptedId_1)
          val _tmpDeleted: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfDeleted).toInt()
          _tmpDeleted = _tmp_6 != 0
          val _tmpName_1: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName_1 = null
          } else {
            _tmpName_1 = _stmt.getText(_columnIndexOfName)
          }
          val _tmpAge_1: Int?
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge_1 = null
          } else {
            _tmpAge_1 = _stmt.getLong(_columnIndexOfAge).toInt()
          }
          val _tmpIsOnline_1: Boolean?
          val _tmp_7: Int?
          if (_stmt.isNull(_columnIndexOfIsOnline)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getLong(_columnIndexOfIsOnline).toInt()
          }
          // A NULL column stays null. Otherwise 0 maps to false and any other value, such as 1,
          // maps to true.
          _tmpIsOnline_1 = _tmp_7?.let { it != 0 }
          val _tmpIsPhotosVerified: Boolean?
          val _tmp_8: Int?
          if (_stmt.isNull(_columnIndexOfIsPhotosVerified)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getLong(_columnIndexOfIsPhotosVerified).toInt()
          }
          _tmpIsPhotosVerified = _tmp_8?.let { it != 0 }
          val _tmpIsLiked: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsLiked).toInt()
          _tmpIsLiked = _tmp_9 != 0
          val _tmpLocationName: String?
          if (_stmt.isNull(_columnIndexOfLocationName)) {
            _tmpLocationName = null
          } else {
            _tmpLocationName = _stmt.getText(_columnIndexOfLocationName)
          }
          val _tmpPhotoWithCenter: PhotoWithCenterDBO?
          if (_stmt.isNull(_columnIndexOfPhotoId) && _stmt.isNull(_columnIndexOfPhotoUrl) && _stmt.isNull(_columnIndexOfFaceXPercent) && _stmt.isNull(_columnIndexOfFaceYPercent)) {
            _tmpPhotoWithCenter = null
          } else {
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
            _tmpPhotoWithCenter = PhotoWithCenterDBO(_tmpPhotoId,_tmpPhotoUrl,_tmpFaceXPercent,_tmpFaceYPercent)
          }
          // Argument order follows the constructors, not the column order. For example,
          // photoWithCenter is the third profile argument but its columns come last in the table.
          _tmpProfile = AccountEventProfileImpl(_tmpUserId,_tmpGender,_tmpPhotoWithCenter,_tmpEncryptedId,_tmpDeleted,_tmpName_1,_tmpAge_1,_tmpIsOnline_1,_tmpIsPhotosVerified,_tmpIsLiked,_tmpLocationName)
          _item = AccountEventImpl(_tmpId,_tmpHitTimestamp,_tmpHitType,_tmpCameFrom,_tmpTime,_tmpDateVerbous,_tmpHitTypeString,_tmpIsNew,_tmpIsInvisible,_tmpIsIncognito,_tmpCommentId,_tmpRelatedContentInfo,_tmpProfile)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAll() {
    // Runs the parent's clearAll inside one suspending transaction, so its statements commit
    // together or all roll back if one throws.
    return androidx.room.util.performInTransactionSuspending(__db, {
      super.clearAll()
    })
  }

  public override suspend fun saveAll(events: List<AccountEventImpl>,
      groups: List<AccountEventGroupImpl>) {
    // Wraps the parent's saveAll in the same kind of transaction, so whatever it writes for the
    // events and groups commits as one unit.
    return androidx.room.util.performInTransactionSuspending(__db, {
      super.saveAll(events, groups)
    })
  }

  public override suspend fun clearAndSave(
    events: List<AccountEventImpl>,
    groups: List<AccountEventGroupImpl>,
    group: Int,
  ) {
    // clearAndSave also runs in a single transaction, so a failure partway rolls back everything
    // it has already changed.
    return androidx.room.util.performInTransactionSuspending(__db, {
      super.clearAndSave(events, groups, group)
    })
  }

  public override suspend fun count(group: Int): Int {
    // Counts group links in AccountEventType, not AccountEvent rows. Links whose event has been
    // cleared still count here, although getAccountEvents drops them.
    val _sql: String = "SELECT COUNT(*) FROM AccountEventType WHERE AccountEventType.groupType = ?"
    // Read-only true and no transaction, since the statement only reads.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, group.toLong())
        val _result: Int
        // COUNT(*) yields one row even when nothing matches, so an empty group returns 0 through
        // that row. The else branch returns 0 only if no row comes back at all.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deleteAllByGroup(group: Int): Unit {
    // Removes only the group links for the given group. The AccountEvent rows stay but drop out of
    // that group's getAccountEvents results.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM AccountEventType WHERE groupType = ?")
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, group.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clearGroups(): Unit {
    // Clears every group link. With no links left, getAccountEvents returns an empty list for
    // every group even while AccountEvent still holds rows.
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM AccountEventType")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun saveGroups(accountEventGroups: List<AccountEventGroupImpl>): Unit {
    // Inserts all group links in one transaction, as saveEvents does for events.
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfAccountEventGroupImpl.insert(_connection, accountEventGroups)
    }
  }

  /**
   * Declared after the init block but used only when saveGroups runs, by which time construction
   * has finished.
   */
  private val __insertAdapterOfAccountEventGroupImpl: EntityInsertAdapter<AccountEventGroupImpl>
    = object : EntityInsertAdapter<AccountEventGroupImpl>() {
      // INSERT OR REPLACE lets a repeated link overwrite the stored row instead of raising a
      // constraint error.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `AccountEventType` (`encryptedId`,`groupType`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: AccountEventGroupImpl) {
        statement.bindText(1, entity.encryptedId)
        // The group type is stored as the Int from fromAccountEventGroup. getAccountEvents, count
        // and deleteAllByGroup compare groupType directly with their group argument, so callers
        // must pass the same number this converter produces.
        statement.bindLong(2, __converters.fromAccountEventGroup(entity.groupType).toLong())
      }
    }

  public companion object {
    /**
     * Empty because Converters is constructed directly in __converters rather than supplied by the
     * database builder.
     */
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
