/*
 * Stores contact requests and their extra photos in two SQLite tables through Room, and reads them
 * back for callers of ContactRequestDao. Writes go through two insert adapters. The status enum is
 * stored as its name in text, and the profile, statuses, details, urls and message objects go
 * through Converters as nullable text. getContactRequests first collects the main photo id of each
 * request, then loads all matching ContactRequestExtraPhotos rows in one batch into a
 * LongSparseArray, then pairs each request with its list. clearAll and saveAll run the base class
 * logic inside a single transaction.
 */
package ru.lorrevio.client.db_module.contacts.request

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
import ru.lorrevio.client.core_module.contacts.request.RequestStatus
import ru.lorrevio.client.db_module.contacts.request.entity.ContactRequestEntity
import ru.lorrevio.client.db_module.contacts.request.entity.ContactRequestWithExtraPhotosEntity
import ru.lorrevio.client.db_module.encounters.Converters
import ru.lorrevio.client.db_module.encounters.entity.ContactRequestExtraPhotoEntity
import ru.lorrevio.client.model.api.v6.PhotoUrls
import ru.lorrevio.client.model.api.v6.Profile
import ru.lorrevio.client.model.api.v6.ProfileDetails
import ru.lorrevio.client.model.api.v6.ProfileStatuses

@Suppress("CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "LocalVariableName", "REDUNDANT_PROJECTION",
    "SENSELESS_COMPARISON", "UNCHECKED_CAST", "LocalVariableType")
/**
 * Implements the abstract DAO on one RoomDatabase, and every query and write in it goes through
 * that database. The helpers performSuspending, createFlow and performInTransactionSuspending
 * supply the connection passed to each block.
 */
public class ContactRequestDao_Impl(
    __db: RoomDatabase,
) : ContactRequestDao() {
  private val __db: RoomDatabase

  /**
   * Shared by the insert binding and the flow reading, so an object written with one of its from*
   * methods must read back with the matching to* method.
   */
  private val __converters: Converters = Converters()

  /**
   * Writes the ContactRequest table and is used by save.
   */
  private val __insertAdapterOfContactRequestEntity: EntityInsertAdapter<ContactRequestEntity>

  /**
   * Writes the ContactRequestExtraPhotos table and is used by saveExtras.
   */
  private val __insertAdapterOfContactRequestExtraPhotoEntity:
      EntityInsertAdapter<ContactRequestExtraPhotoEntity>
  init {
    this.__db = __db
    // Uses INSERT OR IGNORE, so a row that conflicts with an existing key leaves the stored row
    // unchanged instead of updating it.
    this.__insertAdapterOfContactRequestEntity = object :
        EntityInsertAdapter<ContactRequestEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `ContactRequest` (`userId`,`photoId`,`status`,`profile`,`statuses`,`profileDetails`,`urls`,`message`,`rowId`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ContactRequestEntity) {
        statement.bindLong(1, entity.userId)
        statement.bindLong(2, entity.mainPhotoId)
        // The status is stored as the enum name, for example APPROVED, which
        // __stringToRequestStatus reads back on the query side.
        statement.bindText(3, __requestStatusToString(entity.status))
        // Each converted object may come back as null, and then SQL NULL is bound, keeping the
        // nine placeholders in column order.
        val _tmpProfile: String? = __converters.fromProfile(entity.profile)
        if (_tmpProfile == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpProfile)
        }
        val _tmpStatuses: String? = __converters.fromProfileStatuses(entity.statuses)
        if (_tmpStatuses == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpStatuses)
        }
        val _tmpProfileDetails: ProfileDetails? = entity.profileDetails
        val _tmpProfileDetails_1: String? = __converters.fromProfileDetails(_tmpProfileDetails)
        if (_tmpProfileDetails_1 == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpProfileDetails_1)
        }
        val _tmpUrls: PhotoUrls? = entity.urls
        val _tmpUrls_1: String? = __converters.fromPhotoUrls(_tmpUrls)
        if (_tmpUrls_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpUrls_1)
        }
        val _tmpMessage: Serialization.ContactRequestMessage? = entity.message
        val _tmpMessage_1: String? = __converters.fromEncountersMessage(_tmpMessage)
        if (_tmpMessage_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMessage_1)
        }
        // A null rowId binds SQL NULL, so the database decides the stored value.
        val _tmpRowId: Int? = entity.rowId
        if (_tmpRowId == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpRowId.toLong())
        }
      }
    }
    // Uses INSERT OR REPLACE, so a conflicting extra photo row is deleted and replaced by the new
    // one rather than skipped.
    this.__insertAdapterOfContactRequestExtraPhotoEntity = object :
        EntityInsertAdapter<ContactRequestExtraPhotoEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ContactRequestExtraPhotos` (`photoId`,`mainPhotoId`,`anketaId`,`square`,`squareLarge`,`squareSmall`,`huge`,`xhuge`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement,
          entity: ContactRequestExtraPhotoEntity) {
        statement.bindLong(1, entity.photoId)
        statement.bindLong(2, entity.mainPhotoId)
        statement.bindLong(3, entity.anketaId)
        statement.bindText(4, entity.square)
        statement.bindText(5, entity.squareLarge)
        statement.bindText(6, entity.squareSmall)
        statement.bindText(7, entity.huge)
        // Only xHuge is nullable here, and the other four URL columns are bound as non-null text.
        val _tmpXHuge: String? = entity.xHuge
        if (_tmpXHuge == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpXHuge)
        }
      }
    }
  }

  /**
   * Runs as a writable transaction, and it deletes rows from ContactRequest only.
   * ContactRequestExtraPhotos rows stay in place.
   */
  public override suspend fun clearRequests(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM ContactRequest"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Inserts the whole list in one transaction, and rows that conflict are skipped because of the
   * OR IGNORE adapter.
   */
  public override suspend fun save(encounters: List<ContactRequestEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfContactRequestEntity.insert(_connection, encounters)
  }

  /**
   * Runs read-only, and only the first matching row is used. It returns null when no row matches
   * or the status column is NULL.
   */
  public override suspend fun getRequestStatus(initiatorUserId: Long): RequestStatus? {
    val _sql: String = "SELECT status FROM ContactRequest WHERE userId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, initiatorUserId)
        val _result: RequestStatus?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            // A stored text outside the three enum names makes this throw
            // IllegalArgumentException.
            _result = __stringToRequestStatus(_stmt.getText(0))
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * When no row has this userId, the update changes nothing and no error is raised.
   */
  public override suspend fun setRequestStatus(initiatorUserId: Long, status: RequestStatus): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "UPDATE ContactRequest SET status = ? WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, __requestStatusToString(status))
      _argIndex = 2
      _stmt.bindLong(_argIndex, initiatorUserId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns a cold Flow that runs the query again and emits a new list after writes to either
   * named table. Rows come out ordered by rowId ascending.
   */
  public override fun getContactRequests(): Flow<List<ContactRequestWithExtraPhotosEntity>> {
    val _sql: String = "SELECT * FROM ContactRequest ORDER BY rowId ASC"
    return createFlow(__db, true, arrayOf("ContactRequestExtraPhotos", "ContactRequest")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name because the query is SELECT *. A missing column throws
        // here before any row is read.
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfMainPhotoId: Int = getColumnIndexOrThrow(_stmt, "photoId")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfProfile: Int = getColumnIndexOrThrow(_stmt, "profile")
        val _columnIndexOfStatuses: Int = getColumnIndexOrThrow(_stmt, "statuses")
        val _columnIndexOfProfileDetails: Int = getColumnIndexOrThrow(_stmt, "profileDetails")
        val _columnIndexOfUrls: Int = getColumnIndexOrThrow(_stmt, "urls")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfRowId: Int = getColumnIndexOrThrow(_stmt, "rowId")
        val _collectionExtraPhotos: LongSparseArray<MutableList<ContactRequestExtraPhotoEntity>> =
            LongSparseArray<MutableList<ContactRequestExtraPhotoEntity>>()
        // First pass collects the photo keys, then the related extra photos are loaded in bulk
        while (_stmt.step()) {
          // The key is the photoId column, which fills the entity's mainPhotoId and matches
          // ContactRequestExtraPhotos.mainPhotoId.
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfMainPhotoId)
          // Duplicate keys keep a single list, so two requests with the same main photo share one
          // list object.
          if (!_collectionExtraPhotos.containsKey(_tmpKey)) {
            _collectionExtraPhotos.put(_tmpKey, mutableListOf())
          }
        }
        // Rewinds the same prepared statement so the second loop reads the same result set from
        // the first row again.
        _stmt.reset()
        // Fills the empty lists in place. After this call, every key from the first pass maps to a
        // list, which may be empty.
        __fetchRelationshipContactRequestExtraPhotosAsruMambaClientDbModuleEncountersEntityContactRequestExtraPhotoEntity(_connection, _collectionExtraPhotos)
        val _result: MutableList<ContactRequestWithExtraPhotosEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ContactRequestWithExtraPhotosEntity
          val _tmpContactRequest: ContactRequestEntity
          val _tmpUserId: Long
          _tmpUserId = _stmt.getLong(_columnIndexOfUserId)
          val _tmpMainPhotoId: Long
          _tmpMainPhotoId = _stmt.getLong(_columnIndexOfMainPhotoId)
          val _tmpStatus: RequestStatus
          _tmpStatus = __stringToRequestStatus(_stmt.getText(_columnIndexOfStatus))
          val _tmpProfile: Profile?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfProfile)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfProfile)
          }
          // Profile, statuses and message are required. A NULL column, or a converter result of
          // null, fails the whole emission with IllegalStateException.
          _tmpProfile = __converters.toProfile(_tmp)
          if (_tmpProfile == null) {
            error("Expected NON-NULL 'ru.lorrevio.client.model.api.v6.Profile', but it was NULL.")
          }
          val _tmpStatuses: ProfileStatuses?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfStatuses)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfStatuses)
          }
          _tmpStatuses = __converters.toProfileStatuses(_tmp_1)
          if (_tmpStatuses == null) {
            error("Expected NON-NULL 'ru.lorrevio.client.model.api.v6.ProfileStatuses', but it was NULL.")
          }
          val _tmpProfileDetails: ProfileDetails?
          val _tmp_2: String?
          if (_stmt.isNull(_columnIndexOfProfileDetails)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfProfileDetails)
          }
          // Details and urls may stay null, so no check follows their conversion.
          _tmpProfileDetails = __converters.toProfileDetails(_tmp_2)
          val _tmpUrls: PhotoUrls?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfUrls)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfUrls)
          }
          _tmpUrls = __converters.toPhotoUrls(_tmp_3)
          val _tmpMessage: Serialization.ContactRequestMessage?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfMessage)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfMessage)
          }
          _tmpMessage = __converters.toEncountersMessage(_tmp_4)
          if (_tmpMessage == null) {
            error("Expected NON-NULL 'ru.lorrevio.client.db_module.contacts.request.Serialization.ContactRequestMessage', but it was NULL.")
          }
          // rowId is not a constructor argument, so it is assigned just below on the built entity.
          _tmpContactRequest =
              ContactRequestEntity(_tmpUserId,_tmpMainPhotoId,_tmpStatus,_tmpProfile,_tmpStatuses,_tmpProfileDetails,_tmpUrls,_tmpMessage) 
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfRowId)) {
            _tmp_5 = null
          } else {
            // The stored integer is narrowed to Int, so values above Int.MAX_VALUE wrap.
            _tmp_5 = _stmt.getLong(_columnIndexOfRowId).toInt()
          }
          _tmpContactRequest.rowId = _tmp_5
          val _tmpExtraPhotosCollection: MutableList<ContactRequestExtraPhotoEntity>?
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfMainPhotoId)
          // Every key was added in the first pass, so this lookup finds a list. The error branch
          // is reached only if that invariant breaks.
          _tmpExtraPhotosCollection = _collectionExtraPhotos.get(_tmpKey_1)
          val _tmpExtraPhotos: MutableList<ContactRequestExtraPhotoEntity>
          if (_tmpExtraPhotosCollection == null) {
            error("Required value was null.")
          } else {
            _tmpExtraPhotos = _tmpExtraPhotosCollection
          }
          _item =
              ContactRequestWithExtraPhotosEntity(_tmpContactRequest,_tmpExtraPhotos) 
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts rows whose stored status text is exactly PENDING, matching the name written by
   * __requestStatusToString.
   */
  public override suspend fun getPendingRequestsCount(): Int {
    val _sql: String = "SELECT COUNT(*) FROM ContactRequest WHERE status = 'PENDING'"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          // COUNT(*) always yields one row, so 0 comes from this read when the table is empty, and
          // the else branch is a fallback.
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

  /**
   * Inserts in one transaction, and a conflicting photo row replaces the stored one.
   */
  public override suspend fun saveExtras(extraPhotos: List<ContactRequestExtraPhotoEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfContactRequestExtraPhotoEntity.insert(_connection, extraPhotos)
  }

  /**
   * Wraps the base implementation in one transaction, so all of its DAO calls commit together or
   * roll back together on an exception.
   */
  public override suspend fun clearAll(): Unit = performInTransactionSuspending(__db) {
    super@ContactRequestDao_Impl.clearAll()
  }

  /**
   * Runs the base logic in one transaction, so readers of the flow see either the state before the
   * save or the state after it.
   */
  public override suspend fun saveAll(
    requests: List<ContactRequestEntity>,
    extraPhotos: List<ContactRequestExtraPhotoEntity>,
    clearCache: Boolean,
  ): Unit = performInTransactionSuspending(__db) {
    super@ContactRequestDao_Impl.saveAll(requests, extraPhotos, clearCache)
  }

  /**
   * The when has no else branch, so adding an enum constant fails compilation here until it is
   * mapped.
   */
  private fun __requestStatusToString(_value: RequestStatus): String = when (_value) {
    RequestStatus.PENDING -> "PENDING"
    RequestStatus.APPROVED -> "APPROVED"
    RequestStatus.DECLINED -> "DECLINED"
  }

  /**
   * Exact and case-sensitive matching, so pending or an empty string throws.
   */
  private fun __stringToRequestStatus(_value: String): RequestStatus = when (_value) {
    "PENDING" -> RequestStatus.PENDING
    "APPROVED" -> RequestStatus.APPROVED
    "DECLINED" -> RequestStatus.DECLINED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Loads every extra photo whose mainPhotoId is a key of _map and appends it to that key's list.
   * It returns nothing and works only by changing the lists.
   */
  private fun __fetchRelationshipContactRequestExtraPhotosAsruMambaClientDbModuleEncountersEntityContactRequestExtraPhotoEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ContactRequestExtraPhotoEntity>>) {
    // No keys means an empty IN clause, so the query is skipped.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are split into chunks to stay within SQLite's bound variable limit
    if (_map.size() > 999) {
      // Hands sub-maps of at most 999 keys back to this method. For example, 2500 keys become
      // batches of 999, 999 and 502, each with its own query.
      recursiveFetchLongSparseArray(_map, true) {
        _tmpMap ->
        __fetchRelationshipContactRequestExtraPhotosAsruMambaClientDbModuleEncountersEntityContactRequestExtraPhotoEntity(_connection, _tmpMap)
      }
      return
    }
    // Builds one placeholder per key, so three keys give IN (?,?,?).
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `photoId`,`mainPhotoId`,`anketaId`,`square`,`squareLarge`,`squareSmall`,`huge`,`xhuge` FROM `ContactRequestExtraPhotos` WHERE `mainPhotoId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Binding starts at index 1 and follows the map's key order, matching the placeholders one for
    // one.
    for (i in 0 until _map.size()) {
      _stmt.bindLong(_argIndex, _map.keyAt(i))
      _argIndex++
    }
    try {
      // If the result has no mainPhotoId column, the method returns without filling anything, and
      // the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "mainPhotoId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions are valid because the SELECT lists the eight columns explicitly in this
      // order.
      val _columnIndexOfPhotoId: Int = 0
      val _columnIndexOfMainPhotoId: Int = 1
      val _columnIndexOfAnketaId: Int = 2
      val _columnIndexOfSquare: Int = 3
      val _columnIndexOfSquareLarge: Int = 4
      val _columnIndexOfSquareSmall: Int = 5
      val _columnIndexOfHuge: Int = 6
      val _columnIndexOfXHuge: Int = 7
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ContactRequestExtraPhotoEntity>? = _map.get(_tmpKey)
        // Rows whose key has no list in the map are skipped.
        if (_tmpRelation != null) {
          val _item_1: ContactRequestExtraPhotoEntity
          val _tmpPhotoId: Long
          _tmpPhotoId = _stmt.getLong(_columnIndexOfPhotoId)
          val _tmpMainPhotoId: Long
          _tmpMainPhotoId = _stmt.getLong(_columnIndexOfMainPhotoId)
          val _tmpAnketaId: Long
          _tmpAnketaId = _stmt.getLong(_columnIndexOfAnketaId)
          val _tmpSquare: String
          _tmpSquare = _stmt.getText(_columnIndexOfSquare)
          val _tmpSquareLarge: String
          _tmpSquareLarge = _stmt.getText(_columnIndexOfSquareLarge)
          val _tmpSquareSmall: String
          _tmpSquareSmall = _stmt.getText(_columnIndexOfSquareSmall)
          val _tmpHuge: String
          _tmpHuge = _stmt.getText(_columnIndexOfHuge)
          val _tmpXHuge: String?
          if (_stmt.isNull(_columnIndexOfXHuge)) {
            _tmpXHuge = null
          } else {
            _tmpXHuge = _stmt.getText(_columnIndexOfXHuge)
          }
          _item_1 =
              ContactRequestExtraPhotoEntity(_tmpPhotoId,_tmpMainPhotoId,_tmpAnketaId,_tmpSquare,_tmpSquareLarge,_tmpSquareSmall,_tmpHuge,_tmpXHuge) 
          // The list is the same object the caller holds in its map, so each appended photo shows
          // up in the paired request.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No converter classes need to be supplied from outside, because Converters is created
     * directly in this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
