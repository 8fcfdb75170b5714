/*
 * Abstract Room database type, internal to the module, declaring no DAO accessors.
 */
package com.vk.toggle.internal.storage.database

import androidx.room.RoomDatabase

internal abstract class FeatureDatabase : RoomDatabase()
