/*
 * Declares the Room schema: every class in the entities list becomes a table, and each abstract
 * accessor returns a DAO whose body Room generates at build time. Callers build the database once,
 * then take the DAOs they need from it. Room checks each DAO query at compile time against the
 * listed entities, so a DAO may only read or write tables that appear in that list.
 */
package ru.lorrevio.client.db_module

import androidx.room.Database
import androidx.room.RoomDatabase
import ru.lorrevio.client.db_module.account.AccountDao
import ru.lorrevio.client.db_module.account.entity.AccountDataEntity
import ru.lorrevio.client.db_module.account.entity.AccountEntity
import ru.lorrevio.client.db_module.chat.ChatDao
import ru.lorrevio.client.db_module.chat.MessageImpl
import ru.lorrevio.client.db_module.chat.MessageReactionImpl
import ru.lorrevio.client.db_module.contacts.ChatInfoDBO
import ru.lorrevio.client.db_module.contacts.ContactBaseDBO
import ru.lorrevio.client.db_module.contacts.ContactFilterJoin
import ru.lorrevio.client.db_module.contacts.ContactListInfoDBO
import ru.lorrevio.client.db_module.contacts.ContactsDao
import ru.lorrevio.client.db_module.contacts.ContactsFiltersJoinPrivateDao
import ru.lorrevio.client.db_module.contacts.ContactsPrivateDao
import ru.lorrevio.client.db_module.contacts.MessageDraftDBO
import ru.lorrevio.client.db_module.contacts.request.ContactRequestDao
import ru.lorrevio.client.db_module.contacts.request.entity.ContactRequestEntity
import ru.lorrevio.client.db_module.encounters.EncountersDao
import ru.lorrevio.client.db_module.encounters.entity.ContactRequestExtraPhotoEntity
import ru.lorrevio.client.db_module.encounters.entity.EncountersEntity
import ru.lorrevio.client.db_module.encounters.entity.EncountersExtraPhotoDBO
import ru.lorrevio.client.db_module.event.AccountEventDao
import ru.lorrevio.client.db_module.event.AccountEventGroupImpl
import ru.lorrevio.client.db_module.event.AccountEventImpl
import ru.lorrevio.client.db_module.notice.NoticeTimeoutDao
import ru.lorrevio.client.db_module.notice.NoticeTimeoutInfoImpl
import ru.lorrevio.client.db_module.registration.RegistrationFilterImpl
import ru.lorrevio.client.db_module.registration.RegistrationFiltersDao
import ru.lorrevio.client.db_module.sales.OrderDao
import ru.lorrevio.client.db_module.sales.OrderImpl
import ru.lorrevio.client.db_module.search.SearchResultDao
import ru.lorrevio.client.db_module.search.SearchResultImpl
import ru.lorrevio.client.db_module.sharing.SharedContactDao
import ru.lorrevio.client.db_module.sharing.entity.SharedContactEntity

/**
 * The app's Room database, schema version 71. Room.databaseBuilder finds the committed
 * MambaRoomDatabase_Impl by name; the accessors below hand out one DAO per table group.
 */
@Database(
    entities = [
        ContactBaseDBO::class, MessageDraftDBO::class, ContactListInfoDBO::class, ChatInfoDBO::class,
        ContactFilterJoin::class, ContactRequestEntity::class, ContactRequestExtraPhotoEntity::class,
        MessageImpl::class, MessageReactionImpl::class, OrderImpl::class, AccountEventImpl::class,
        AccountEventGroupImpl::class, RegistrationFilterImpl::class, AccountEntity::class,
        AccountDataEntity::class, SearchResultImpl::class, EncountersEntity::class,
        EncountersExtraPhotoDBO::class, SharedContactEntity::class, NoticeTimeoutInfoImpl::class,
    ],
    version = 71,
    exportSchema = false,
)
/**
 * At open, Room compares version with the version stored in the database file. Changing any listed
 * entity's columns without raising the number makes opening fail, because the schema identity hash
 * no longer matches. Raising it needs a migration or a destructive fallback set on the builder.
 * With exportSchema false, no schema JSON is written for this version.
 */
abstract class MambaRoomDatabase : RoomDatabase() {

    /**
     * To add a DAO, declare an abstract method here and add the entities its queries touch to the
     * list above; otherwise its queries fail Room's compile-time check.
     */
    abstract fun chatDao(): ChatDao

    /**
     * Kept internal because OrderDao is internal, and Kotlin does not let a public function expose
     * an internal return type.
     */
    internal abstract fun orderDao(): OrderDao

    abstract fun accountEventDao(): AccountEventDao

    /**
     * Internal, so only code in this module can reach the registration filters.
     */
    internal abstract fun registrationFiltersDao(): RegistrationFiltersDao

    abstract fun accountDao(): AccountDao

    abstract fun searchResultDao(): SearchResultDao

    abstract fun encountersDao(): EncountersDao

    abstract fun sharedContactsDao(): SharedContactDao

    abstract fun noticeTimeoutDao(): NoticeTimeoutDao

    abstract fun contactRequestDao(): ContactRequestDao

    abstract fun contactsPrivateDao(): ContactsPrivateDao

    abstract fun contactFilterJoinPrivateDao(): ContactsFiltersJoinPrivateDao

    abstract fun contactsDao(): ContactsDao
}
