package ru.lorrevio.client.v2.injection.module

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import ru.lorrevio.client.core_module.account.AccountDbSource
import ru.lorrevio.client.core_module.chat.ChatDbSource
import ru.lorrevio.client.core_module.contacts.request.ContactRequestDbSource
import ru.lorrevio.client.core_module.encounters.EncountersDbSource
import ru.lorrevio.client.core_module.event.AccountEventDbSource
import ru.lorrevio.client.core_module.notice.NoticeTimeoutDbSource
import ru.lorrevio.client.core_module.registration.RegistrationFiltersDbSource
import ru.lorrevio.client.core_module.search.SearchResultDbSource
import ru.lorrevio.client.core_module.sharing.SharedContactDbSource
import ru.lorrevio.client.db_module.MambaRoomDatabase
import ru.lorrevio.client.db_module.account.AccountDbSourceImpl
import ru.lorrevio.client.db_module.chat.ChatDbSourceImpl
import ru.lorrevio.client.db_module.contacts.ContactsDao
import ru.lorrevio.client.db_module.contacts.request.ContactRequestDbSourceImpl
import ru.lorrevio.client.db_module.encounters.EncountersDbSourceImpl
import ru.lorrevio.client.db_module.event.AccountEventDbSourceImpl
import ru.lorrevio.client.db_module.notice.NoticeTimeoutDbSourceImpl
import ru.lorrevio.client.db_module.registration.RegistrationFiltersDbSourceImpl
import ru.lorrevio.client.db_module.sales.OrderDbSource
import ru.lorrevio.client.db_module.sales.OrderDbSourceImpl
import ru.lorrevio.client.db_module.search.SearchResultDbSourceImpl
import ru.lorrevio.client.db_module.sharing.SharedContactDbSourceImpl
import ru.lorrevio.client.v3.mvp.encounters.EncountersCardsMapper

@Module
class DbModule {

    /**
     * One database instance per app. Room holds open connections, so extra instances would waste
     * them and could see stale data.
     */
    @Singleton
    @Provides
    fun provideMambaDatabase(context: Context): MambaRoomDatabase {
        // Room uses this name as the database file name. Changing it opens a new, empty file and
        // leaves existing user data behind.
        return Room
                .databaseBuilder(context, MambaRoomDatabase::class.java, "mamba_database_06.12.2018")
            .fallbackToDestructiveMigration().build()
    }

    /**
     * The DAO is taken from the singleton database, so all of its users share that database's
     * connection.
     */
    @Singleton
    @Provides
    fun provideContactsDao(mambaRoomDatabase: MambaRoomDatabase): ContactsDao {
        return mambaRoomDatabase.contactsDao()
    }

    /**
     * Every data source below wraps a DAO from the same database instance, so writes made through
     * one are visible to the others.
     */
    @Singleton
    @Provides
    fun provideChatDbSource(mambaRoomDatabase: MambaRoomDatabase): ChatDbSource {
        return ChatDbSourceImpl(mambaRoomDatabase.chatDao())
    }

    @Singleton
    @Provides
    fun provideAccountEventDbSource(mambaRoomDatabase: MambaRoomDatabase): AccountEventDbSource {
        return AccountEventDbSourceImpl(mambaRoomDatabase.accountEventDao())
    }

    @Singleton
    @Provides
    fun provideOrderDbSOurce(mambaRoomDatabase: MambaRoomDatabase): OrderDbSource {
        return OrderDbSourceImpl(mambaRoomDatabase.orderDao())
    }

    @Singleton
    @Provides
    fun provideAccountDbSource(mambaRoomDatabase: MambaRoomDatabase): AccountDbSource {
        return AccountDbSourceImpl(mambaRoomDatabase.accountDao())
    }

    @Singleton
    @Provides
    fun provideSearchResultDbSource(mambaRoomDatabase: MambaRoomDatabase): SearchResultDbSource {
        return SearchResultDbSourceImpl(mambaRoomDatabase.searchResultDao())
    }

    @Singleton
    @Provides
    fun provideRegistrationFiltersDbSource(mambaRoomDatabase: MambaRoomDatabase): RegistrationFiltersDbSource {
        return RegistrationFiltersDbSourceImpl(mambaRoomDatabase.registrationFiltersDao())
    }

    @Singleton
    @Provides
    fun provideSharedContactDbSource(mambaRoomDatabase: MambaRoomDatabase): SharedContactDbSource {
        return SharedContactDbSourceImpl(mambaRoomDatabase.sharedContactsDao())
    }

    @Singleton
    @Provides
    fun provideNoticeTimeoutDbSource(mambaRoomDatabase: MambaRoomDatabase): NoticeTimeoutDbSource {
        return NoticeTimeoutDbSourceImpl(mambaRoomDatabase.noticeTimeoutDao())
    }

    @Singleton
    @Provides
    fun provideContactRequestDbSource(mambaRoomDatabase: MambaRoomDatabase): ContactRequestDbSource {
        return ContactRequestDbSourceImpl(mambaRoomDatabase.contactRequestDao())
    }

    /**
     * Encounters is the only source that also needs a mapper. EncountersCardsMapper must itself be
     * bound in the graph, or the component fails to compile.
     */
    @Singleton
    @Provides
    fun provideEncountersDbSource(mambaRoomDatabase: MambaRoomDatabase, mapper: EncountersCardsMapper):
            EncountersDbSource {
        return EncountersDbSourceImpl(
                mambaRoomDatabase.encountersDao(),
                mapper)
    }
}
