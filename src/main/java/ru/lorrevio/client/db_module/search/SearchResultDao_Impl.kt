/*
 * Implements SearchResultDao on Room's connection API. It binds each SearchResultImpl into an
 * INSERT OR REPLACE statement and reads rows back into SearchResultImpl objects. It runs delete
 * and count as single statements. The insert adapter and the Converters instance are created once
 * per DAO: save writes mismatches with fromStringList, and getSearchResults reads them back with
 * toStringList. clear and clearAndSave wrap the inherited bodies in
 * performInTransactionSuspending. getSearchResults returns a Flow registered on the Search table,
 * so it re-runs the query when that table changes.
 */
package ru.lorrevio.client.db_module.search

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.db_module.Converters
import ru.lorrevio.client.db_module.common.PhotoWithCenterDBO
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
public class SearchResultDao_Impl(
  __db: RoomDatabase,
) : SearchResultDao() {
  /**
   * Database whose connections every query, insert and transaction in this class runs through.
   */
  private val __db: RoomDatabase

  /**
   * Built in init; save uses it to turn each entity into one row, and with OR REPLACE a
   * conflicting row is overwritten instead of failing the batch.
   */
  private val __insertAdapterOfSearchResultImpl: EntityInsertAdapter<SearchResultImpl>

  /**
   * Used both when writing and when reading mismatches, so a list survives a round trip only if
   * toStringList reverses fromStringList.
   */
  private val __converters: Converters = Converters()

  init {
    this.__db = __db
    this.__insertAdapterOfSearchResultImpl = object : EntityInsertAdapter<SearchResultImpl>() {
      // The column order here fixes the 1-based parameter indexes used in bind. Embedded fields
      // appear as prefix plus field name, e.g. placeCodeplaceCode.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Search` (`sortIndex`,`id`,`userName`,`userAge`,`userGender`,`isUserOnline`,`isUserVip`,`isNewYearFrameEnabled`,`distanceText`,`isReal`,`isInFavorite`,`mismatches`,`incognito`,`placeCodeplaceCode`,`photoWithCenterphotoId`,`photoWithCenterphotoUrl`,`photoWithCenterfaceXPercent`,`photoWithCenterfaceYPercent`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SearchResultImpl) {
        // Parameter 1 is sortIndex, taken from dbPosition; getSearchResults orders by this column.
        statement.bindLong(1, entity.dbPosition.toLong())
        statement.bindLong(2, entity.anketaId)
        statement.bindText(3, entity.userName)
        statement.bindLong(4, entity.userAge.toLong())
        statement.bindText(5, entity.userGender)
        // Booleans are stored as 1 or 0; reading treats any non-zero value as true.
        val _tmp: Int = if (entity.isUserOnline) 1 else 0
        statement.bindLong(6, _tmp.toLong())
        val _tmp_1: Int = if (entity.isUserVip) 1 else 0
        statement.bindLong(7, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.isNewYearFrameEnabled) 1 else 0
        statement.bindLong(8, _tmp_2.toLong())
        statement.bindText(9, entity.distanceText)
        val _tmp_3: Int = if (entity.isReal) 1 else 0
        statement.bindLong(10, _tmp_3.toLong())
        val _tmp_4: Int = if (entity.isInFavorite) 1 else 0
        statement.bindLong(11, _tmp_4.toLong())
        // The whole mismatches list is stored as one text value produced by the converter.
        statement.bindText(12, __converters.fromStringList(entity.mismatches))
        val _tmp_5: Int = if (entity.incognito) 1 else 0
        statement.bindLong(13, _tmp_5.toLong())
        // The nested placeCode object is flattened to its single int in one column.
        statement.bindLong(14, entity.placeCode.placeCode.toLong())
        val _tmpphotoWithCenter: PhotoWithCenterDBO? = entity.photoWithCenter
        // A null photo binds all four photo columns to null, which is the exact pattern the reader
        // maps back to a null photo.
        if (_tmpphotoWithCenter != null) {
          statement.bindLong(15, _tmpphotoWithCenter.photoId)
          statement.bindText(16, _tmpphotoWithCenter.photoUrl)
          val _tmpfaceXPercent: Int? = _tmpphotoWithCenter.faceXPercent
          // Face coordinates can be null even when a photo exists, so each one binds null on its
          // own; id and url still keep the row's photo non-null on read.
          if (_tmpfaceXPercent == null) {
            statement.bindNull(17)
          } else {
            statement.bindLong(17, _tmpfaceXPercent.toLong())
          }
          val _tmpfaceYPercent: Int? = _tmpphotoWithCenter.faceYPercent
          if (_tmpfaceYPercent == null) {
            statement.bindNull(18)
          } else {
            statement.bindLong(18, _tmpfaceYPercent.toLong())
          }
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
          statement.bindNull(17)
          statement.bindNull(18)
        }
      }
    }
  }

  /**
   * The base body only calls delete; this override supplies the transaction around it.
   */
  public override suspend fun clear(): Unit = performInTransactionSuspending(__db) {
    super.clear()
  }

  /**
   * Delete and the batch insert share one transaction, so if save throws, the delete is rolled
   * back and the old rows remain.
   */
  public override suspend fun clearAndSave(result: List<SearchResultImpl>): Unit =
      performInTransactionSuspending(__db) {
    super.clearAndSave(result)
  }

  /**
   * Not read-only and run in a transaction, so the whole list lands together; an empty list
   * inserts nothing.
   */
  public override suspend fun save(result: List<SearchResultImpl>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfSearchResultImpl.insert(_connection, result)
  }

  /**
   * Each call covers one block of 1000 rows; e.g. dbOffset 2000 gives the third block in sortIndex
   * order, and an offset past the end gives an empty list.
   */
  public override fun getSearchResults(dbOffset: Int): Flow<List<SearchResultImpl>> {
    val _sql: String =
        "SELECT * FROM Search ORDER BY sortIndex ASC LIMIT 1000 OFFSET ?"
    // Runs outside a transaction. Listing Search makes the flow query again after writes such as
    // clearAndSave or delete.
    return createFlow(__db, false, arrayOf("Search")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The only placeholder is the OFFSET; the limit of 1000 is fixed in the SQL text.
        _stmt.bindLong(_argIndex, dbOffset.toLong())
        // Column positions are looked up by name once per query, not assumed from the order of
        // SELECT *.
        val _columnIndexOfSortIndex: Int = getColumnIndex(_stmt, "sortIndex")
        val _columnIndexOfAnketaId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfUserName: Int = getColumnIndex(_stmt, "userName")
        val _columnIndexOfUserAge: Int = getColumnIndex(_stmt, "userAge")
        val _columnIndexOfUserGender: Int = getColumnIndex(_stmt, "userGender")
        val _columnIndexOfIsUserOnline: Int = getColumnIndex(_stmt, "isUserOnline")
        val _columnIndexOfIsUserVip: Int = getColumnIndex(_stmt, "isUserVip")
        val _columnIndexOfIsNewYearFrameEnabled: Int = getColumnIndex(_stmt,
            "isNewYearFrameEnabled")
        val _columnIndexOfDistanceText: Int = getColumnIndex(_stmt, "distanceText")
        val _columnIndexOfIsReal: Int = getColumnIndex(_stmt, "isReal")
        val _columnIndexOfIsInFavorite: Int = getColumnIndex(_stmt, "isInFavorite")
        val _columnIndexOfMismatches: Int = getColumnIndex(_stmt, "mismatches")
        val _columnIndexOfIncognito: Int = getColumnIndex(_stmt, "incognito")
        val _columnIndexOfPlaceCode: Int = getColumnIndex(_stmt, "placeCodeplaceCode")
        val _columnIndexOfPhotoId: Int = getColumnIndex(_stmt, "photoWithCenterphotoId")
        val _columnIndexOfPhotoUrl: Int = getColumnIndex(_stmt, "photoWithCenterphotoUrl")
        val _columnIndexOfFaceXPercent: Int = getColumnIndex(_stmt, "photoWithCenterfaceXPercent")
        val _columnIndexOfFaceYPercent: Int = getColumnIndex(_stmt, "photoWithCenterfaceYPercent")
        val _result: MutableList<SearchResultImpl> = mutableListOf()
        // Each step advances one row. An empty table never enters the loop, so the flow emits an
        // empty list.
        while (_stmt.step()) {
          val _item: SearchResultImpl
          val _tmpSortIndex: Int
          // Integers come back as Long and are narrowed with toInt, which keeps only the low 32
          // bits.
          _tmpSortIndex = _stmt.getLong(_columnIndexOfSortIndex).toInt()
          val _tmpAnketaId: Long
          _tmpAnketaId = _stmt.getLong(_columnIndexOfAnketaId)
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          val _tmpUserAge: Int
          _tmpUserAge = _stmt.getLong(_columnIndexOfUserAge).toInt()
          val _tmpUserGender: String
          _tmpUserGender = _stmt.getText(_columnIndexOfUserGender)
          val _tmpIsUserOnline: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsUserOnline).toInt()
          _tmpIsUserOnline = _tmp != 0
          val _tmpIsUserVip: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsUserVip).toInt()
          _tmpIsUserVip = _tmp_1 != 0
          val _tmpIsNewYearFrameEnabled: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsNewYearFrameEnabled).toInt()
          _tmpIsNewYearFrameEnabled = _tmp_2 != 0
          val _tmpDistanceText: String
          _tmpDistanceText = _stmt.getText(_columnIndexOfDistanceText)
          val _tmpIsReal: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsReal).toInt()
          _tmpIsReal = _tmp_3 != 0
          val _tmpIsInFavorite: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfIsInFavorite).toInt()
          _tmpIsInFavorite = _tmp_4 != 0
          val _tmpMismatches: List<String>
          val _tmp_5: String
          _tmp_5 = _stmt.getText(_columnIndexOfMismatches)
          // Turns the stored text back into a list with the converter that bind used to write it.
          _tmpMismatches = __converters.toStringList(_tmp_5)
          val _tmpIncognito: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIncognito).toInt()
          _tmpIncognito = _tmp_6 != 0
          val _tmpPlaceCode: PlaceCodeImpl
          val _tmpPlaceCode_1: Int
          _tmpPlaceCode_1 = _stmt.getLong(_columnIndexOfPlaceCode).toInt()
          // A new PlaceCodeImpl is rebuilt from its one flattened column.
          _tmpPlaceCode = PlaceCodeImpl(
            placeCode = _tmpPlaceCode_1
          )
          val _tmpPhotoWithCenter: PhotoWithCenterDBO?
          // The embedded photo is absent only when all of its columns are null
          if (_stmt.isNull(_columnIndexOfPhotoId) && _stmt.isNull(_columnIndexOfPhotoUrl) &&
              _stmt.isNull(_columnIndexOfFaceXPercent) && _stmt.isNull(_columnIndexOfFaceYPercent)) {
            _tmpPhotoWithCenter = null
          } else {
            // Once any photo column is set, photoId and photoUrl are read directly, while each
            // face value keeps its own null check. For example, a row with id and url but null
            // face columns becomes a photo whose two face values are null.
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
            _tmpPhotoWithCenter = PhotoWithCenterDBO(
              photoId = _tmpPhotoId,
              photoUrl = _tmpPhotoUrl,
              faceXPercent = _tmpFaceXPercent,
              faceYPercent = _tmpFaceYPercent
            )
          }
          // Maps columns back to constructor parameters; sortIndex becomes dbPosition and id
          // becomes anketaId.
          _item = SearchResultImpl(
            dbPosition = _tmpSortIndex,
            anketaId = _tmpAnketaId,
            userName = _tmpUserName,
            userAge = _tmpUserAge,
            userGender = _tmpUserGender,
            isUserOnline = _tmpIsUserOnline,
            isUserVip = _tmpIsUserVip,
            isNewYearFrameEnabled = _tmpIsNewYearFrameEnabled,
            placeCode = _tmpPlaceCode,
            distanceText = _tmpDistanceText,
            isReal = _tmpIsReal,
            isInFavorite = _tmpIsInFavorite,
            photoWithCenter = _tmpPhotoWithCenter,
            mismatches = _tmpMismatches,
            incognito = _tmpIncognito
          )
          _result.add(_item)
        }
        // The list is the emitted value, and finally closes the statement whether the loop
        // completes or throws.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row as a write within a transaction; an active getSearchResults flow then
   * queries again and sees no rows.
   */
  public override suspend fun delete(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Search"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * A read-only query outside a transaction. COUNT(*) yields one row, and the else branch returns
   * 0 if no row is stepped.
   */
  public override suspend fun count(): Int = performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(*) FROM Search"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int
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

  public companion object {
    /**
     * Returns an empty list because Converters is created directly in this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
