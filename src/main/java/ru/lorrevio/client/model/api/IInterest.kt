/*
 * A Parcelable interest whose id, text and matched flag may each be null.
 */
package ru.lorrevio.client.model.api

import android.os.Parcelable

interface IInterest : Parcelable{
    val matched: Boolean?
    val id : Long?
    val text : String?
}
