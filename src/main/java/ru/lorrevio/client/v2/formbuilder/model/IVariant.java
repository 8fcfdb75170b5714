package ru.lorrevio.client.v2.formbuilder.model;

import android.os.Parcelable;

import javax.annotation.Nullable;

import ru.lorrevio.client.v2.formbuilder.model.v6.AccessRequirement;

public interface IVariant extends Parcelable {

    boolean isEnabled();

    /**
     * Returns variant name
     *
     * @return variant name
     */
    String getName();

    /**
     * Return variant key
     *
     * @return variant key
     */
    String getKey();

    /**
     * Returns variant value
     *
     * @return variant value
     */
    String getValue();

    /**
     * Returns true if variant is selected
     *
     * @return boolean value
     */
    boolean isSelected();

    /**
     * Set selected/deselected variant
     *
     * @param selected whether the variant is selected
     */
    void setSelected(boolean selected);

    /**
     * The field this variant belongs to.
     */
    IField getField();

    /**
     * Null when choosing the variant has no requirement.
     */
    @Nullable
    AccessRequirement getAccessRequirement();
}
