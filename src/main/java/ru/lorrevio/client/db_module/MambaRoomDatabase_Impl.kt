/*
 * Builds, opens and checks the SQLite schema for MambaRoomDatabase, and hands out its data-access
 * objects. Room opens the file through the RoomOpenDelegate returned by createOpenDelegate. On a
 * new file, createAllTables builds twenty entity tables plus the room_master_table identity row.
 * On every open, onOpen turns foreign keys on and attaches the invalidation tracker, and
 * onValidateSchema compares each live table with a hand-built TableInfo, stopping at the first one
 * that differs. The same twenty table names also feed createInvalidationTracker and
 * clearAllTables, so a table left out of either list would be skipped by change notification or by
 * clearing. DAO objects are created lazily, one per database instance, and each one is given this
 * database.
 */
package ru.lorrevio.client.db_module

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import ru.lorrevio.client.db_module.account.AccountDao
import ru.lorrevio.client.db_module.account.AccountDao_Impl
import ru.lorrevio.client.db_module.chat.ChatDao
import ru.lorrevio.client.db_module.chat.ChatDao_Impl
import ru.lorrevio.client.db_module.contacts.ContactsDao
import ru.lorrevio.client.db_module.contacts.ContactsDao_Impl
import ru.lorrevio.client.db_module.contacts.ContactsFiltersJoinPrivateDao
import ru.lorrevio.client.db_module.contacts.ContactsFiltersJoinPrivateDao_Impl
import ru.lorrevio.client.db_module.contacts.ContactsPrivateDao
import ru.lorrevio.client.db_module.contacts.ContactsPrivateDao_Impl
import ru.lorrevio.client.db_module.contacts.request.ContactRequestDao
import ru.lorrevio.client.db_module.contacts.request.ContactRequestDao_Impl
import ru.lorrevio.client.db_module.encounters.EncountersDao
import ru.lorrevio.client.db_module.encounters.EncountersDao_Impl
import ru.lorrevio.client.db_module.event.AccountEventDao
import ru.lorrevio.client.db_module.event.AccountEventDao_Impl
import ru.lorrevio.client.db_module.notice.NoticeTimeoutDao
import ru.lorrevio.client.db_module.notice.NoticeTimeoutDao_Impl
import ru.lorrevio.client.db_module.registration.RegistrationFiltersDao
import ru.lorrevio.client.db_module.registration.RegistrationFiltersDao_Impl
import ru.lorrevio.client.db_module.sales.OrderDao
import ru.lorrevio.client.db_module.sales.OrderDao_Impl
import ru.lorrevio.client.db_module.search.SearchResultDao
import ru.lorrevio.client.db_module.search.SearchResultDao_Impl
import ru.lorrevio.client.db_module.sharing.SharedContactDao
import ru.lorrevio.client.db_module.sharing.SharedContactDao_Impl
import kotlin.reflect.KClass

/**
 * Concrete database class. It supplies the open delegate that creates, drops and validates the
 * schema, the invalidation tracker over all entity tables, the table-clearing routine, the
 * converter map keyed by DAO interface, and the DAO accessors. Each DAO field below is a Kotlin
 * lazy in the default synchronized mode. Concurrent first calls to the same accessor therefore
 * still produce one shared instance per database object, and no DAO is built until its accessor is
 * first called.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
class MambaRoomDatabase_Impl : MambaRoomDatabase() {

    /**
     * Backs chatDao(). ChatDao_Impl receives this database, so its queries run through this
     * instance. Reading .value the first time runs the initializer once, and every later read
     * returns the same cached object.
     */
    private val _chatDao: Lazy<ChatDao> = lazy { ChatDao_Impl(this) }

    /**
     * Backs orderDao(). It is built on first access and reused afterwards, like every other lazy
     * DAO field in this class.
     */
    private val _orderDao: Lazy<OrderDao> = lazy { OrderDao_Impl(this) }

    /**
     * Backs accountEventDao(). Its converter list is read through a property further down rather
     * than a getter call, but the lazy creation works the same way.
     */
    private val _accountEventDao: Lazy<AccountEventDao> = lazy { AccountEventDao_Impl(this) }

    /**
     * Backs registrationFiltersDao(). Nothing is constructed until the accessor is first called,
     * so a session that never touches registration filters never creates this object.
     */
    private val _registrationFiltersDao: Lazy<RegistrationFiltersDao> = lazy {
        RegistrationFiltersDao_Impl(this)
    }

    /**
     * Backs accountDao(). The instance stays tied to this database object for its whole lifetime.
     */
    private val _accountDao: Lazy<AccountDao> = lazy { AccountDao_Impl(this) }

    /**
     * Backs searchResultDao(), created once on first access.
     */
    private val _searchResultDao: Lazy<SearchResultDao> = lazy { SearchResultDao_Impl(this) }

    /**
     * Backs encountersDao(), created once on first access.
     */
    private val _encountersDao: Lazy<EncountersDao> = lazy { EncountersDao_Impl(this) }

    /**
     * Backs the accessor named sharedContactsDao(). The field and the accessor differ only by the
     * plural s.
     */
    private val _sharedContactDao: Lazy<SharedContactDao> = lazy { SharedContactDao_Impl(this) }

    /**
     * Backs noticeTimeoutDao(), created once on first access.
     */
    private val _noticeTimeoutDao: Lazy<NoticeTimeoutDao> = lazy { NoticeTimeoutDao_Impl(this) }

    /**
     * Backs contactRequestDao(), created once on first access.
     */
    private val _contactRequestDao: Lazy<ContactRequestDao> = lazy { ContactRequestDao_Impl(this) }

    /**
     * Backs contactsPrivateDao(). It is a separate lazy object, so obtaining it does not construct
     * the other contact-related DAOs.
     */
    private val _contactsPrivateDao: Lazy<ContactsPrivateDao> = lazy { ContactsPrivateDao_Impl(this) }

    /**
     * Backs contactFilterJoinPrivateDao(). The accessor name and the field name are spelled
     * differently, but they refer to the same lazily created instance.
     */
    private val _contactsFiltersJoinPrivateDao: Lazy<ContactsFiltersJoinPrivateDao> = lazy {
        ContactsFiltersJoinPrivateDao_Impl(this)
    }

    /**
     * Backs contactsDao(). This is the last of the thirteen lazy DAO fields; each field has
     * exactly one accessor and one entry in getRequiredTypeConverterClasses.
     */
    private val _contactsDao: Lazy<ContactsDao> = lazy { ContactsDao_Impl(this) }

    /**
     * Returns a new delegate object on every call. Room uses it while opening the file to choose
     * between creating, migrating and validating the schema. The callbacks work only on the
     * connection passed to each of them, and none of them keeps state between calls.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        // The first argument, 71, is the schema version. Room compares it with the version stored
        // in the file to decide whether a migration must run. The two strings are the current and
        // the legacy identity hash. On open, Room checks the hash stored in room_master_table
        // against both and rejects a file whose stored hash matches neither.
        val _openDelegate = object : RoomOpenDelegate(
            71,
            "bc7fd0f209c09d3c06d22c72e12bf619",
            "e2d7db15c9ce02be52ea47901882e5f6",
        ) {
            // Runs when the database file is new. Every statement uses IF NOT EXISTS, so running
            // it over tables that already exist adds nothing and raises no error. It also never
            // alters an existing table whose columns differ. Parent tables come before the tables
            // that reference them: Contact2 precedes ContactFilterRelation, Message precedes
            // Reaction, and AccountEvent precedes AccountEventType.
            override fun createAllTables(connection: SQLiteConnection) {
                // Contact2 is keyed by profileId, not contactId: two rows may share a contactId
                // but never a profileId. Only four columns accept NULL: age, squarePhotoUrl,
                // autoDeleteDate and isPossibleIgnore. Every other column is NOT NULL, so an
                // insert that leaves any of them empty is rejected by SQLite.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Contact2` (`contactId` INTEGER NOT NULL, " +
                        "`profileId` INTEGER NOT NULL, `name` TEXT NOT NULL, `age` INTEGER, `gender` INTEGER NOT NULL, " +
                        "`isOnline` INTEGER NOT NULL, `squarePhotoUrl` TEXT, `changeTime` INTEGER NOT NULL, " +
                        "`isMuted` INTEGER NOT NULL, `isInFavorites` INTEGER NOT NULL, `hasUnread` INTEGER NOT NULL, " +
                        "`messagesCount` INTEGER NOT NULL, `newMessagesCount` INTEGER NOT NULL, `hasNewReaction` INTEGER NOT NULL, " +
                        "`autoDeleteDate` INTEGER, `isSupport` INTEGER NOT NULL, `profileIsDeleted` INTEGER NOT NULL, " +
                        "`ignoredByMe` INTEGER NOT NULL, `ignoredByThem` INTEGER NOT NULL, `isPossibleIgnore` INTEGER, " +
                        "`isBot` INTEGER NOT NULL, `profileIsVip` INTEGER NOT NULL, PRIMARY KEY(`profileId`))",
                )
                // Non-unique index on contactId. Lookups by contactId avoid a full table scan, and
                // several profiles can still share one contactId.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_Contact2_contactId` ON `Contact2` (`contactId`)",
                )
                // onValidateSchema expects this index by the exact name index_Contact2_profileId,
                // non-unique and ascending. This statement and that expectation must change
                // together, or Contact2 fails validation.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_Contact2_profileId` ON `Contact2` (`profileId`)",
                )
                // Allows one draft per profileId. A second draft for the same profile collides
                // with the primary key and is resolved by whatever conflict strategy the writing
                // DAO uses. contactIdOwner and text are both required, so even an empty draft must
                // store a non-null text value.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ContactMessageDraft2` (`contactIdOwner` INTEGER NOT NULL, " +
                        "`profileId` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`profileId`))",
                )
                // ContactListInfo2 is also keyed by profileId, giving at most one list-info row
                // per profile. The six lastMessage_ columns form a nullable group: a contact with
                // no last message stores NULL in all six. sortTime and the other integer flags
                // outside that group are NOT NULL.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ContactListInfo2` (`contactIdOwner` INTEGER NOT NULL, " +
                        "`profileId` INTEGER NOT NULL, `hasSuperlike` INTEGER NOT NULL, `sortTime` INTEGER NOT NULL, " +
                        "`isVerified` INTEGER NOT NULL, `hasVerifiedPhotos` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, " +
                        "`isIncognito` INTEGER NOT NULL, `isFavoriteByThem` INTEGER NOT NULL, `isBanned` INTEGER NOT NULL, " +
                        "`historyWasErasedFrom` INTEGER, `lastMessage_id` INTEGER, `lastMessage_timestamp` INTEGER, " +
                        "`lastMessage_type` TEXT, `lastMessage_text` TEXT, `lastMessage_isIncoming` INTEGER, " +
                        "`lastMessage_isNew` INTEGER, PRIMARY KEY(`profileId`))",
                )
                // One row per profileId. Only three text columns are required: contactType, city
                // and photoRestriction. Every other text column, such as lastReaction,
                // chatBlockedReason or distance, accepts NULL. Every INTEGER column in this table
                // is NOT NULL.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ContactChatInfo2` (`contactIdOwner` INTEGER NOT NULL, " +
                        "`profileId` INTEGER NOT NULL, `contactType` TEXT NOT NULL, `initiatedByOwner` INTEGER NOT NULL, " +
                        "`lastReaction` TEXT, `profileHasVerifiedPhoto` INTEGER NOT NULL, `profileLastVisit` TEXT, " +
                        "`profileIsMyContact` INTEGER NOT NULL, `isChatBlocked` INTEGER NOT NULL, " +
                        "`chatBlockedReason` TEXT, `chatBlockedKey` TEXT, `isStopChat` INTEGER NOT NULL, " +
                        "`isIncognito` INTEGER NOT NULL, `urlFormat` TEXT, `isPrivatePhotoEnabled` INTEGER NOT NULL, " +
                        "`isPrivateStreamEnabled` INTEGER NOT NULL, `spaceTimeLocation` TEXT, `city` TEXT NOT NULL, " +
                        "`distance` TEXT, `stopChatNotice` TEXT, `privatePhotoDisablingReason` TEXT, " +
                        "`requestStatus` TEXT, `photoRestriction` TEXT NOT NULL, `isCallAvailable` INTEGER NOT NULL, " +
                        "`hideInput` INTEGER NOT NULL, `incognitoCanView` INTEGER NOT NULL, PRIMARY KEY(`profileId`))",
                )
                // Join table from a profile to filter names. The composite key (profileId, filter)
                // lets one profile appear under many filters, but only once per filter. With
                // foreign keys on, inserting a profileId that is absent from Contact2 fails.
                // Changing a Contact2 profileId from 7 to 8 rewrites matching rows here to 8 (ON
                // UPDATE CASCADE). Deleting Contact2 row 7 while rows here still hold 7 fails at
                // the end of the statement (ON DELETE NO ACTION), so these rows have to be removed
                // first.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ContactFilterRelation` (`profileId` INTEGER NOT NULL, " +
                        "`filter` TEXT NOT NULL, PRIMARY KEY(`profileId`, `filter`), FOREIGN KEY(`profileId`) " +
                        "REFERENCES `Contact2`(`profileId`) ON UPDATE CASCADE ON DELETE NO ACTION )",
                )
                // Index on the child column of the foreign key. When a Contact2 key changes or a
                // Contact2 row is deleted, SQLite can find the matching rows here through this
                // index instead of scanning the table.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_ContactFilterRelation_profileId` ON `ContactFilterRelation` (`profileId`)",
                )
                // Index on filter, for reading every profile under one filter. filter is the
                // second column of the composite key, so the key's own index, which leads with
                // profileId, cannot serve a lookup on filter alone.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_ContactFilterRelation_filter` ON `ContactFilterRelation` (`filter`)",
                )
                // ContactRequest uses a surrogate rowId with AUTOINCREMENT. Inserting with rowId
                // NULL assigns the next id, and ids are never reused: after rows 1, 2 and 3,
                // deleting 3 and inserting again yields 4. The identifying values are userId and
                // photoId, each made unique by the two indices below. profile, statuses and
                // message are required text; profileDetails and urls may be NULL.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ContactRequest` (`userId` INTEGER NOT NULL, " +
                        "`photoId` INTEGER NOT NULL, `status` TEXT NOT NULL, `profile` TEXT NOT NULL, " +
                        "`statuses` TEXT NOT NULL, `profileDetails` TEXT, `urls` TEXT, `message` TEXT NOT NULL, " +
                        "`rowId` INTEGER PRIMARY KEY AUTOINCREMENT)",
                )
                // Allows at most one request per userId. A second insert with an existing userId
                // violates this index and follows the insert's conflict strategy. Under REPLACE,
                // for example, SQLite deletes the old row, and the new row receives a fresh rowId
                // when its own rowId is NULL.
                connection.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_ContactRequest_userId` ON `ContactRequest` (`userId`)",
                )
                // photoId is unique on its own as well, so two requests can never carry the same
                // photoId, even for different users.
                connection.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_ContactRequest_photoId` ON `ContactRequest` (`photoId`)",
                )
                // Extra photos keyed by their own photoId. mainPhotoId and anketaId are plain
                // required integers with no foreign key, so nothing here is checked or removed
                // when rows in other tables change. Every size URL column is required except
                // xhuge.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ContactRequestExtraPhotos` (`photoId` INTEGER NOT NULL, " +
                        "`mainPhotoId` INTEGER NOT NULL, `anketaId` INTEGER NOT NULL, `square` TEXT NOT NULL, " +
                        "`squareLarge` TEXT NOT NULL, `squareSmall` TEXT NOT NULL, `huge` TEXT NOT NULL, " +
                        "`xhuge` TEXT, PRIMARY KEY(`photoId`))",
                )
                // Serves queries that gather all extra photos sharing one mainPhotoId. The index
                // is non-unique, so many rows may hold the same mainPhotoId.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_ContactRequestExtraPhotos_mainPhotoId` " +
                        "ON `ContactRequestExtraPhotos` (`mainPhotoId`)",
                )
                // Message rows are keyed by id. uuid is nullable, yet unique through
                // index_Message_uuid. The replied_ columns form a group that is entirely nullable,
                // so a message with no reply target stores NULL in all nine. temp_id, folder_id,
                // contact_id, recipient_id, sender_id and related_recipient_id are required
                // integers.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Message` (`id` INTEGER NOT NULL, `temp_id` INTEGER NOT NULL, " +
                        "`uuid` TEXT, `time_created` INTEGER NOT NULL, `is_incoming` INTEGER NOT NULL, " +
                        "`is_unread` INTEGER NOT NULL, `message` TEXT, `type` TEXT NOT NULL, `attachment` TEXT, " +
                        "`folder_id` INTEGER NOT NULL, `contact_id` INTEGER NOT NULL, `recipient_id` INTEGER NOT NULL, " +
                        "`sender_id` INTEGER NOT NULL, `readable_message` TEXT, `related_recipient_id` INTEGER NOT NULL, " +
                        "`status` TEXT NOT NULL, `removeAllowed` INTEGER NOT NULL, `removeByRecipient` INTEGER NOT NULL, " +
                        "`replyAllowed` INTEGER NOT NULL, `reactionAllowed` INTEGER NOT NULL, `is_edited` INTEGER NOT NULL, " +
                        "`replied_photo_id` INTEGER, `replied_message_id` INTEGER, `replied_message_uuid` TEXT, " +
                        "`replied_message_recipientId` INTEGER, `replied_message_isIncoming` INTEGER, " +
                        "`replied_message_senderId` INTEGER, `replied_message_message` TEXT, " +
                        "`replied_message_type` TEXT, `replied_message_attachment` TEXT, PRIMARY KEY(`id`))",
                )
                // Besides blocking duplicate uuids, this unique index is what lets Reaction
                // declare a foreign key on Message(uuid). SQLite requires the parent columns of a
                // foreign key to be the primary key or to carry a unique index. NULL uuids never
                // collide, so any number of messages may lack one. Reaction.uuid is NOT NULL,
                // however, so no reaction can point at a message whose uuid is NULL.
                connection.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_Message_uuid` ON `Message` (`uuid`)",
                )
                // Plain, non-unique index on id. Validation expects it under exactly this name.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_Message_id` ON `Message` (`id`)",
                )
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Reaction` (`uuid` TEXT NOT NULL, `reaction_id` INTEGER NOT NULL, " +
                        "`value` TEXT NOT NULL, `type` TEXT NOT NULL, `user_id` INTEGER NOT NULL, " +
                        "`created_at` INTEGER NOT NULL, `read_at` INTEGER NOT NULL, PRIMARY KEY(`uuid`, " +
                        "`reaction_id`, `user_id`), FOREIGN KEY(`uuid`) REFERENCES `Message`(`uuid`) " +
                        "ON UPDATE NO ACTION ON DELETE CASCADE )",
                )
                // Child-key index for the Message foreign key. The cascade triggered by a message
                // delete finds the reactions by uuid through it rather than by a scan.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_Reaction_uuid` ON `Reaction` (`uuid`)",
                )
                // Index for lookups by reaction_id alone. The composite key's index cannot serve
                // these, because reaction_id is its second column.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_Reaction_reaction_id` ON `Reaction` (`reaction_id`)",
                )
                // Index for lookups by user_id alone, the third column of the composite key.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_Reaction_user_id` ON `Reaction` (`user_id`)",
                )
                // Orders keyed by the text column mamba_order_id, so a second row with the same id
                // conflicts. payment_type is required, while both store_ identifiers may be NULL,
                // so a row can be stored with neither of them set.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `SaleOrders` (`mamba_order_id` TEXT NOT NULL, " +
                        "`payment_type` TEXT NOT NULL, `store_sku_id` TEXT, `store_order_id` TEXT, " +
                        "PRIMARY KEY(`mamba_order_id`))",
                )
                // AccountEvent rows are keyed by the text column encryptedId, so a second event
                // with the same id conflicts. contentId and all content_ columns are nullable. The
                // profile_ group mixes required fields (userId, gender, encryptedId, deleted,
                // isLiked) with nullable ones such as name, age, isOnline and the photoWithCenter_
                // fields.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `AccountEvent` (`encryptedId` TEXT NOT NULL, " +
                        "`hit_timestamp` INTEGER NOT NULL, `hit_type` TEXT NOT NULL, `came_from` TEXT NOT NULL, " +
                        "`time` TEXT NOT NULL, `date_verbous` TEXT NOT NULL, `hit_type_string` TEXT NOT NULL, " +
                        "`is_new_hit` INTEGER NOT NULL, `is_invisible` INTEGER NOT NULL, `is_incognito` INTEGER NOT NULL, " +
                        "`contentId` TEXT, `content_authorId` INTEGER, `content_contentId` INTEGER, " +
                        "`content_contentType` TEXT, `content_contentSpecialId` TEXT, `profile_userId` INTEGER NOT NULL, " +
                        "`profile_gender` INTEGER NOT NULL, `profile_encryptedId` TEXT NOT NULL, " +
                        "`profile_deleted` INTEGER NOT NULL, `profile_name` TEXT, `profile_age` INTEGER, " +
                        "`profile_isOnline` INTEGER, `profile_isPhotosVerified` INTEGER, `profile_isLiked` INTEGER NOT NULL, " +
                        "`profile_locationName` TEXT, `profile_photoWithCenter_photoId` INTEGER, " +
                        "`profile_photoWithCenter_photoUrl` TEXT, `profile_photoWithCenter_faceXPercent` INTEGER, " +
                        "`profile_photoWithCenter_faceYPercent` INTEGER, PRIMARY KEY(`encryptedId`))",
                )
                // Non-unique index on encryptedId, expected by this exact name during validation.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_AccountEvent_encryptedId` ON `AccountEvent` (`encryptedId`)",
                )
                // One event can belong to many groupType values, and each (encryptedId, groupType)
                // pair is stored once. The foreign key uses NO ACTION for both update and delete.
                // With foreign keys on, deleting or re-keying an AccountEvent row that still has
                // rows here fails at the end of the statement, so these rows must go first.
                // clearAllTables lists AccountEventType ahead of AccountEvent.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `AccountEventType` (`encryptedId` TEXT NOT NULL, " +
                        "`groupType` INTEGER NOT NULL, PRIMARY KEY(`encryptedId`, `groupType`), " +
                        "FOREIGN KEY(`encryptedId`) REFERENCES `AccountEvent`(`encryptedId`) " +
                        "ON UPDATE NO ACTION ON DELETE NO ACTION )",
                )
                // Child-key index for the foreign key, so checks on AccountEvent deletes and
                // updates find referencing rows here without a scan.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_AccountEventType_encryptedId` ON `AccountEventType` (`encryptedId`)",
                )
                // Lets queries select by groupType alone, which the composite key's index, leading
                // with encryptedId, cannot serve.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_AccountEventType_groupType` ON `AccountEventType` (`groupType`)",
                )
                // RegistrationFilters is keyed by an integer id and has three required text
                // fields. Writing the same id again conflicts rather than adding a second row.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `RegistrationFilters` (`id` INTEGER NOT NULL, " +
                        "`searchGender` TEXT NOT NULL, `profileGender` TEXT NOT NULL, `profileGoal` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))",
                )
                // Non-unique index on id, expected by this name during validation.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_RegistrationFilters_id` ON `RegistrationFilters` (`id`)",
                )
                // Account is keyed by id. photos, visited_countries and available_promos are
                // required text, while most descriptive fields, such as name, age, location or
                // education, are nullable. balance is REAL NOT NULL and is the only floating-point
                // column in the schema. look_for_age_from and look_for_age_to are required
                // integers.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Account` (`id` INTEGER NOT NULL, `photos` TEXT NOT NULL, " +
                        "`name` TEXT, `age` INTEGER, `location` TEXT, `about_me` TEXT, " +
                        "`about_me_rejected` INTEGER NOT NULL, `look_for` TEXT, `look_for_age_from` INTEGER NOT NULL, " +
                        "`look_for_age_to` INTEGER NOT NULL, `dating_goals` TEXT, `interests` TEXT, " +
                        "`interests_count` INTEGER NOT NULL, `material_status` TEXT, `home_status` TEXT, " +
                        "`children` TEXT, `education` TEXT, `known_languages` TEXT, `smoking` TEXT, " +
                        "`alcohol` TEXT, `appearance` TEXT, `constitution` TEXT, `orientation` TEXT, " +
                        "`height` INTEGER, `weight` INTEGER, `is_vip` INTEGER NOT NULL, `balance` REAL NOT NULL, " +
                        "`total_gifts_count` INTEGER NOT NULL, `gift_image_url` TEXT, `has_vip_present` INTEGER NOT NULL, " +
                        "`visited_countries_count` INTEGER NOT NULL, `visited_countries` TEXT NOT NULL, " +
                        "`available_promos` TEXT NOT NULL, `look_for_max_length` INTEGER NOT NULL, " +
                        "`completenessPercentage` INTEGER NOT NULL, `problemSubscriptiontype` TEXT, " +
                        "`problemSubscriptionstatus` TEXT, PRIMARY KEY(`id`))",
                )
                // Non-unique index on Account.id, listed under the same name in onValidateSchema.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_Account_id` ON `Account` (`id`)",
                )
                // AccountData is keyed by id, with two nullable verification text fields and a
                // required this_is_me flag. No foreign key links it to Account, so either table
                // can hold ids the other lacks.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `AccountData` (`id` INTEGER NOT NULL, `verification` TEXT, " +
                        "`verification_liveness` TEXT, `this_is_me` INTEGER NOT NULL, PRIMARY KEY(`id`))",
                )
                // Non-unique index on AccountData.id, matched by name during validation.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_AccountData_id` ON `AccountData` (`id`)",
                )
                // Search rows are keyed by id, so a profile is stored once even if it arrives
                // twice. sortIndex is a separate required integer that may repeat across rows. The
                // photoWithCenter columns here are written without an underscore and are all
                // nullable. placeCodeplaceCode keeps that exact spelling in both the CREATE
                // statement and validation.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Search` (`sortIndex` INTEGER NOT NULL, " +
                        "`id` INTEGER NOT NULL, `userName` TEXT NOT NULL, `userAge` INTEGER NOT NULL, " +
                        "`userGender` TEXT NOT NULL, `isUserOnline` INTEGER NOT NULL, `isUserVip` INTEGER NOT NULL, " +
                        "`isNewYearFrameEnabled` INTEGER NOT NULL, `distanceText` TEXT NOT NULL, " +
                        "`isReal` INTEGER NOT NULL, `isInFavorite` INTEGER NOT NULL, `mismatches` TEXT NOT NULL, " +
                        "`incognito` INTEGER NOT NULL, `placeCodeplaceCode` INTEGER NOT NULL, " +
                        "`photoWithCenterphotoId` INTEGER, `photoWithCenterphotoUrl` TEXT, " +
                        "`photoWithCenterfaceXPercent` INTEGER, `photoWithCenterfaceYPercent` INTEGER, " +
                        "PRIMARY KEY(`id`))",
                )
                // Index on sortIndex, letting reads ordered or filtered by sortIndex use the index
                // instead of sorting the whole table.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_Search_sortIndex` ON `Search` (`sortIndex`)",
                )
                // Encounters uses an AUTOINCREMENT rowId like ContactRequest, and photoId is made
                // unique by its own index. The photoWithCenter_ and owner_ prefixes mark grouped
                // fields stored flat in one row. Only five owner_ columns are nullable: owner_age,
                // owner_distance, owner_online, owner_teamoPoints and owner_zodiacSign.
                // requestForCommunication and both face percentages also accept NULL.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `Encounters` (`photoId` INTEGER NOT NULL, " +
                        "`isFeatureLiked` INTEGER NOT NULL, `status` TEXT NOT NULL, `hasVote` INTEGER NOT NULL, " +
                        "`votedWithError` INTEGER NOT NULL, `requestForCommunication` TEXT, " +
                        "`rowId` INTEGER PRIMARY KEY AUTOINCREMENT, `photoWithCenter_photoId` INTEGER NOT NULL, " +
                        "`photoWithCenter_photoUrl` TEXT NOT NULL, `photoWithCenter_faceXPercent` INTEGER, " +
                        "`photoWithCenter_faceYPercent` INTEGER, `owner_id` INTEGER NOT NULL, " +
                        "`owner_name` TEXT NOT NULL, `owner_gender` TEXT NOT NULL, `owner_age` INTEGER, " +
                        "`owner_locationName` TEXT NOT NULL, `owner_locationRegion` TEXT NOT NULL, " +
                        "`owner_distance` TEXT, `owner_verifiedPhotos` INTEGER NOT NULL, " +
                        "`owner_verifiedAccount` INTEGER NOT NULL, `owner_online` INTEGER, `owner_deleted` INTEGER NOT NULL, " +
                        "`owner_isPossibleIgnore` INTEGER NOT NULL, `owner_isVipActive` INTEGER NOT NULL, " +
                        "`owner_interests` TEXT NOT NULL, `owner_dating` TEXT NOT NULL, `owner_teamoPoints` INTEGER, " +
                        "`owner_zodiacSign` TEXT, `owner_compatibility` INTEGER NOT NULL, `owner_incognito` INTEGER NOT NULL, " +
                        "`owner_favoriteByThem` INTEGER NOT NULL, `owner_travelAtlas` TEXT NOT NULL, " +
                        "`owner_photosCount` INTEGER NOT NULL)",
                )
                // Unique index on photoId: a second encounter row with the same photoId violates
                // it, whatever its rowId.
                connection.execSQL(
                    "CREATE UNIQUE INDEX IF NOT EXISTS `index_Encounters_photoId` ON `Encounters` (`photoId`)",
                )
                // Extra photos for encounters, keyed by photoWithCenter_photoId. mainPhotoId and
                // anketaId are plain required integers with no foreign key, so these rows are
                // never cascaded or checked against Encounters.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `EncountersExtraPhotos` (`mainPhotoId` INTEGER NOT NULL, " +
                        "`anketaId` INTEGER NOT NULL, `photoWithCenter_photoId` INTEGER NOT NULL, " +
                        "`photoWithCenter_photoUrl` TEXT NOT NULL, `photoWithCenter_faceXPercent` INTEGER, " +
                        "`photoWithCenter_faceYPercent` INTEGER, PRIMARY KEY(`photoWithCenter_photoId`))",
                )
                // Non-unique index, so lookups of every extra photo for one mainPhotoId need no
                // scan.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_EncountersExtraPhotos_mainPhotoId` " +
                        "ON `EncountersExtraPhotos` (`mainPhotoId`)",
                )
                // SharedContact holds at most one row per type. isEmpty is a required integer,
                // while value and url may be NULL.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `SharedContact` (`type` TEXT NOT NULL, " +
                        "`isEmpty` INTEGER NOT NULL, `value` TEXT, `url` TEXT, PRIMARY KEY(`type`))",
                )
                // Non-unique index on type, the same column as the key, expected by this name
                // during validation.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_SharedContact_type` ON `SharedContact` (`type`)",
                )
                // NoticeTimeout declares SQL defaults of 0 for timeoutSec and lastShowTimestampMs.
                // An insert that names only noticeId, such as INSERT INTO NoticeTimeout(noticeId)
                // VALUES('x'), stores 0 in both. These defaults must stay in step with the "0"
                // default values that onValidateSchema expects.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `NoticeTimeout` (`noticeId` TEXT NOT NULL, " +
                        "`timeoutSec` INTEGER NOT NULL DEFAULT 0, `lastShowTimestampMs` INTEGER NOT NULL " +
                        "DEFAULT 0, PRIMARY KEY(`noticeId`))",
                )
                // Non-unique index on noticeId, the key column, checked by name during validation.
                connection.execSQL(
                    "CREATE INDEX IF NOT EXISTS `index_NoticeTimeout_noticeId` ON `NoticeTimeout` (`noticeId`)",
                )
                // Room's bookkeeping table for the schema identity hash. It is not one of the
                // twenty entity tables and appears in neither dropAllTables, the invalidation
                // tracker nor clearAllTables.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY," +
                        "identity_hash TEXT)",
                )
                // INSERT OR REPLACE keeps a single row under the fixed id 42, so running this
                // again overwrites that row instead of adding another. The hash stored is the same
                // string passed to the delegate as its identity hash, so a file created here
                // passes Room's identity check on the next open.
                connection.execSQL(
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) " +
                        "VALUES(42, 'bc7fd0f209c09d3c06d22c72e12bf619')",
                )
            }

            // Drops the twenty entity tables so that createAllTables can rebuild them from
            // scratch. room_master_table is not dropped, and createAllTables overwrites its single
            // row afterwards.
            override fun dropAllTables(connection: SQLiteConnection) {
                // IF EXISTS lets each drop succeed on a file where that table was never created,
                // so a partly built schema can still be torn down without error.
                connection.execSQL("DROP TABLE IF EXISTS `Contact2`")
                connection.execSQL("DROP TABLE IF EXISTS `ContactMessageDraft2`")
                connection.execSQL("DROP TABLE IF EXISTS `ContactListInfo2`")
                connection.execSQL("DROP TABLE IF EXISTS `ContactChatInfo2`")
                connection.execSQL("DROP TABLE IF EXISTS `ContactFilterRelation`")
                connection.execSQL("DROP TABLE IF EXISTS `ContactRequest`")
                connection.execSQL("DROP TABLE IF EXISTS `ContactRequestExtraPhotos`")
                // Message is dropped before Reaction. While foreign keys are on, SQLite treats
                // dropping a parent as deleting its rows, so Reaction's ON DELETE CASCADE can
                // clear reaction rows before their own table is dropped.
                connection.execSQL("DROP TABLE IF EXISTS `Message`")
                connection.execSQL("DROP TABLE IF EXISTS `Reaction`")
                connection.execSQL("DROP TABLE IF EXISTS `SaleOrders`")
                connection.execSQL("DROP TABLE IF EXISTS `AccountEvent`")
                connection.execSQL("DROP TABLE IF EXISTS `AccountEventType`")
                connection.execSQL("DROP TABLE IF EXISTS `RegistrationFilters`")
                connection.execSQL("DROP TABLE IF EXISTS `Account`")
                connection.execSQL("DROP TABLE IF EXISTS `AccountData`")
                connection.execSQL("DROP TABLE IF EXISTS `Search`")
                connection.execSQL("DROP TABLE IF EXISTS `Encounters`")
                connection.execSQL("DROP TABLE IF EXISTS `EncountersExtraPhotos`")
                connection.execSQL("DROP TABLE IF EXISTS `SharedContact`")
                connection.execSQL("DROP TABLE IF EXISTS `NoticeTimeout`")
            }

            // No extra work runs after the tables are first created.
            override fun onCreate(connection: SQLiteConnection) {
            }

            // Runs on every open, after creation or migration, so anything set here holds for each
            // session on this connection.
            override fun onOpen(connection: SQLiteConnection) {
                connection.execSQL("PRAGMA foreign_keys = ON")
                // Prepares the invalidation tracker on this connection, so writes to the tables
                // listed in createInvalidationTracker can be reported to observers. It refers to
                // this database from inside the anonymous delegate.
                internalInitInvalidationTracker(connection)
            }

            // Runs before any migration steps for a version change.
            override fun onPreMigrate(connection: SQLiteConnection) {
                // Removes Room's full-text-search sync triggers before migrating. None of the
                // tables created in createAllTables is a full-text table.
                dropFtsSyncTriggers(connection)
            }

            // No work after migration. Checking the result is left to onValidateSchema.
            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Rebuilds the expected description of each of the twenty tables and compares it with
            // what SQLite reports for the open file, returning at the first table that differs.
            // Checks run in the same order as createAllTables, so a file with several mismatched
            // tables reports only the earliest. A result of true with a null message means every
            // table matched.
            override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
                // TableInfo.Column takes the name, declared type, not-null flag, primary-key
                // position, default value and origin. Position 0 marks a column outside the key.
                // Position 1 is the only or first key column, and 2 or 3 are later columns of a
                // composite key, as in Reaction.
                val columnsContact2 = mutableMapOf<String, TableInfo.Column>()
                columnsContact2.put(
                    "contactId",
                    TableInfo.Column("contactId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // profileId has key position 1, matching PRIMARY KEY(`profileId`) in
                // createAllTables. contactId, above, has 0.
                columnsContact2.put(
                    "profileId",
                    TableInfo.Column("profileId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "name",
                    TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // notNull false matches `age` INTEGER declared without NOT NULL. Changing one side
                // without the other makes Contact2 fail validation.
                columnsContact2.put(
                    "age",
                    TableInfo.Column("age", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "gender",
                    TableInfo.Column("gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "isOnline",
                    TableInfo.Column("isOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "squarePhotoUrl",
                    TableInfo.Column("squarePhotoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "changeTime",
                    TableInfo.Column("changeTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "isMuted",
                    TableInfo.Column("isMuted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "isInFavorites",
                    TableInfo.Column("isInFavorites", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "hasUnread",
                    TableInfo.Column("hasUnread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "messagesCount",
                    TableInfo.Column("messagesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "newMessagesCount",
                    TableInfo.Column("newMessagesCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "hasNewReaction",
                    TableInfo.Column("hasNewReaction", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "autoDeleteDate",
                    TableInfo.Column("autoDeleteDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "isSupport",
                    TableInfo.Column("isSupport", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "profileIsDeleted",
                    TableInfo.Column("profileIsDeleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "ignoredByMe",
                    TableInfo.Column("ignoredByMe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "ignoredByThem",
                    TableInfo.Column("ignoredByThem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "isPossibleIgnore",
                    TableInfo.Column("isPossibleIgnore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "isBot",
                    TableInfo.Column("isBot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContact2.put(
                    "profileIsVip",
                    TableInfo.Column("profileIsVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // Contact2 references no other table, so its expected foreign-key set stays empty.
                // The link from ContactFilterRelation is declared and checked on that child table.
                val foreignKeysContact2 = mutableSetOf<TableInfo.ForeignKey>()
                val indicesContact2 = mutableSetOf<TableInfo.Index>()
                // TableInfo.Index takes the name, unique flag, columns and per-column sort order.
                // Both Contact2 indices are non-unique and ascending, matching their CREATE INDEX
                // statements.
                indicesContact2.add(
                    TableInfo.Index(
                        "index_Contact2_contactId", false, listOf("contactId"),
                        listOf("ASC"),
                    ),
                )
                indicesContact2.add(
                    TableInfo.Index(
                        "index_Contact2_profileId", false, listOf("profileId"),
                        listOf("ASC"),
                    ),
                )
                // Combines the column map, foreign-key set and index set into the expected
                // description of Contact2.
                val infoContact2 = TableInfo(
                    "Contact2", columnsContact2, foreignKeysContact2,
                    indicesContact2,
                )
                // Reads the live columns, foreign keys and indices of Contact2 from the open
                // connection.
                val existingContact2 = TableInfo.read(connection, "Contact2")
                // Any difference in columns, keys or indices ends validation here, and no later
                // table is checked.
                if (!infoContact2.equals(existingContact2)) {
                    // The message names the table and its entity class, then prints the expected
                    // and found descriptions one after the other. A change such as a column that
                    // became nullable shows up by comparing the two dumps.
                    return ValidationResult(
                        false,
                        "Contact2(ru.lorrevio.client.db_module.contacts.ContactBaseDBO).\n" +
                            " Expected:\n" + infoContact2 + "\n" +
                            " Found:\n" + existingContact2,
                    )
                }
                // ContactMessageDraft2 expects three columns, with profileId as the key and
                // neither foreign keys nor indices, matching its CREATE TABLE statement.
                val columnsContactMessageDraft2 = mutableMapOf<String, TableInfo.Column>()
                columnsContactMessageDraft2.put(
                    "contactIdOwner",
                    TableInfo.Column(
                        "contactIdOwner", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactMessageDraft2.put(
                    "profileId",
                    TableInfo.Column("profileId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactMessageDraft2.put(
                    "text",
                    TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // Both sets stay empty because the draft table has neither foreign keys nor
                // secondary indices. An index created on the file but not listed here makes the
                // index sets differ.
                val foreignKeysContactMessageDraft2 = mutableSetOf<TableInfo.ForeignKey>()
                val indicesContactMessageDraft2 = mutableSetOf<TableInfo.Index>()
                val infoContactMessageDraft2 = TableInfo(
                    "ContactMessageDraft2", columnsContactMessageDraft2,
                    foreignKeysContactMessageDraft2, indicesContactMessageDraft2,
                )
                val existingContactMessageDraft2 = TableInfo.read(
                    connection,
                    "ContactMessageDraft2",
                )
                // A mismatch on the draft table is reported only if every Contact2 check above
                // passed.
                if (!infoContactMessageDraft2.equals(existingContactMessageDraft2)) {
                    return ValidationResult(
                        false,
                        "ContactMessageDraft2(ru.lorrevio.client.db_module.contacts.MessageDraftDBO).\n" +
                            " Expected:\n" + infoContactMessageDraft2 + "\n" +
                            " Found:\n" + existingContactMessageDraft2,
                    )
                }
                // ContactListInfo2 expects seventeen columns keyed by profileId, with no foreign
                // keys or indices.
                val columnsContactListInfo2 = mutableMapOf<String, TableInfo.Column>()
                columnsContactListInfo2.put(
                    "contactIdOwner",
                    TableInfo.Column(
                        "contactIdOwner", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactListInfo2.put(
                    "profileId",
                    TableInfo.Column("profileId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactListInfo2.put(
                    "hasSuperlike",
                    TableInfo.Column("hasSuperlike", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactListInfo2.put(
                    "sortTime",
                    TableInfo.Column("sortTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactListInfo2.put(
                    "isVerified",
                    TableInfo.Column("isVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactListInfo2.put(
                    "hasVerifiedPhotos",
                    TableInfo.Column("hasVerifiedPhotos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactListInfo2.put(
                    "isNew",
                    TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactListInfo2.put(
                    "isIncognito",
                    TableInfo.Column("isIncognito", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactListInfo2.put(
                    "isFavoriteByThem",
                    TableInfo.Column("isFavoriteByThem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactListInfo2.put(
                    "isBanned",
                    TableInfo.Column("isBanned", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // historyWasErasedFrom is expected nullable, matching its declaration without NOT
                // NULL.
                columnsContactListInfo2.put(
                    "historyWasErasedFrom",
                    TableInfo.Column(
                        "historyWasErasedFrom", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                // All six lastMessage_ columns are expected nullable, mirroring their CREATE TABLE
                // declarations.
                columnsContactListInfo2.put(
                    "lastMessage_id",
                    TableInfo.Column("lastMessage_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactListInfo2.put(
                    "lastMessage_timestamp",
                    TableInfo.Column(
                        "lastMessage_timestamp", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactListInfo2.put(
                    "lastMessage_type",
                    TableInfo.Column("lastMessage_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactListInfo2.put(
                    "lastMessage_text",
                    TableInfo.Column("lastMessage_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactListInfo2.put(
                    "lastMessage_isIncoming",
                    TableInfo.Column(
                        "lastMessage_isIncoming", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactListInfo2.put(
                    "lastMessage_isNew",
                    TableInfo.Column("lastMessage_isNew", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // No foreign keys or secondary indices are expected for ContactListInfo2.
                val foreignKeysContactListInfo2 = mutableSetOf<TableInfo.ForeignKey>()
                val indicesContactListInfo2 = mutableSetOf<TableInfo.Index>()
                val infoContactListInfo2 = TableInfo(
                    "ContactListInfo2", columnsContactListInfo2, foreignKeysContactListInfo2,
                    indicesContactListInfo2,
                )
                val existingContactListInfo2 = TableInfo.read(
                    connection,
                    "ContactListInfo2",
                )
                // A mismatch here is reported with the ContactListInfoDBO class name in the
                // message.
                if (!infoContactListInfo2.equals(existingContactListInfo2)) {
                    return ValidationResult(
                        false,
                        "ContactListInfo2(ru.lorrevio.client.db_module.contacts.ContactListInfoDBO).\n" +
                            " Expected:\n" + infoContactListInfo2 + "\n" +
                            " Found:\n" + existingContactListInfo2,
                    )
                }
                // ContactChatInfo2 expects every column of its CREATE statement, keyed by
                // profileId and with no indices.
                val columnsContactChatInfo2 = mutableMapOf<String, TableInfo.Column>()
                columnsContactChatInfo2.put(
                    "contactIdOwner",
                    TableInfo.Column(
                        "contactIdOwner", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactChatInfo2.put(
                    "profileId",
                    TableInfo.Column("profileId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactChatInfo2.put(
                    "contactType",
                    TableInfo.Column("contactType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactChatInfo2.put(
                    "initiatedByOwner",
                    TableInfo.Column(
                        "initiatedByOwner", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactChatInfo2.put(
                    "lastReaction",
                    TableInfo.Column("lastReaction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactChatInfo2.put(
                    "profileHasVerifiedPhoto",
                    TableInfo.Column(
                        "profileHasVerifiedPhoto", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactChatInfo2.put(
                    "profileLastVisit",
                    TableInfo.Column(
                        "profileLastVisit", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactChatInfo2.put(
                    "profileIsMyContact",
                    TableInfo.Column(
                        "profileIsMyContact", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactChatInfo2.put(
                    "isChatBlocked",
                    TableInfo.Column("isChatBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactChatInfo2.put(
                    "chatBlockedReason",
                    TableInfo.Column(
                        "chatBlockedReason", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactChatInfo2.put(
                    "chatBlockedKey",
                    TableInfo.Column("chatBlockedKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactChatInfo2.put(
                    "isStopChat",
                    TableInfo.Column("isStopChat", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactChatInfo2.put(
                    "isIncognito",
                    TableInfo.Column("isIncognito", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactChatInfo2.put(
                    "urlFormat",
                    TableInfo.Column("urlFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactChatInfo2.put(
                    "isPrivatePhotoEnabled",
                    TableInfo.Column(
                        "isPrivatePhotoEnabled", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactChatInfo2.put(
                    "isPrivateStreamEnabled",
                    TableInfo.Column(
                        "isPrivateStreamEnabled", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactChatInfo2.put(
                    "spaceTimeLocation",
                    TableInfo.Column(
                        "spaceTimeLocation", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactChatInfo2.put(
                    "city",
                    TableInfo.Column("city", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactChatInfo2.put(
                    "distance",
                    TableInfo.Column("distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactChatInfo2.put(
                    "stopChatNotice",
                    TableInfo.Column(
                        "stopChatNotice", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactChatInfo2.put(
                    "privatePhotoDisablingReason",
                    TableInfo.Column(
                        "privatePhotoDisablingReason", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactChatInfo2.put(
                    "requestStatus",
                    TableInfo.Column("requestStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // photoRestriction is one of only three required text columns in this table,
                // alongside contactType and city.
                columnsContactChatInfo2.put(
                    "photoRestriction",
                    TableInfo.Column("photoRestriction", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactChatInfo2.put(
                    "isCallAvailable",
                    TableInfo.Column("isCallAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactChatInfo2.put(
                    "hideInput",
                    TableInfo.Column("hideInput", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactChatInfo2.put(
                    "incognitoCanView",
                    TableInfo.Column(
                        "incognitoCanView", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                // Neither foreign keys nor indices are expected on ContactChatInfo2.
                val foreignKeysContactChatInfo2 = mutableSetOf<TableInfo.ForeignKey>()
                val indicesContactChatInfo2 = mutableSetOf<TableInfo.Index>()
                val infoContactChatInfo2 = TableInfo(
                    "ContactChatInfo2", columnsContactChatInfo2, foreignKeysContactChatInfo2,
                    indicesContactChatInfo2,
                )
                val existingContactChatInfo2 = TableInfo.read(
                    connection,
                    "ContactChatInfo2",
                )
                if (!infoContactChatInfo2.equals(existingContactChatInfo2)) {
                    return ValidationResult(
                        false,
                        "ContactChatInfo2(ru.lorrevio.client.db_module.contacts.ChatInfoDBO).\n" +
                            " Expected:\n" + infoContactChatInfo2 + "\n" +
                            " Found:\n" + existingContactChatInfo2,
                    )
                }
                // ContactFilterRelation is the only contact table here with both a composite key
                // and a foreign key.
                val columnsContactFilterRelation = mutableMapOf<String, TableInfo.Column>()
                columnsContactFilterRelation.put(
                    "profileId",
                    TableInfo.Column("profileId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // filter has key position 2, after profileId at 1, mirroring the column order in
                // PRIMARY KEY(`profileId`, `filter`).
                columnsContactFilterRelation.put(
                    "filter",
                    TableInfo.Column("filter", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY),
                )
                val foreignKeysContactFilterRelation = mutableSetOf<TableInfo.ForeignKey>()
                // ForeignKey takes the parent table, the on-delete action, the on-update action,
                // the child columns and the parent columns. So "NO ACTION" followed by "CASCADE"
                // corresponds to ON DELETE NO ACTION ON UPDATE CASCADE in the CREATE TABLE
                // statement.
                foreignKeysContactFilterRelation.add(
                    TableInfo.ForeignKey(
                        "Contact2", "NO ACTION", "CASCADE",
                        listOf("profileId"), listOf("profileId"),
                    ),
                )
                // Both indices on this table are non-unique and ascending, named exactly as in
                // createAllTables.
                val indicesContactFilterRelation = mutableSetOf<TableInfo.Index>()
                indicesContactFilterRelation.add(
                    TableInfo.Index(
                        "index_ContactFilterRelation_profileId", false,
                        listOf("profileId"), listOf("ASC"),
                    ),
                )
                indicesContactFilterRelation.add(
                    TableInfo.Index(
                        "index_ContactFilterRelation_filter", false,
                        listOf("filter"), listOf("ASC"),
                    ),
                )
                val infoContactFilterRelation = TableInfo(
                    "ContactFilterRelation", columnsContactFilterRelation,
                    foreignKeysContactFilterRelation, indicesContactFilterRelation,
                )
                val existingContactFilterRelation = TableInfo.read(
                    connection,
                    "ContactFilterRelation",
                )
                // The failure message uses ContactFilterJoin as the entity class name.
                if (!infoContactFilterRelation.equals(existingContactFilterRelation)) {
                    return ValidationResult(
                        false,
                        "ContactFilterRelation(ru.lorrevio.client.db_module.contacts.ContactFilterJoin).\n" +
                            " Expected:\n" + infoContactFilterRelation + "\n" +
                            " Found:\n" + existingContactFilterRelation,
                    )
                }
                // ContactRequest expects nine columns, two unique indices, and no foreign key.
                val columnsContactRequest = mutableMapOf<String, TableInfo.Column>()
                columnsContactRequest.put(
                    "userId",
                    TableInfo.Column("userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactRequest.put(
                    "photoId",
                    TableInfo.Column("photoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactRequest.put(
                    "status",
                    TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactRequest.put(
                    "profile",
                    TableInfo.Column("profile", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactRequest.put(
                    "statuses",
                    TableInfo.Column("statuses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactRequest.put(
                    "profileDetails",
                    TableInfo.Column(
                        "profileDetails", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactRequest.put(
                    "urls",
                    TableInfo.Column("urls", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactRequest.put(
                    "message",
                    TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // rowId is expected nullable with key position 1. SQLite does not report a column
                // declared INTEGER PRIMARY KEY AUTOINCREMENT without NOT NULL as not-null, so true
                // here would mismatch.
                columnsContactRequest.put(
                    "rowId",
                    TableInfo.Column("rowId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                val foreignKeysContactRequest = mutableSetOf<TableInfo.ForeignKey>()
                val indicesContactRequest = mutableSetOf<TableInfo.Index>()
                // unique true matches CREATE UNIQUE INDEX. A non-unique index with the same name
                // on the file would fail the check.
                indicesContactRequest.add(
                    TableInfo.Index(
                        "index_ContactRequest_userId", true, listOf("userId"),
                        listOf("ASC"),
                    ),
                )
                indicesContactRequest.add(
                    TableInfo.Index(
                        "index_ContactRequest_photoId", true, listOf("photoId"),
                        listOf("ASC"),
                    ),
                )
                val infoContactRequest = TableInfo(
                    "ContactRequest", columnsContactRequest, foreignKeysContactRequest,
                    indicesContactRequest,
                )
                val existingContactRequest = TableInfo.read(
                    connection,
                    "ContactRequest",
                )
                if (!infoContactRequest.equals(existingContactRequest)) {
                    return ValidationResult(
                        false,
                        "ContactRequest(ru.lorrevio.client.db_module.contacts.request.entity.ContactRequestEntity).\n" +
                            " Expected:\n" + infoContactRequest + "\n" +
                            " Found:\n" + existingContactRequest,
                    )
                }
                // ContactRequestExtraPhotos expects photoId as its key and one non-unique index on
                // mainPhotoId.
                val columnsContactRequestExtraPhotos = mutableMapOf<String, TableInfo.Column>()
                columnsContactRequestExtraPhotos.put(
                    "photoId",
                    TableInfo.Column("photoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactRequestExtraPhotos.put(
                    "mainPhotoId",
                    TableInfo.Column(
                        "mainPhotoId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsContactRequestExtraPhotos.put(
                    "anketaId",
                    TableInfo.Column("anketaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactRequestExtraPhotos.put(
                    "square",
                    TableInfo.Column("square", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactRequestExtraPhotos.put(
                    "squareLarge",
                    TableInfo.Column("squareLarge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactRequestExtraPhotos.put(
                    "squareSmall",
                    TableInfo.Column("squareSmall", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactRequestExtraPhotos.put(
                    "huge",
                    TableInfo.Column("huge", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsContactRequestExtraPhotos.put(
                    "xhuge",
                    TableInfo.Column("xhuge", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // No foreign keys are expected, so mainPhotoId and anketaId remain plain value
                // columns.
                val foreignKeysContactRequestExtraPhotos = mutableSetOf<TableInfo.ForeignKey>()
                val indicesContactRequestExtraPhotos = mutableSetOf<TableInfo.Index>()
                indicesContactRequestExtraPhotos.add(
                    TableInfo.Index(
                        "index_ContactRequestExtraPhotos_mainPhotoId", false,
                        listOf("mainPhotoId"), listOf("ASC"),
                    ),
                )
                val infoContactRequestExtraPhotos = TableInfo(
                    "ContactRequestExtraPhotos", columnsContactRequestExtraPhotos,
                    foreignKeysContactRequestExtraPhotos, indicesContactRequestExtraPhotos,
                )
                val existingContactRequestExtraPhotos = TableInfo.read(
                    connection,
                    "ContactRequestExtraPhotos",
                )
                // The entity class named in the failure message sits in the encounters package,
                // although the table's name begins with ContactRequest.
                if (!infoContactRequestExtraPhotos.equals(existingContactRequestExtraPhotos)) {
                    return ValidationResult(
                        false,
                        "ContactRequestExtraPhotos(ru.lorrevio.client.db_module.encounters.entity.ContactRequestExtraPhotoEntity).\n" +
                            " Expected:\n" + infoContactRequestExtraPhotos + "\n" +
                            " Found:\n" + existingContactRequestExtraPhotos,
                    )
                }
                // Message expects thirty columns keyed by id, two indices and no foreign keys.
                val columnsMessage = mutableMapOf<String, TableInfo.Column>()
                columnsMessage.put(
                    "id",
                    TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "temp_id",
                    TableInfo.Column("temp_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // uuid is nullable even though it carries a unique index and is the parent column
                // of Reaction's foreign key.
                columnsMessage.put(
                    "uuid",
                    TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "time_created",
                    TableInfo.Column("time_created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "is_incoming",
                    TableInfo.Column("is_incoming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "is_unread",
                    TableInfo.Column("is_unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "message",
                    TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "type",
                    TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "attachment",
                    TableInfo.Column("attachment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "folder_id",
                    TableInfo.Column("folder_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "contact_id",
                    TableInfo.Column("contact_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "recipient_id",
                    TableInfo.Column("recipient_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "sender_id",
                    TableInfo.Column("sender_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "readable_message",
                    TableInfo.Column("readable_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "related_recipient_id",
                    TableInfo.Column(
                        "related_recipient_id", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsMessage.put(
                    "status",
                    TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "removeAllowed",
                    TableInfo.Column("removeAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "removeByRecipient",
                    TableInfo.Column("removeByRecipient", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "replyAllowed",
                    TableInfo.Column("replyAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "reactionAllowed",
                    TableInfo.Column("reactionAllowed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "is_edited",
                    TableInfo.Column("is_edited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsMessage.put(
                    "replied_photo_id",
                    TableInfo.Column(
                        "replied_photo_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsMessage.put(
                    "replied_message_id",
                    TableInfo.Column(
                        "replied_message_id", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsMessage.put(
                    "replied_message_uuid",
                    TableInfo.Column(
                        "replied_message_uuid", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsMessage.put(
                    "replied_message_recipientId",
                    TableInfo.Column(
                        "replied_message_recipientId", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsMessage.put(
                    "replied_message_isIncoming",
                    TableInfo.Column(
                        "replied_message_isIncoming", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsMessage.put(
                    "replied_message_senderId",
                    TableInfo.Column(
                        "replied_message_senderId", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsMessage.put(
                    "replied_message_message",
                    TableInfo.Column(
                        "replied_message_message", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsMessage.put(
                    "replied_message_type",
                    TableInfo.Column(
                        "replied_message_type", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsMessage.put(
                    "replied_message_attachment",
                    TableInfo.Column(
                        "replied_message_attachment", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                // Message references nothing itself. The foreign key that points at it is declared
                // on Reaction.
                val foreignKeysMessage = mutableSetOf<TableInfo.ForeignKey>()
                val indicesMessage = mutableSetOf<TableInfo.Index>()
                // index_Message_uuid must be unique here just as in the CREATE statement, since
                // Reaction's foreign key depends on it.
                indicesMessage.add(
                    TableInfo.Index("index_Message_uuid", true, listOf("uuid"), listOf("ASC")),
                )
                indicesMessage.add(
                    TableInfo.Index("index_Message_id", false, listOf("id"), listOf("ASC")),
                )
                val infoMessage = TableInfo(
                    "Message", columnsMessage, foreignKeysMessage,
                    indicesMessage,
                )
                val existingMessage = TableInfo.read(connection, "Message")
                if (!infoMessage.equals(existingMessage)) {
                    return ValidationResult(
                        false,
                        "Message(ru.lorrevio.client.db_module.chat.MessageImpl).\n" +
                            " Expected:\n" + infoMessage + "\n" +
                            " Found:\n" + existingMessage,
                    )
                }
                // Reaction expects a three-column composite key, one foreign key and three
                // single-column indices.
                val columnsReaction = mutableMapOf<String, TableInfo.Column>()
                columnsReaction.put(
                    "uuid",
                    TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsReaction.put(
                    "reaction_id",
                    TableInfo.Column("reaction_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsReaction.put(
                    "value",
                    TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsReaction.put(
                    "type",
                    TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // user_id is the third key column. Positions 1, 2 and 3 follow the order uuid,
                // reaction_id, user_id of the PRIMARY KEY clause.
                columnsReaction.put(
                    "user_id",
                    TableInfo.Column("user_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsReaction.put(
                    "created_at",
                    TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsReaction.put(
                    "read_at",
                    TableInfo.Column("read_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                val foreignKeysReaction = mutableSetOf<TableInfo.ForeignKey>()
                // Parent is Message, with CASCADE on delete and NO ACTION on update, linking uuid
                // to uuid.
                foreignKeysReaction.add(
                    TableInfo.ForeignKey(
                        "Message", "CASCADE", "NO ACTION",
                        listOf("uuid"), listOf("uuid"),
                    ),
                )
                val indicesReaction = mutableSetOf<TableInfo.Index>()
                indicesReaction.add(
                    TableInfo.Index("index_Reaction_uuid", false, listOf("uuid"), listOf("ASC")),
                )
                indicesReaction.add(
                    TableInfo.Index(
                        "index_Reaction_reaction_id", false, listOf("reaction_id"),
                        listOf("ASC"),
                    ),
                )
                indicesReaction.add(
                    TableInfo.Index(
                        "index_Reaction_user_id", false, listOf("user_id"),
                        listOf("ASC"),
                    ),
                )
                val infoReaction = TableInfo(
                    "Reaction", columnsReaction, foreignKeysReaction,
                    indicesReaction,
                )
                val existingReaction = TableInfo.read(connection, "Reaction")
                if (!infoReaction.equals(existingReaction)) {
                    return ValidationResult(
                        false,
                        "Reaction(ru.lorrevio.client.db_module.chat.MessageReactionImpl).\n" +
                            " Expected:\n" + infoReaction + "\n" +
                            " Found:\n" + existingReaction,
                    )
                }
                // SaleOrders expects four text columns keyed by mamba_order_id, with no indices.
                val columnsSaleOrders = mutableMapOf<String, TableInfo.Column>()
                columnsSaleOrders.put(
                    "mamba_order_id",
                    TableInfo.Column(
                        "mamba_order_id", "TEXT", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsSaleOrders.put(
                    "payment_type",
                    TableInfo.Column("payment_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsSaleOrders.put(
                    "store_sku_id",
                    TableInfo.Column("store_sku_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsSaleOrders.put(
                    "store_order_id",
                    TableInfo.Column(
                        "store_order_id", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                val foreignKeysSaleOrders = mutableSetOf<TableInfo.ForeignKey>()
                val indicesSaleOrders = mutableSetOf<TableInfo.Index>()
                val infoSaleOrders = TableInfo(
                    "SaleOrders", columnsSaleOrders, foreignKeysSaleOrders,
                    indicesSaleOrders,
                )
                val existingSaleOrders = TableInfo.read(connection, "SaleOrders")
                if (!infoSaleOrders.equals(existingSaleOrders)) {
                    return ValidationResult(
                        false,
                        "SaleOrders(ru.lorrevio.client.db_module.sales.OrderImpl).\n" +
                            " Expected:\n" + infoSaleOrders + "\n" +
                            " Found:\n" + existingSaleOrders,
                    )
                }
                // AccountEvent expects twenty-nine columns keyed by encryptedId and one index.
                val columnsAccountEvent = mutableMapOf<String, TableInfo.Column>()
                columnsAccountEvent.put(
                    "encryptedId",
                    TableInfo.Column("encryptedId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "hit_timestamp",
                    TableInfo.Column("hit_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "hit_type",
                    TableInfo.Column("hit_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "came_from",
                    TableInfo.Column("came_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "time",
                    TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "date_verbous",
                    TableInfo.Column("date_verbous", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "hit_type_string",
                    TableInfo.Column("hit_type_string", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "is_new_hit",
                    TableInfo.Column("is_new_hit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "is_invisible",
                    TableInfo.Column("is_invisible", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "is_incognito",
                    TableInfo.Column("is_incognito", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "contentId",
                    TableInfo.Column("contentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "content_authorId",
                    TableInfo.Column("content_authorId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "content_contentId",
                    TableInfo.Column("content_contentId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "content_contentType",
                    TableInfo.Column("content_contentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "content_contentSpecialId",
                    TableInfo.Column(
                        "content_contentSpecialId", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccountEvent.put(
                    "profile_userId",
                    TableInfo.Column("profile_userId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "profile_gender",
                    TableInfo.Column("profile_gender", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "profile_encryptedId",
                    TableInfo.Column(
                        "profile_encryptedId", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccountEvent.put(
                    "profile_deleted",
                    TableInfo.Column("profile_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "profile_name",
                    TableInfo.Column("profile_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "profile_age",
                    TableInfo.Column("profile_age", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "profile_isOnline",
                    TableInfo.Column("profile_isOnline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "profile_isPhotosVerified",
                    TableInfo.Column(
                        "profile_isPhotosVerified", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccountEvent.put(
                    "profile_isLiked",
                    TableInfo.Column("profile_isLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEvent.put(
                    "profile_locationName",
                    TableInfo.Column(
                        "profile_locationName", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccountEvent.put(
                    "profile_photoWithCenter_photoId",
                    TableInfo.Column(
                        "profile_photoWithCenter_photoId", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccountEvent.put(
                    "profile_photoWithCenter_photoUrl",
                    TableInfo.Column(
                        "profile_photoWithCenter_photoUrl", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccountEvent.put(
                    "profile_photoWithCenter_faceXPercent",
                    TableInfo.Column(
                        "profile_photoWithCenter_faceXPercent", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccountEvent.put(
                    "profile_photoWithCenter_faceYPercent",
                    TableInfo.Column(
                        "profile_photoWithCenter_faceYPercent", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                // AccountEvent declares no foreign key; AccountEventType references it instead.
                val foreignKeysAccountEvent = mutableSetOf<TableInfo.ForeignKey>()
                val indicesAccountEvent = mutableSetOf<TableInfo.Index>()
                indicesAccountEvent.add(
                    TableInfo.Index(
                        "index_AccountEvent_encryptedId", false,
                        listOf("encryptedId"), listOf("ASC"),
                    ),
                )
                val infoAccountEvent = TableInfo(
                    "AccountEvent", columnsAccountEvent, foreignKeysAccountEvent,
                    indicesAccountEvent,
                )
                val existingAccountEvent = TableInfo.read(
                    connection,
                    "AccountEvent",
                )
                if (!infoAccountEvent.equals(existingAccountEvent)) {
                    return ValidationResult(
                        false,
                        "AccountEvent(ru.lorrevio.client.db_module.event.AccountEventImpl).\n" +
                            " Expected:\n" + infoAccountEvent + "\n" +
                            " Found:\n" + existingAccountEvent,
                    )
                }
                // AccountEventType expects a two-column composite key, a foreign key and two
                // indices.
                val columnsAccountEventType = mutableMapOf<String, TableInfo.Column>()
                columnsAccountEventType.put(
                    "encryptedId",
                    TableInfo.Column("encryptedId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountEventType.put(
                    "groupType",
                    TableInfo.Column("groupType", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY),
                )
                val foreignKeysAccountEventType = mutableSetOf<TableInfo.ForeignKey>()
                // NO ACTION appears twice because both rules in the CREATE statement are NO
                // ACTION.
                foreignKeysAccountEventType.add(
                    TableInfo.ForeignKey(
                        "AccountEvent", "NO ACTION", "NO ACTION",
                        listOf("encryptedId"), listOf("encryptedId"),
                    ),
                )
                val indicesAccountEventType = mutableSetOf<TableInfo.Index>()
                indicesAccountEventType.add(
                    TableInfo.Index(
                        "index_AccountEventType_encryptedId", false,
                        listOf("encryptedId"), listOf("ASC"),
                    ),
                )
                indicesAccountEventType.add(
                    TableInfo.Index(
                        "index_AccountEventType_groupType", false,
                        listOf("groupType"), listOf("ASC"),
                    ),
                )
                val infoAccountEventType = TableInfo(
                    "AccountEventType", columnsAccountEventType,
                    foreignKeysAccountEventType, indicesAccountEventType,
                )
                val existingAccountEventType = TableInfo.read(
                    connection,
                    "AccountEventType",
                )
                if (!infoAccountEventType.equals(existingAccountEventType)) {
                    return ValidationResult(
                        false,
                        "AccountEventType(ru.lorrevio.client.db_module.event.AccountEventGroupImpl).\n" +
                            " Expected:\n" + infoAccountEventType + "\n" +
                            " Found:\n" + existingAccountEventType,
                    )
                }
                // RegistrationFilters expects four required columns keyed by id and one index.
                val columnsRegistrationFilters = mutableMapOf<String, TableInfo.Column>()
                columnsRegistrationFilters.put(
                    "id",
                    TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsRegistrationFilters.put(
                    "searchGender",
                    TableInfo.Column(
                        "searchGender", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsRegistrationFilters.put(
                    "profileGender",
                    TableInfo.Column(
                        "profileGender", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsRegistrationFilters.put(
                    "profileGoal",
                    TableInfo.Column("profileGoal", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                val foreignKeysRegistrationFilters = mutableSetOf<TableInfo.ForeignKey>()
                val indicesRegistrationFilters = mutableSetOf<TableInfo.Index>()
                indicesRegistrationFilters.add(
                    TableInfo.Index(
                        "index_RegistrationFilters_id", false, listOf("id"),
                        listOf("ASC"),
                    ),
                )
                val infoRegistrationFilters = TableInfo(
                    "RegistrationFilters", columnsRegistrationFilters,
                    foreignKeysRegistrationFilters, indicesRegistrationFilters,
                )
                val existingRegistrationFilters = TableInfo.read(
                    connection,
                    "RegistrationFilters",
                )
                if (!infoRegistrationFilters.equals(existingRegistrationFilters)) {
                    return ValidationResult(
                        false,
                        "RegistrationFilters(ru.lorrevio.client.db_module.registration.RegistrationFilterImpl).\n" +
                            " Expected:\n" + infoRegistrationFilters + "\n" +
                            " Found:\n" + existingRegistrationFilters,
                    )
                }
                // Account expects thirty-seven columns keyed by id and one index.
                val columnsAccount = mutableMapOf<String, TableInfo.Column>()
                columnsAccount.put(
                    "id",
                    TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "photos",
                    TableInfo.Column("photos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "name",
                    TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "age",
                    TableInfo.Column("age", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "location",
                    TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "about_me",
                    TableInfo.Column("about_me", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "about_me_rejected",
                    TableInfo.Column(
                        "about_me_rejected", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccount.put(
                    "look_for",
                    TableInfo.Column("look_for", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "look_for_age_from",
                    TableInfo.Column(
                        "look_for_age_from", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccount.put(
                    "look_for_age_to",
                    TableInfo.Column(
                        "look_for_age_to", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccount.put(
                    "dating_goals",
                    TableInfo.Column("dating_goals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "interests",
                    TableInfo.Column("interests", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "interests_count",
                    TableInfo.Column(
                        "interests_count", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccount.put(
                    "material_status",
                    TableInfo.Column("material_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "home_status",
                    TableInfo.Column("home_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "children",
                    TableInfo.Column("children", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "education",
                    TableInfo.Column("education", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "known_languages",
                    TableInfo.Column(
                        "known_languages", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccount.put(
                    "smoking",
                    TableInfo.Column("smoking", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "alcohol",
                    TableInfo.Column("alcohol", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "appearance",
                    TableInfo.Column("appearance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "constitution",
                    TableInfo.Column("constitution", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "orientation",
                    TableInfo.Column("orientation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "height",
                    TableInfo.Column("height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "weight",
                    TableInfo.Column("weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "is_vip",
                    TableInfo.Column("is_vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // balance has type REAL, and the declared type in the CREATE statement must stay
                // REAL for this entry to match.
                columnsAccount.put(
                    "balance",
                    TableInfo.Column("balance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "total_gifts_count",
                    TableInfo.Column(
                        "total_gifts_count", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccount.put(
                    "gift_image_url",
                    TableInfo.Column("gift_image_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "has_vip_present",
                    TableInfo.Column(
                        "has_vip_present", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccount.put(
                    "visited_countries_count",
                    TableInfo.Column(
                        "visited_countries_count", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccount.put(
                    "visited_countries",
                    TableInfo.Column("visited_countries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "available_promos",
                    TableInfo.Column("available_promos", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccount.put(
                    "look_for_max_length",
                    TableInfo.Column(
                        "look_for_max_length", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccount.put(
                    "completenessPercentage",
                    TableInfo.Column(
                        "completenessPercentage", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccount.put(
                    "problemSubscriptiontype",
                    TableInfo.Column(
                        "problemSubscriptiontype", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccount.put(
                    "problemSubscriptionstatus",
                    TableInfo.Column(
                        "problemSubscriptionstatus", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                val foreignKeysAccount = mutableSetOf<TableInfo.ForeignKey>()
                val indicesAccount = mutableSetOf<TableInfo.Index>()
                indicesAccount.add(
                    TableInfo.Index("index_Account_id", false, listOf("id"), listOf("ASC")),
                )
                val infoAccount = TableInfo(
                    "Account", columnsAccount, foreignKeysAccount,
                    indicesAccount,
                )
                val existingAccount = TableInfo.read(connection, "Account")
                if (!infoAccount.equals(existingAccount)) {
                    return ValidationResult(
                        false,
                        "Account(ru.lorrevio.client.db_module.account.entity.AccountEntity).\n" +
                            " Expected:\n" + infoAccount + "\n" +
                            " Found:\n" + existingAccount,
                    )
                }
                // AccountData expects four columns keyed by id and one index.
                val columnsAccountData = mutableMapOf<String, TableInfo.Column>()
                columnsAccountData.put(
                    "id",
                    TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsAccountData.put(
                    "verification",
                    TableInfo.Column(
                        "verification", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccountData.put(
                    "verification_liveness",
                    TableInfo.Column(
                        "verification_liveness", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsAccountData.put(
                    "this_is_me",
                    TableInfo.Column("this_is_me", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                val foreignKeysAccountData = mutableSetOf<TableInfo.ForeignKey>()
                val indicesAccountData = mutableSetOf<TableInfo.Index>()
                indicesAccountData.add(
                    TableInfo.Index("index_AccountData_id", false, listOf("id"), listOf("ASC")),
                )
                val infoAccountData = TableInfo(
                    "AccountData", columnsAccountData, foreignKeysAccountData,
                    indicesAccountData,
                )
                val existingAccountData = TableInfo.read(connection, "AccountData")
                if (!infoAccountData.equals(existingAccountData)) {
                    return ValidationResult(
                        false,
                        "AccountData(ru.lorrevio.client.db_module.account.entity.AccountDataEntity).\n" +
                            " Expected:\n" + infoAccountData + "\n" +
                            " Found:\n" + existingAccountData,
                    )
                }
                // Search expects eighteen columns keyed by id and an index on sortIndex.
                val columnsSearch = mutableMapOf<String, TableInfo.Column>()
                columnsSearch.put(
                    "sortIndex",
                    TableInfo.Column("sortIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsSearch.put(
                    "id",
                    TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsSearch.put(
                    "userName",
                    TableInfo.Column("userName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsSearch.put(
                    "userAge",
                    TableInfo.Column("userAge", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsSearch.put(
                    "userGender",
                    TableInfo.Column("userGender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsSearch.put(
                    "isUserOnline",
                    TableInfo.Column("isUserOnline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsSearch.put(
                    "isUserVip",
                    TableInfo.Column("isUserVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsSearch.put(
                    "isNewYearFrameEnabled",
                    TableInfo.Column(
                        "isNewYearFrameEnabled", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsSearch.put(
                    "distanceText",
                    TableInfo.Column("distanceText", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsSearch.put(
                    "isReal",
                    TableInfo.Column("isReal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsSearch.put(
                    "isInFavorite",
                    TableInfo.Column("isInFavorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsSearch.put(
                    "mismatches",
                    TableInfo.Column("mismatches", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsSearch.put(
                    "incognito",
                    TableInfo.Column("incognito", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // placeCodeplaceCode is a required integer named exactly as in createAllTables, so
                // any rename must change both places.
                columnsSearch.put(
                    "placeCodeplaceCode",
                    TableInfo.Column(
                        "placeCodeplaceCode", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                // The four photoWithCenter columns in Search are all expected nullable.
                columnsSearch.put(
                    "photoWithCenterphotoId",
                    TableInfo.Column(
                        "photoWithCenterphotoId", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsSearch.put(
                    "photoWithCenterphotoUrl",
                    TableInfo.Column(
                        "photoWithCenterphotoUrl", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsSearch.put(
                    "photoWithCenterfaceXPercent",
                    TableInfo.Column(
                        "photoWithCenterfaceXPercent", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsSearch.put(
                    "photoWithCenterfaceYPercent",
                    TableInfo.Column(
                        "photoWithCenterfaceYPercent", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                val foreignKeysSearch = mutableSetOf<TableInfo.ForeignKey>()
                val indicesSearch = mutableSetOf<TableInfo.Index>()
                indicesSearch.add(
                    TableInfo.Index("index_Search_sortIndex", false, listOf("sortIndex"), listOf("ASC")),
                )
                val infoSearch = TableInfo(
                    "Search", columnsSearch, foreignKeysSearch,
                    indicesSearch,
                )
                val existingSearch = TableInfo.read(connection, "Search")
                if (!infoSearch.equals(existingSearch)) {
                    return ValidationResult(
                        false,
                        "Search(ru.lorrevio.client.db_module.search.SearchResultImpl).\n" +
                            " Expected:\n" + infoSearch + "\n" +
                            " Found:\n" + existingSearch,
                    )
                }
                // Encounters expects thirty-one columns, an AUTOINCREMENT key and one unique
                // index.
                val columnsEncounters = mutableMapOf<String, TableInfo.Column>()
                columnsEncounters.put(
                    "photoId",
                    TableInfo.Column("photoId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "isFeatureLiked",
                    TableInfo.Column("isFeatureLiked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "status",
                    TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "hasVote",
                    TableInfo.Column("hasVote", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "votedWithError",
                    TableInfo.Column("votedWithError", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "requestForCommunication",
                    TableInfo.Column(
                        "requestForCommunication", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                // As in ContactRequest, the AUTOINCREMENT rowId is expected nullable at key
                // position 1.
                columnsEncounters.put(
                    "rowId",
                    TableInfo.Column("rowId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "photoWithCenter_photoId",
                    TableInfo.Column(
                        "photoWithCenter_photoId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncounters.put(
                    "photoWithCenter_photoUrl",
                    TableInfo.Column(
                        "photoWithCenter_photoUrl", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncounters.put(
                    "photoWithCenter_faceXPercent",
                    TableInfo.Column(
                        "photoWithCenter_faceXPercent", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncounters.put(
                    "photoWithCenter_faceYPercent",
                    TableInfo.Column(
                        "photoWithCenter_faceYPercent", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncounters.put(
                    "owner_id",
                    TableInfo.Column("owner_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "owner_name",
                    TableInfo.Column("owner_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "owner_gender",
                    TableInfo.Column("owner_gender", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "owner_age",
                    TableInfo.Column("owner_age", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "owner_locationName",
                    TableInfo.Column(
                        "owner_locationName", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncounters.put(
                    "owner_locationRegion",
                    TableInfo.Column(
                        "owner_locationRegion", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncounters.put(
                    "owner_distance",
                    TableInfo.Column("owner_distance", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "owner_verifiedPhotos",
                    TableInfo.Column(
                        "owner_verifiedPhotos", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncounters.put(
                    "owner_verifiedAccount",
                    TableInfo.Column(
                        "owner_verifiedAccount", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncounters.put(
                    "owner_online",
                    TableInfo.Column("owner_online", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "owner_deleted",
                    TableInfo.Column("owner_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "owner_isPossibleIgnore",
                    TableInfo.Column(
                        "owner_isPossibleIgnore", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncounters.put(
                    "owner_isVipActive",
                    TableInfo.Column(
                        "owner_isVipActive", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncounters.put(
                    "owner_interests",
                    TableInfo.Column("owner_interests", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "owner_dating",
                    TableInfo.Column("owner_dating", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "owner_teamoPoints",
                    TableInfo.Column(
                        "owner_teamoPoints", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncounters.put(
                    "owner_zodiacSign",
                    TableInfo.Column(
                        "owner_zodiacSign", "TEXT", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncounters.put(
                    "owner_compatibility",
                    TableInfo.Column(
                        "owner_compatibility", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncounters.put(
                    "owner_incognito",
                    TableInfo.Column("owner_incognito", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "owner_favoriteByThem",
                    TableInfo.Column(
                        "owner_favoriteByThem", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncounters.put(
                    "owner_travelAtlas",
                    TableInfo.Column("owner_travelAtlas", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsEncounters.put(
                    "owner_photosCount",
                    TableInfo.Column("owner_photosCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                val foreignKeysEncounters = mutableSetOf<TableInfo.ForeignKey>()
                val indicesEncounters = mutableSetOf<TableInfo.Index>()
                // The only index expected on Encounters is unique on photoId.
                indicesEncounters.add(
                    TableInfo.Index("index_Encounters_photoId", true, listOf("photoId"), listOf("ASC")),
                )
                val infoEncounters = TableInfo(
                    "Encounters", columnsEncounters, foreignKeysEncounters,
                    indicesEncounters,
                )
                val existingEncounters = TableInfo.read(
                    connection,
                    "Encounters",
                )
                if (!infoEncounters.equals(existingEncounters)) {
                    return ValidationResult(
                        false,
                        "Encounters(ru.lorrevio.client.db_module.encounters.entity.EncountersEntity).\n" +
                            " Expected:\n" + infoEncounters + "\n" +
                            " Found:\n" + existingEncounters,
                    )
                }
                // EncountersExtraPhotos expects six columns keyed by photoWithCenter_photoId.
                val columnsEncountersExtraPhotos = mutableMapOf<String, TableInfo.Column>()
                columnsEncountersExtraPhotos.put(
                    "mainPhotoId",
                    TableInfo.Column(
                        "mainPhotoId", "INTEGER", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncountersExtraPhotos.put(
                    "anketaId",
                    TableInfo.Column("anketaId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // The key column is the embedded photoWithCenter_photoId, not mainPhotoId.
                columnsEncountersExtraPhotos.put(
                    "photoWithCenter_photoId",
                    TableInfo.Column(
                        "photoWithCenter_photoId", "INTEGER", true, 1, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncountersExtraPhotos.put(
                    "photoWithCenter_photoUrl",
                    TableInfo.Column(
                        "photoWithCenter_photoUrl", "TEXT", true, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncountersExtraPhotos.put(
                    "photoWithCenter_faceXPercent",
                    TableInfo.Column(
                        "photoWithCenter_faceXPercent", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsEncountersExtraPhotos.put(
                    "photoWithCenter_faceYPercent",
                    TableInfo.Column(
                        "photoWithCenter_faceYPercent", "INTEGER", false, 0, null,
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                val foreignKeysEncountersExtraPhotos = mutableSetOf<TableInfo.ForeignKey>()
                val indicesEncountersExtraPhotos = mutableSetOf<TableInfo.Index>()
                indicesEncountersExtraPhotos.add(
                    TableInfo.Index(
                        "index_EncountersExtraPhotos_mainPhotoId", false,
                        listOf("mainPhotoId"), listOf("ASC"),
                    ),
                )
                val infoEncountersExtraPhotos = TableInfo(
                    "EncountersExtraPhotos", columnsEncountersExtraPhotos,
                    foreignKeysEncountersExtraPhotos, indicesEncountersExtraPhotos,
                )
                val existingEncountersExtraPhotos = TableInfo.read(
                    connection,
                    "EncountersExtraPhotos",
                )
                if (!infoEncountersExtraPhotos.equals(existingEncountersExtraPhotos)) {
                    return ValidationResult(
                        false,
                        "EncountersExtraPhotos(ru.lorrevio.client.db_module.encounters.entity.EncountersExtraPhotoDBO).\n" +
                            " Expected:\n" + infoEncountersExtraPhotos + "\n" +
                            " Found:\n" + existingEncountersExtraPhotos,
                    )
                }
                // SharedContact expects four columns keyed by type and one index.
                val columnsSharedContact = mutableMapOf<String, TableInfo.Column>()
                columnsSharedContact.put(
                    "type",
                    TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsSharedContact.put(
                    "isEmpty",
                    TableInfo.Column("isEmpty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsSharedContact.put(
                    "value",
                    TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                columnsSharedContact.put(
                    "url",
                    TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY),
                )
                val foreignKeysSharedContact = mutableSetOf<TableInfo.ForeignKey>()
                val indicesSharedContact = mutableSetOf<TableInfo.Index>()
                indicesSharedContact.add(
                    TableInfo.Index("index_SharedContact_type", false, listOf("type"), listOf("ASC")),
                )
                val infoSharedContact = TableInfo(
                    "SharedContact", columnsSharedContact, foreignKeysSharedContact,
                    indicesSharedContact,
                )
                val existingSharedContact = TableInfo.read(
                    connection,
                    "SharedContact",
                )
                if (!infoSharedContact.equals(existingSharedContact)) {
                    return ValidationResult(
                        false,
                        "SharedContact(ru.lorrevio.client.db_module.sharing.entity.SharedContactEntity).\n" +
                            " Expected:\n" + infoSharedContact + "\n" +
                            " Found:\n" + existingSharedContact,
                    )
                }
                // NoticeTimeout expects three columns, two of them with SQL defaults.
                val columnsNoticeTimeout = mutableMapOf<String, TableInfo.Column>()
                columnsNoticeTimeout.put(
                    "noticeId",
                    TableInfo.Column("noticeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY),
                )
                // The default is given as the text "0", the form in which SQLite reports DEFAULT
                // 0. This lets the expected and found columns agree.
                columnsNoticeTimeout.put(
                    "timeoutSec",
                    TableInfo.Column(
                        "timeoutSec", "INTEGER", true, 0, "0",
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                columnsNoticeTimeout.put(
                    "lastShowTimestampMs",
                    TableInfo.Column(
                        "lastShowTimestampMs", "INTEGER", true, 0, "0",
                        TableInfo.CREATED_FROM_ENTITY,
                    ),
                )
                val foreignKeysNoticeTimeout = mutableSetOf<TableInfo.ForeignKey>()
                val indicesNoticeTimeout = mutableSetOf<TableInfo.Index>()
                indicesNoticeTimeout.add(
                    TableInfo.Index("index_NoticeTimeout_noticeId", false, listOf("noticeId"), listOf("ASC")),
                )
                val infoNoticeTimeout = TableInfo(
                    "NoticeTimeout", columnsNoticeTimeout, foreignKeysNoticeTimeout,
                    indicesNoticeTimeout,
                )
                val existingNoticeTimeout = TableInfo.read(
                    connection,
                    "NoticeTimeout",
                )
                if (!infoNoticeTimeout.equals(existingNoticeTimeout)) {
                    return ValidationResult(
                        false,
                        "NoticeTimeout(ru.lorrevio.client.db_module.notice.NoticeTimeoutInfoImpl).\n" +
                            " Expected:\n" + infoNoticeTimeout + "\n" +
                            " Found:\n" + existingNoticeTimeout,
                    )
                }
                // Reached only when all twenty tables matched their expected descriptions.
                return ValidationResult(true, null)
            }
        }
        // The anonymous delegate holds a reference to this database, which its onOpen uses for
        // internalInitInvalidationTracker.
        return _openDelegate
    }

    /**
     * Builds the tracker that records writes to the listed tables so observers of those tables can
     * be told to re-query.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Empty because there are no full-text tables, so no shadow content table maps onto an
        // observed table.
        val shadowTablesMap = mutableMapOf<String, String>()
        // Empty because the database defines no views that would expand into base tables.
        val viewTables = mutableMapOf<String, Set<String>>()
        // Lists the same twenty tables as createAllTables. Observers can name only tables in this
        // list, and writes to a table missing from it would notify nobody.
        return InvalidationTracker(
            this, shadowTablesMap, viewTables, "Contact2",
            "ContactMessageDraft2", "ContactListInfo2", "ContactChatInfo2",
            "ContactFilterRelation", "ContactRequest", "ContactRequestExtraPhotos",
            "Message", "Reaction", "SaleOrders", "AccountEvent", "AccountEventType",
            "RegistrationFilters", "Account", "AccountData", "Search", "Encounters",
            "EncountersExtraPhotos", "SharedContact", "NoticeTimeout",
        )
    }

    /**
     * Deletes every row from the twenty entity tables while keeping the tables, indices and the
     * room_master_table row.
     */
    public override fun clearAllTables() {
        // true tells performClear that the schema contains foreign keys. The list holds the same
        // twenty tables as the tracker, but puts AccountEventType ahead of its parent
        // AccountEvent.
        super.performClear(
            true, "Contact2", "ContactMessageDraft2", "ContactListInfo2",
            "ContactChatInfo2", "ContactFilterRelation", "ContactRequest",
            "ContactRequestExtraPhotos", "Message", "Reaction", "SaleOrders",
            "AccountEventType", "AccountEvent", "RegistrationFilters", "Account",
            "AccountData", "Search", "Encounters", "EncountersExtraPhotos",
            "SharedContact", "NoticeTimeout",
        )
    }

    /**
     * Maps each DAO interface to the converter classes its implementation reports needing. Room
     * can then match required converter types against the converters supplied to the database.
     */
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val found = mutableMapOf<KClass<*>, List<KClass<*>>>()
        found.put(ChatDao::class, ChatDao_Impl.getRequiredConverters())
        found.put(OrderDao::class, OrderDao_Impl.getRequiredConverters())
        // AccountEventDao_Impl exposes its list through the property requiredConverters rather
        // than a getRequiredConverters() call; both forms yield a list of converter classes.
        found.put(AccountEventDao::class, AccountEventDao_Impl.requiredConverters)
        found.put(RegistrationFiltersDao::class, RegistrationFiltersDao_Impl.getRequiredConverters())
        found.put(AccountDao::class, AccountDao_Impl.getRequiredConverters())
        found.put(SearchResultDao::class, SearchResultDao_Impl.getRequiredConverters())
        found.put(EncountersDao::class, EncountersDao_Impl.getRequiredConverters())
        found.put(SharedContactDao::class, SharedContactDao_Impl.getRequiredConverters())
        found.put(NoticeTimeoutDao::class, NoticeTimeoutDao_Impl.getRequiredConverters())
        found.put(ContactRequestDao::class, ContactRequestDao_Impl.getRequiredConverters())
        found.put(ContactsPrivateDao::class, ContactsPrivateDao_Impl.getRequiredConverters())
        found.put(ContactsFiltersJoinPrivateDao::class, ContactsFiltersJoinPrivateDao_Impl.getRequiredConverters())
        found.put(ContactsDao::class, ContactsDao_Impl.getRequiredConverters())
        // Each of the thirteen DAO interfaces appears once, the same set as the lazy fields.
        return found
    }

    /**
     * No auto-migration specs are declared, so the set is empty.
     */
    override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val found = mutableSetOf<KClass<out AutoMigrationSpec>>()
        return found
    }

    /**
     * Returns an empty list, so this class provides no automatic migration for any version step.
     */
    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val migrations = mutableListOf<Migration>()
        return migrations
    }

    /**
     * Returns the lazily built ChatDao_Impl, the same object on every call after the first.
     */
    override fun chatDao(): ChatDao = _chatDao.value

    override fun orderDao(): OrderDao = _orderDao.value

    override fun accountEventDao(): AccountEventDao = _accountEventDao.value

    override fun registrationFiltersDao(): RegistrationFiltersDao = _registrationFiltersDao.value

    override fun accountDao(): AccountDao = _accountDao.value

    override fun searchResultDao(): SearchResultDao = _searchResultDao.value

    override fun encountersDao(): EncountersDao = _encountersDao.value

    /**
     * Returns the single SharedContactDao_Impl held in _sharedContactDao.
     */
    override fun sharedContactsDao(): SharedContactDao = _sharedContactDao.value

    override fun noticeTimeoutDao(): NoticeTimeoutDao = _noticeTimeoutDao.value

    override fun contactRequestDao(): ContactRequestDao = _contactRequestDao.value

    override fun contactsPrivateDao(): ContactsPrivateDao = _contactsPrivateDao.value

    /**
     * Returns the single ContactsFiltersJoinPrivateDao_Impl held in
     * _contactsFiltersJoinPrivateDao.
     */
    override fun contactFilterJoinPrivateDao(): ContactsFiltersJoinPrivateDao = _contactsFiltersJoinPrivateDao.value

    /**
     * Returns the single ContactsDao_Impl, created on first call.
     */
    override fun contactsDao(): ContactsDao = _contactsDao.value
}
