/*
 * Parcelable choice for a settings field, holding name, value and description.
 */
package ru.lorrevio.client.model.api;

import android.os.Parcelable;

/**
 * Вариант значения настроечного поля.
 */
public interface ISettingsVariant extends Parcelable
{
    String getName();
    String getValue();
    String getDescription();
}
