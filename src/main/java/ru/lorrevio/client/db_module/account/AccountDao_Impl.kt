/*
 * Maps an AccountEntity and an AccountDataEntity to rows of the Account and AccountData tables and
 * back. Writes go through two insert adapters, or through single UPDATE and DELETE statements that
 * performBlocking runs in a write transaction on __db. Reads are Flows built by createFlow: each
 * re-runs its SELECT after a committed change to the table it names and maps only the first row.
 * Photos, lists and verification methods pass through the shared __converters instance as text.
 * Booleans are stored as 0 or 1, and the nullable subscription is split into two enum-name
 * columns. The clear-and-save methods and clearAll run the base class's own logic inside one
 * transaction.
 */
package ru.lorrevio.client.db_module.account

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.lorrevio.client.db_module.account.entity.AccountDataEntity
import ru.lorrevio.client.db_module.account.entity.AccountEntity
import ru.lorrevio.client.db_module.account.entity.VisitedCountriesEntry
import ru.lorrevio.client.model.api.IInterest
import ru.lorrevio.client.model.api.graphql.account.Country
import ru.lorrevio.client.model.api.graphql.account.IAccountPhotos
import ru.lorrevio.client.model.api.graphql.account.LexemeOption
import ru.lorrevio.client.model.api.graphql.account.PromoType
import ru.lorrevio.client.model.api.graphql.account.VipSubscriptionInfo
import ru.lorrevio.client.model.api.graphql.account.VipSubscriptionStatus
import ru.lorrevio.client.model.api.graphql.account.VipSubscriptionType
import ru.lorrevio.client.v2.network.api.data.verification.IVerificationMethod
import kotlin.reflect.KClass

/**
 * Implements the abstract queries of AccountDao. The three methods that call super only wrap the
 * base implementation in a transaction and add no logic of their own.
 */
@Suppress("unchecked_cast", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantBackticks")
class AccountDao_Impl(
  __db: RoomDatabase,
) : AccountDao() {
  /**
   * The database that every statement in this class runs against. It is assigned once in init from
   * the constructor parameter of the same name, so it must not be reassigned elsewhere.
   */
  private val __db: RoomDatabase

  /**
   * The single Converters instance used by both insert adapters and by every read. This class
   * builds it itself, which is why getRequiredConverters returns an empty list.
   */
  private val __converters: Converters = Converters()

  init {
    this.__db = __db
  }

  /**
   * Insert adapter for Account. Because of OR REPLACE, a row that conflicts on a unique
   * constraint, such as an existing key, is deleted and the new row is written instead of the
   * insert failing. The column list fixes the bind positions 1 to 37 used in bind. Adding,
   * removing or moving a column therefore means renumbering every later bind call, and the count
   * of question marks must stay equal to the count of columns.
   */
  private val __insertAdapterOfAccountEntity: EntityInsertAdapter<AccountEntity> = object : EntityInsertAdapter<AccountEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Account` (`id`,`photos`,`name`,`age`,`location`,`about_me`,`about_me_rejected`,`look_for`,`look_for_age_from`,`look_for_age_to`,`dating_goals`,`interests`,`interests_count`,`material_status`,`home_status`,`children`,`education`,`known_languages`,`smoking`,`alcohol`,`appearance`,`constitution`,`orientation`,`height`,`weight`,`is_vip`,`balance`,`total_gifts_count`,`gift_image_url`,`has_vip_present`,`visited_countries_count`,`visited_countries`,`available_promos`,`look_for_max_length`,`completenessPercentage`,`problemSubscriptiontype`,`problemSubscriptionstatus`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Binds each property by position. Nullable plain values become SQL NULL. Converted values are
    // bound as text, or as NULL when the converter returns null.
    protected override fun bind(statement: SQLiteStatement, entity: AccountEntity) {
      statement.bindLong(1, entity.id)
      // If fromAccountPhotos returns null, NULL is stored here. getAccount will then fail on this
      // row unless toAccountPhotos turns that null back into a non-null value.
      val _tmp: String? = __converters.fromAccountPhotos(entity.photos)
      if (_tmp == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmp)
      }
      val _tmpName: String? = entity.name
      if (_tmpName == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmpName)
      }
      val _tmpAge: Int? = entity.age
      if (_tmpAge == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmpAge.toLong())
      }
      val _tmpLocation: String? = entity.location
      if (_tmpLocation == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpLocation)
      }
      val _tmpAboutMe: String? = entity.aboutMe
      if (_tmpAboutMe == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpAboutMe)
      }
      // Booleans are stored as 1 or 0. Every read treats any nonzero value as true.
      val _tmp_1: Int = if (entity.aboutMeRejected) 1 else 0
      statement.bindLong(7, _tmp_1.toLong())
      val _tmpLookFor: List<LexemeOption>? = entity.lookFor
      val _tmp_2: String? = __converters.fromLexemeOptionList(_tmpLookFor)
      if (_tmp_2 == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmp_2)
      }
      // Non-null Int fields are widened to Long for bindLong. For example, lookForAgeFrom 18 is
      // stored as 18L and read back with toInt.
      statement.bindLong(9, entity.lookForAgeFrom.toLong())
      statement.bindLong(10, entity.lookForAgeTo.toLong())
      val _tmpDatingGoals: List<String>? = entity.datingGoals
      val _tmp_3: String? = __converters.fromStringList(_tmpDatingGoals)
      if (_tmp_3 == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmp_3)
      }
      val _tmpInterests: List<IInterest>? = entity.interests
      val _tmp_4: String? = __converters.fromInterestsList(_tmpInterests)
      if (_tmp_4 == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmp_4)
      }
      statement.bindLong(13, entity.interestsCount.toLong())
      val _tmpMaterialStatus: String? = entity.materialStatus
      if (_tmpMaterialStatus == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpMaterialStatus)
      }
      val _tmpHomeStatus: String? = entity.homeStatus
      if (_tmpHomeStatus == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpHomeStatus)
      }
      val _tmpChildren: String? = entity.children
      if (_tmpChildren == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpChildren)
      }
      val _tmpEducation: String? = entity.education
      if (_tmpEducation == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpEducation)
      }
      val _tmpKnownLanguages: List<String>? = entity.knownLanguages
      val _tmp_5: String? = __converters.fromStringList(_tmpKnownLanguages)
      if (_tmp_5 == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmp_5)
      }
      val _tmpSmoking: String? = entity.smoking
      if (_tmpSmoking == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpSmoking)
      }
      val _tmpAlcohol: String? = entity.alcohol
      if (_tmpAlcohol == null) {
        statement.bindNull(20)
      } else {
        statement.bindText(20, _tmpAlcohol)
      }
      val _tmpAppearance: String? = entity.appearance
      if (_tmpAppearance == null) {
        statement.bindNull(21)
      } else {
        statement.bindText(21, _tmpAppearance)
      }
      val _tmpConstitution: String? = entity.constitution
      if (_tmpConstitution == null) {
        statement.bindNull(22)
      } else {
        statement.bindText(22, _tmpConstitution)
      }
      val _tmpOrientation: String? = entity.orientation
      if (_tmpOrientation == null) {
        statement.bindNull(23)
      } else {
        statement.bindText(23, _tmpOrientation)
      }
      val _tmpHeight: Int? = entity.height
      if (_tmpHeight == null) {
        statement.bindNull(24)
      } else {
        statement.bindLong(24, _tmpHeight.toLong())
      }
      val _tmpWeight: Int? = entity.weight
      if (_tmpWeight == null) {
        statement.bindNull(25)
      } else {
        statement.bindLong(25, _tmpWeight.toLong())
      }
      val _tmp_6: Int = if (entity.isVip) 1 else 0
      statement.bindLong(26, _tmp_6.toLong())
      // Float is widened to Double without loss, and reads narrow it back with toFloat. For
      // example, 0.1f is stored as 0.10000000149011612 and comes back as exactly 0.1f.
      statement.bindDouble(27, entity.balance.toDouble())
      statement.bindLong(28, entity.totalGiftsCount.toLong())
      val _tmpGiftImageUrl: String? = entity.giftImageUrl
      if (_tmpGiftImageUrl == null) {
        statement.bindNull(29)
      } else {
        statement.bindText(29, _tmpGiftImageUrl)
      }
      val _tmp_7: Int = if (entity.hasVipPresent) 1 else 0
      statement.bindLong(30, _tmp_7.toLong())
      statement.bindLong(31, entity.visitedCountriesCount.toLong())
      val _tmpVisitedCountries: List<Country>? = entity.visitedCountries
      // visitedCountries is required on read. A NULL stored here makes getAccount and
      // getAccountTravels fail unless toCountriesList maps null to a list.
      val _tmp_8: String? = __converters.fromCountriesList(_tmpVisitedCountries)
      if (_tmp_8 == null) {
        statement.bindNull(32)
      } else {
        statement.bindText(32, _tmp_8)
      }
      val _tmpAvailablePromos: List<PromoType>? = entity.availablePromos
      // availablePromos is required in getAccount, so the same NULL rule as photos applies.
      // getAccountPromos, by contrast, returns the stored text unchanged.
      val _tmp_9: String? = __converters.fromPromoTypesList(_tmpAvailablePromos)
      if (_tmp_9 == null) {
        statement.bindNull(33)
      } else {
        statement.bindText(33, _tmp_9)
      }
      // The property lookForAgeRangeMaxLength lives in column look_for_max_length at position 34.
      // The names differ, so match them by position rather than by name.
      statement.bindLong(34, entity.lookForAgeRangeMaxLength.toLong())
      statement.bindLong(35, entity.completenessPercentage.toLong())
      // The nullable VipSubscriptionInfo is flattened into two columns. Both hold enum names when
      // it is present, and both are NULL when it is absent. That pair of NULLs is exactly what
      // getAccount checks to restore null.
      val _tmpSubscriptionWithRenewingIssue: VipSubscriptionInfo? = entity.subscriptionWithRenewingIssue
      if (_tmpSubscriptionWithRenewingIssue != null) {
        // Type goes to position 36 (problemSubscriptiontype) and status to 37
        // (problemSubscriptionstatus), in the same order as the column list.
        statement.bindText(36, __VipSubscriptionType_enumToString(_tmpSubscriptionWithRenewingIssue.type))
        statement.bindText(37, __VipSubscriptionStatus_enumToString(_tmpSubscriptionWithRenewingIssue.status))
      } else {
        statement.bindNull(36)
        statement.bindNull(37)
      }
    }
  }

  /**
   * Insert adapter for AccountData, with the same OR REPLACE behaviour. Its four bind positions
   * follow the column order id, verification, verification_liveness, this_is_me.
   */
  private val __insertAdapterOfAccountDataEntity: EntityInsertAdapter<AccountDataEntity> = object : EntityInsertAdapter<AccountDataEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `AccountData` (`id`,`verification`,`verification_liveness`,`this_is_me`) VALUES (?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: AccountDataEntity) {
      statement.bindLong(1, entity.id)
      val _tmpPhotoVerification: IVerificationMethod? = entity.photoVerification
      // Both verification methods are nullable on read as well. A NULL stored here comes back
      // through toVerificationMethod without raising an error.
      val _tmp: String? = __converters.fromVerificationMethod(_tmpPhotoVerification)
      if (_tmp == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmp)
      }
      val _tmpLivenessVerification: IVerificationMethod? = entity.livenessVerification
      val _tmp_1: String? = __converters.fromVerificationMethod(_tmpLivenessVerification)
      if (_tmp_1 == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmp_1)
      }
      // thisIsMeAvailable uses the same 1 or 0 encoding as the Account booleans.
      val _tmp_2: Int = if (entity.thisIsMeAvailable) 1 else 0
      statement.bindLong(4, _tmp_2.toLong())
    }
  }

  /**
   * Stores each status as its exact constant name. The when has no else branch, so adding a
   * constant to VipSubscriptionStatus stops this from compiling until a branch is added here. A
   * matching branch is also needed in __VipSubscriptionStatus_stringToEnum, or reads of the new
   * value will throw.
   */
  private fun __VipSubscriptionStatus_enumToString(_value: VipSubscriptionStatus): String = when (_value) {
      VipSubscriptionStatus.ACTIVE -> "ACTIVE"
      VipSubscriptionStatus.CANCELLED -> "CANCELLED"
      VipSubscriptionStatus.EXPIRED -> "EXPIRED"
      VipSubscriptionStatus.GRACE_PERIOD -> "GRACE_PERIOD"
      VipSubscriptionStatus.HOLD -> "HOLD"
      VipSubscriptionStatus.PAUSED -> "PAUSED"
      VipSubscriptionStatus.UNKNOWN -> "UNKNOWN"
  }

  /**
   * Matches the stored text exactly and case-sensitively. Any other text throws
   * IllegalArgumentException and fails the whole getAccount read. For example, "active" fails, and
   * so does a name that is not listed here.
   */
  private fun __VipSubscriptionStatus_stringToEnum(_value: String): VipSubscriptionStatus = when (_value) {
      "ACTIVE" -> VipSubscriptionStatus.ACTIVE
      "CANCELLED" -> VipSubscriptionStatus.CANCELLED
      "EXPIRED" -> VipSubscriptionStatus.EXPIRED
      "GRACE_PERIOD" -> VipSubscriptionStatus.GRACE_PERIOD
      "HOLD" -> VipSubscriptionStatus.HOLD
      "PAUSED" -> VipSubscriptionStatus.PAUSED
      "UNKNOWN" -> VipSubscriptionStatus.UNKNOWN
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Stores the subscription type as its constant name. There are three constants, and the
   * exhaustive when forces a new branch here whenever a constant is added to VipSubscriptionType.
   */
  private fun __VipSubscriptionType_enumToString(_value: VipSubscriptionType): String = when (_value) {
      VipSubscriptionType.GOOGLE_PLAY -> "GOOGLE_PLAY"
      VipSubscriptionType.APP_GALLERY -> "APP_GALLERY"
      VipSubscriptionType.APP_STORE -> "APP_STORE"
  }

  /**
   * The inverse of __VipSubscriptionType_enumToString. Unknown or differently cased text throws
   * IllegalArgumentException, just as it does for the status.
   */
  private fun __VipSubscriptionType_stringToEnum(_value: String): VipSubscriptionType = when (_value) {
      "GOOGLE_PLAY" -> VipSubscriptionType.GOOGLE_PLAY
      "APP_GALLERY" -> VipSubscriptionType.APP_GALLERY
      "APP_STORE" -> VipSubscriptionType.APP_STORE
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  /**
   * Deletes every Account row inside a write transaction. After the commit, the Flows that observe
   * Account re-run, find no row, and emit null.
   */
  public override fun clearAccount() {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM Account")
      try {
        // A single step executes the DELETE. The finally block closes the statement even if step
        // throws.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every AccountData row in a write transaction. Collectors of getAccountData then
   * receive null.
   */
  public override fun clearAccountData() {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM AccountData")
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Suspends while the base implementation runs inside one transaction. Every statement it issues
   * either commits together or, if it throws, none of them do.
   */
  public override suspend fun clearAll(): Unit = performInTransactionSuspending(__db) {
    super@AccountDao_Impl.clearAll()
  }

  /**
   * Blocks the calling thread while the base implementation runs inside one write transaction. Its
   * statements commit together, so other connections do not see a state between them.
   */
  public override fun clearAndSaveAccount(account: AccountEntity): Unit {
    performBlocking(__db, false, true) {
      super@AccountDao_Impl.clearAndSaveAccount(account)
    }
  }

  /**
   * Same transaction wrapping as clearAndSaveAccount, applied to the base implementation for
   * AccountData.
   */
  public override fun clearAndSaveAccountData(account: AccountDataEntity): Unit {
    performBlocking(__db, false, true) {
      super@AccountDao_Impl.clearAndSaveAccountData(account)
    }
  }

  /**
   * Returns a Flow that runs the query when collected and again after each committed change to
   * Account. It emits null when the table is empty. Only the first row the statement yields is
   * mapped, and any further rows are ignored.
   */
  public override fun getAccount(): Flow<AccountEntity?> {
    val _sql: String = "SELECT * FROM Account"
    return createFlow(__db, false, arrayOf("Account")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name in the SELECT * result each time the query runs.
        // The mapping therefore does not depend on the order of columns in the table.
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfPhotos: Int = getColumnIndex(_stmt, "photos")
        val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
        val _columnIndexOfAge: Int = getColumnIndex(_stmt, "age")
        val _columnIndexOfLocation: Int = getColumnIndex(_stmt, "location")
        val _columnIndexOfAboutMe: Int = getColumnIndex(_stmt, "about_me")
        val _columnIndexOfAboutMeRejected: Int = getColumnIndex(_stmt, "about_me_rejected")
        val _columnIndexOfLookFor: Int = getColumnIndex(_stmt, "look_for")
        val _columnIndexOfLookForAgeFrom: Int = getColumnIndex(_stmt, "look_for_age_from")
        val _columnIndexOfLookForAgeTo: Int = getColumnIndex(_stmt, "look_for_age_to")
        val _columnIndexOfDatingGoals: Int = getColumnIndex(_stmt, "dating_goals")
        val _columnIndexOfInterests: Int = getColumnIndex(_stmt, "interests")
        val _columnIndexOfInterestsCount: Int = getColumnIndex(_stmt, "interests_count")
        val _columnIndexOfMaterialStatus: Int = getColumnIndex(_stmt, "material_status")
        val _columnIndexOfHomeStatus: Int = getColumnIndex(_stmt, "home_status")
        val _columnIndexOfChildren: Int = getColumnIndex(_stmt, "children")
        val _columnIndexOfEducation: Int = getColumnIndex(_stmt, "education")
        val _columnIndexOfKnownLanguages: Int = getColumnIndex(_stmt, "known_languages")
        val _columnIndexOfSmoking: Int = getColumnIndex(_stmt, "smoking")
        val _columnIndexOfAlcohol: Int = getColumnIndex(_stmt, "alcohol")
        val _columnIndexOfAppearance: Int = getColumnIndex(_stmt, "appearance")
        val _columnIndexOfConstitution: Int = getColumnIndex(_stmt, "constitution")
        val _columnIndexOfOrientation: Int = getColumnIndex(_stmt, "orientation")
        val _columnIndexOfHeight: Int = getColumnIndex(_stmt, "height")
        val _columnIndexOfWeight: Int = getColumnIndex(_stmt, "weight")
        val _columnIndexOfIsVip: Int = getColumnIndex(_stmt, "is_vip")
        val _columnIndexOfBalance: Int = getColumnIndex(_stmt, "balance")
        val _columnIndexOfTotalGiftsCount: Int = getColumnIndex(_stmt, "total_gifts_count")
        val _columnIndexOfGiftImageUrl: Int = getColumnIndex(_stmt, "gift_image_url")
        val _columnIndexOfHasVipPresent: Int = getColumnIndex(_stmt, "has_vip_present")
        val _columnIndexOfVisitedCountriesCount: Int = getColumnIndex(_stmt, "visited_countries_count")
        val _columnIndexOfVisitedCountries: Int = getColumnIndex(_stmt, "visited_countries")
        val _columnIndexOfAvailablePromos: Int = getColumnIndex(_stmt, "available_promos")
        val _columnIndexOfLookForAgeRangeMaxLength: Int = getColumnIndex(_stmt, "look_for_max_length")
        val _columnIndexOfCompletenessPercentage: Int = getColumnIndex(_stmt, "completenessPercentage")
        val _columnIndexOfType: Int = getColumnIndex(_stmt, "problemSubscriptiontype")
        val _columnIndexOfStatus: Int = getColumnIndex(_stmt, "problemSubscriptionstatus")
        // step returns false when there is no row, which leads to the null result below.
        val _result: AccountEntity? = if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPhotos: IAccountPhotos
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPhotos)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPhotos)
          }
          // photos is non-null in AccountEntity. If the converter yields null, error throws
          // IllegalStateException and this emission fails instead of producing a partial entity.
          val _tmp_1: IAccountPhotos? = __converters.toAccountPhotos(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'ru.lorrevio.client.model.api.graphql.account.IAccountPhotos', but it was NULL.")
          } else {
            _tmpPhotos = _tmp_1
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpAge: Int?
          if (_stmt.isNull(_columnIndexOfAge)) {
            _tmpAge = null
          } else {
            // Integer columns are read as Long and narrowed with toInt, which keeps only the low
            // 32 bits. A stored 4294967297 would come back as 1.
            _tmpAge = _stmt.getLong(_columnIndexOfAge).toInt()
          }
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpAboutMe: String?
          if (_stmt.isNull(_columnIndexOfAboutMe)) {
            _tmpAboutMe = null
          } else {
            _tmpAboutMe = _stmt.getText(_columnIndexOfAboutMe)
          }
          val _tmpAboutMeRejected: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfAboutMeRejected).toInt()
          // Any nonzero value counts as true. For example, a stored 2 reads as true, and only 0
          // reads as false.
          _tmpAboutMeRejected = _tmp_2 != 0
          val _tmpLookFor: List<LexemeOption>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfLookFor)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfLookFor)
          }
          // lookFor is nullable, so the converter's result is used as it is, null included, with
          // no check.
          _tmpLookFor = __converters.toLexemeOptionList(_tmp_3)
          val _tmpLookForAgeFrom: Int
          _tmpLookForAgeFrom = _stmt.getLong(_columnIndexOfLookForAgeFrom).toInt()
          val _tmpLookForAgeTo: Int
          _tmpLookForAgeTo = _stmt.getLong(_columnIndexOfLookForAgeTo).toInt()
          val _tmpDatingGoals: List<String>?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfDatingGoals)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfDatingGoals)
          }
          _tmpDatingGoals = __converters.toStringList(_tmp_5)
          val _tmpInterests: List<IInterest>?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfInterests)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfInterests)
          }
          _tmpInterests = __converters.toInterestsList(_tmp_7)
          val _tmpInterestsCount: Int
          _tmpInterestsCount = _stmt.getLong(_columnIndexOfInterestsCount).toInt()
          val _tmpMaterialStatus: String?
          if (_stmt.isNull(_columnIndexOfMaterialStatus)) {
            _tmpMaterialStatus = null
          } else {
            _tmpMaterialStatus = _stmt.getText(_columnIndexOfMaterialStatus)
          }
          val _tmpHomeStatus: String?
          if (_stmt.isNull(_columnIndexOfHomeStatus)) {
            _tmpHomeStatus = null
          } else {
            _tmpHomeStatus = _stmt.getText(_columnIndexOfHomeStatus)
          }
          val _tmpChildren: String?
          if (_stmt.isNull(_columnIndexOfChildren)) {
            _tmpChildren = null
          } else {
            _tmpChildren = _stmt.getText(_columnIndexOfChildren)
          }
          val _tmpEducation: String?
          if (_stmt.isNull(_columnIndexOfEducation)) {
            _tmpEducation = null
          } else {
            _tmpEducation = _stmt.getText(_columnIndexOfEducation)
          }
          val _tmpKnownLanguages: List<String>?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfKnownLanguages)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfKnownLanguages)
          }
          _tmpKnownLanguages = __converters.toStringList(_tmp_9)
          val _tmpSmoking: String?
          if (_stmt.isNull(_columnIndexOfSmoking)) {
            _tmpSmoking = null
          } else {
            _tmpSmoking = _stmt.getText(_columnIndexOfSmoking)
          }
          val _tmpAlcohol: String?
          if (_stmt.isNull(_columnIndexOfAlcohol)) {
            _tmpAlcohol = null
          } else {
            _tmpAlcohol = _stmt.getText(_columnIndexOfAlcohol)
          }
          val _tmpAppearance: String?
          if (_stmt.isNull(_columnIndexOfAppearance)) {
            _tmpAppearance = null
          } else {
            _tmpAppearance = _stmt.getText(_columnIndexOfAppearance)
          }
          val _tmpConstitution: String?
          if (_stmt.isNull(_columnIndexOfConstitution)) {
            _tmpConstitution = null
          } else {
            _tmpConstitution = _stmt.getText(_columnIndexOfConstitution)
          }
          val _tmpOrientation: String?
          if (_stmt.isNull(_columnIndexOfOrientation)) {
            _tmpOrientation = null
          } else {
            _tmpOrientation = _stmt.getText(_columnIndexOfOrientation)
          }
          val _tmpHeight: Int?
          if (_stmt.isNull(_columnIndexOfHeight)) {
            _tmpHeight = null
          } else {
            _tmpHeight = _stmt.getLong(_columnIndexOfHeight).toInt()
          }
          val _tmpWeight: Int?
          if (_stmt.isNull(_columnIndexOfWeight)) {
            _tmpWeight = null
          } else {
            _tmpWeight = _stmt.getLong(_columnIndexOfWeight).toInt()
          }
          val _tmpIsVip: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfIsVip).toInt()
          _tmpIsVip = _tmp_11 != 0
          val _tmpBalance: Float
          // Read as Double and narrowed to Float, which restores exactly the Float that was
          // written.
          _tmpBalance = _stmt.getDouble(_columnIndexOfBalance).toFloat()
          val _tmpTotalGiftsCount: Int
          _tmpTotalGiftsCount = _stmt.getLong(_columnIndexOfTotalGiftsCount).toInt()
          val _tmpGiftImageUrl: String?
          if (_stmt.isNull(_columnIndexOfGiftImageUrl)) {
            _tmpGiftImageUrl = null
          } else {
            _tmpGiftImageUrl = _stmt.getText(_columnIndexOfGiftImageUrl)
          }
          val _tmpHasVipPresent: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfHasVipPresent).toInt()
          _tmpHasVipPresent = _tmp_12 != 0
          val _tmpVisitedCountriesCount: Int
          _tmpVisitedCountriesCount = _stmt.getLong(_columnIndexOfVisitedCountriesCount).toInt()
          val _tmpVisitedCountries: List<Country>
          val _tmp_13: String?
          if (_stmt.isNull(_columnIndexOfVisitedCountries)) {
            _tmp_13 = null
          } else {
            _tmp_13 = _stmt.getText(_columnIndexOfVisitedCountries)
          }
          // The visited countries list is required. A null from toCountriesList aborts the read
          // with IllegalStateException.
          val _tmp_14: List<Country>? = __converters.toCountriesList(_tmp_13)
          if (_tmp_14 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<ru.lorrevio.client.model.api.graphql.account.Country>', but it was NULL.")
          } else {
            _tmpVisitedCountries = _tmp_14
          }
          val _tmpAvailablePromos: List<PromoType>
          val _tmp_15: String?
          if (_stmt.isNull(_columnIndexOfAvailablePromos)) {
            _tmp_15 = null
          } else {
            _tmp_15 = _stmt.getText(_columnIndexOfAvailablePromos)
          }
          // The promo list is required as well. A null from toPromoTypesList aborts the read in
          // the same way.
          val _tmp_16: List<PromoType>? = __converters.toPromoTypesList(_tmp_15)
          if (_tmp_16 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<ru.lorrevio.client.model.api.graphql.account.PromoType>', but it was NULL.")
          } else {
            _tmpAvailablePromos = _tmp_16
          }
          val _tmpLookForAgeRangeMaxLength: Int
          _tmpLookForAgeRangeMaxLength = _stmt.getLong(_columnIndexOfLookForAgeRangeMaxLength).toInt()
          val _tmpCompletenessPercentage: Int
          _tmpCompletenessPercentage = _stmt.getLong(_columnIndexOfCompletenessPercentage).toInt()
          val _tmpSubscriptionWithRenewingIssue: VipSubscriptionInfo?
          if (_stmt.isNull(_columnIndexOfType) && _stmt.isNull(_columnIndexOfStatus)) {
            _tmpSubscriptionWithRenewingIssue = null
          } else {
            val _tmpType: VipSubscriptionType
            // Both names must match a constant exactly, or the string-to-enum helpers throw
            // IllegalArgumentException.
            _tmpType = __VipSubscriptionType_stringToEnum(_stmt.getText(_columnIndexOfType))
            val _tmpStatus: VipSubscriptionStatus
            _tmpStatus = __VipSubscriptionStatus_stringToEnum(_stmt.getText(_columnIndexOfStatus))
            _tmpSubscriptionWithRenewingIssue = VipSubscriptionInfo(_tmpType, _tmpStatus)
          }
          AccountEntity(
            id = _tmpId,
            photos = _tmpPhotos,
            name = _tmpName,
            age = _tmpAge,
            location = _tmpLocation,
            aboutMe = _tmpAboutMe,
            aboutMeRejected = _tmpAboutMeRejected,
            lookFor = _tmpLookFor,
            lookForAgeFrom = _tmpLookForAgeFrom,
            lookForAgeTo = _tmpLookForAgeTo,
            datingGoals = _tmpDatingGoals,
            interests = _tmpInterests,
            interestsCount = _tmpInterestsCount,
            materialStatus = _tmpMaterialStatus,
            homeStatus = _tmpHomeStatus,
            children = _tmpChildren,
            education = _tmpEducation,
            knownLanguages = _tmpKnownLanguages,
            smoking = _tmpSmoking,
            alcohol = _tmpAlcohol,
            appearance = _tmpAppearance,
            constitution = _tmpConstitution,
            orientation = _tmpOrientation,
            height = _tmpHeight,
            weight = _tmpWeight,
            isVip = _tmpIsVip,
            balance = _tmpBalance,
            totalGiftsCount = _tmpTotalGiftsCount,
            giftImageUrl = _tmpGiftImageUrl,
            hasVipPresent = _tmpHasVipPresent,
            visitedCountriesCount = _tmpVisitedCountriesCount,
            visitedCountries = _tmpVisitedCountries,
            availablePromos = _tmpAvailablePromos,
            lookForAgeRangeMaxLength = _tmpLookForAgeRangeMaxLength,
            completenessPercentage = _tmpCompletenessPercentage,
            subscriptionWithRenewingIssue = _tmpSubscriptionWithRenewingIssue,
          )
        } else {
          // No row means no account, so the Flow emits null.
          null
        }
        // The value of the try block becomes the emission. The finally block closes the statement
        // whether the mapping succeeded or threw.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns a Flow of the first AccountData row, which re-runs after each committed change to
   * AccountData. It emits null when the table is empty.
   */
  public override fun getAccountData(): Flow<AccountDataEntity?> {
    val _sql: String = "SELECT * FROM AccountData"
    return createFlow(__db, false, arrayOf("AccountData")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfPhotoVerification: Int = getColumnIndex(_stmt, "verification")
        val _columnIndexOfLivenessVerification: Int = getColumnIndex(_stmt, "verification_liveness")
        val _columnIndexOfThisIsMeAvailable: Int = getColumnIndex(_stmt, "this_is_me")
        val _result: AccountDataEntity? = if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPhotoVerification: IVerificationMethod?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPhotoVerification)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPhotoVerification)
          }
          // A NULL column or an unrecognised value yields whatever toVerificationMethod returns,
          // null included. Nothing here treats that as an error.
          _tmpPhotoVerification = __converters.toVerificationMethod(_tmp)
          val _tmpLivenessVerification: IVerificationMethod?
          val _tmp_1: String?
          if (_stmt.isNull(_columnIndexOfLivenessVerification)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(_columnIndexOfLivenessVerification)
          }
          _tmpLivenessVerification = __converters.toVerificationMethod(_tmp_1)
          val _tmpThisIsMeAvailable: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfThisIsMeAvailable).toInt()
          _tmpThisIsMeAvailable = _tmp_2 != 0
          AccountDataEntity(
            id = _tmpId,
            photoVerification = _tmpPhotoVerification,
            livenessVerification = _tmpLivenessVerification,
            thisIsMeAvailable = _tmpThisIsMeAvailable,
          )
        } else {
          null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits only the photos column of the first Account row. It emits null both when there is no row
   * and when toAccountPhotos yields null. Unlike getAccount, that null is returned here rather
   * than raised as an error.
   */
  public override fun getAccountPhotos(): Flow<IAccountPhotos?> {
    val _sql: String = "SELECT photos FROM Account"
    return createFlow(__db, false, arrayOf("Account")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: IAccountPhotos? = if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          __converters.toAccountPhotos(_tmp)
        } else {
          null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the stored available_promos text as it is, without passing it through __converters.
   * Callers get the same string fromPromoTypesList wrote. Null means either no row or a NULL
   * column.
   */
  public override fun getAccountPromos(): Flow<String?> {
    val _sql: String = "SELECT available_promos FROM Account"
    return createFlow(__db, false, arrayOf("Account")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: String? = if (_stmt.step()) {
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(0)
          }
          _tmp
        } else {
          null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the visited countries and their count from the first Account row, or null when the table
   * is empty.
   */
  public override fun getAccountTravels(): Flow<VisitedCountriesEntry?> {
    val _sql: String = "SELECT visited_countries, visited_countries_count FROM Account"
    return createFlow(__db, false, arrayOf("Account")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: VisitedCountriesEntry? = if (_stmt.step()) {
          val _tmpVisitedCountries: List<Country>
          val _tmp: String?
          if (_stmt.isNull(0)) {
            _tmp = null
          } else {
            // Position 0 is visited_countries and position 1 is visited_countries_count, following
            // the SELECT order. Reordering the SELECT list swaps them.
            _tmp = _stmt.getText(0)
          }
          // Same required-list rule as in getAccount: a null from the converter throws
          // IllegalStateException.
          val _tmp_1: List<Country>? = __converters.toCountriesList(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'kotlin.collections.List<ru.lorrevio.client.model.api.graphql.account.Country>', but it was NULL.")
          } else {
            _tmpVisitedCountries = _tmp_1
          }
          val _tmpVisitedCountriesCount: Int
          _tmpVisitedCountriesCount = _stmt.getLong(1).toInt()
          VisitedCountriesEntry(
            visitedCountriesCount = _tmpVisitedCountriesCount,
            visitedCountries = _tmpVisitedCountries,
          )
        } else {
          null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes the whole entity through the OR REPLACE adapter in a write transaction. Every column of
   * a conflicting row is overwritten, including ones this entity leaves null.
   */
  public override fun saveAccount(account: AccountEntity): Unit {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfAccountEntity.insert(_connection, account)
    }
  }

  /**
   * Same as saveAccount, for the single AccountData entity.
   */
  public override fun saveAccountData(account: AccountDataEntity): Unit {
    performBlocking(__db, false, true) { _connection ->
      __insertAdapterOfAccountDataEntity.insert(_connection, account)
    }
  }

  /**
   * There is no WHERE clause, so balance is set on every Account row, and nothing happens if the
   * table is empty. OR REPLACE resolves a unique-constraint conflict by deleting the conflicting
   * row.
   */
  public override fun updateBalance(newBalance: Float): Unit {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE OR REPLACE Account SET balance=?")
      try {
        // Widening to Double is exact, so getAccount later reads back the same Float.
        _stmt.bindDouble(1, newBalance.toDouble())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replaces only the photos column on every Account row. Other columns keep their values, and
   * observers of Account re-query after the commit.
   */
  public override fun updatePhotos(photos: IAccountPhotos): Unit {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE OR REPLACE Account SET photos=?")
      try {
        val _tmp: String? = __converters.fromAccountPhotos(photos)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Stores the converted list in available_promos on every row. getAccountPromos then emits that
   * converted text, not the list.
   */
  public override fun updatePromos(promos: List<PromoType>): Unit {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE OR REPLACE Account SET available_promos=?")
      try {
        val _tmp: String? = __converters.fromPromoTypesList(promos)
        if (_tmp == null) {
          _stmt.bindNull(1)
        } else {
          _stmt.bindText(1, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Updates the count and the list in one statement, so observers never see one changed without
   * the other. The count is taken from the caller and is not derived from countries.size.
   */
  public override fun updateTravels(countries: List<Country>, visitedCountriesCount: Int): Unit {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE OR REPLACE Account SET visited_countries_count=?, visited_countries=?")
      try {
        // Bind positions follow the SET order: the count is bound at 1 and the countries text at
        // 2.
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, visitedCountriesCount.toLong())
        _argIndex = 2
        val _tmp: String? = __converters.fromCountriesList(countries)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets only is_vip, as 1 or 0, on every row. The has_vip_present column and the subscription
   * columns are left unchanged.
   */
  public override fun updateVipStatus(hasVip: Boolean): Unit {
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare("UPDATE OR REPLACE Account SET is_vip=?")
      try {
        val _tmp: Int = if (hasVip) 1 else 0
        _stmt.bindLong(1, _tmp.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Companion object holding the class-level converter requirements.
   */
  public companion object {
    /**
     * An empty list means no converter instances have to be supplied from outside. The only
     * converter object used is the one this class creates for __converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
