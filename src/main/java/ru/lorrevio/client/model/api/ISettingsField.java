/*
 * Parcelable settings-page field with a name, a label and its selectable variants.
 */
package ru.lorrevio.client.model.api;

import android.os.Parcelable;

import java.util.List;

/**
 * Поле настроечной страницы.
 */
public interface ISettingsField extends Parcelable
{
    List<ISettingsVariant> getVariants();
    String getName();
    String getLabel();
}
