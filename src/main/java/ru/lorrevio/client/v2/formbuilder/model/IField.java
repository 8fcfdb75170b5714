package ru.lorrevio.client.v2.formbuilder.model;

import android.os.Parcelable;

import java.util.List;

import javax.annotation.Nullable;

import ru.lorrevio.client.v2.formbuilder.model.v5.field.FieldValue;
import ru.lorrevio.client.v2.formbuilder.model.v6.AccessRequirement;

/**
 * A form field. Values are read and written through typed accessors that fit its InputType.
 */
public interface IField extends Parcelable {

    boolean isEnabled();

    /**
     * Returns field name
     *
     * @return val name
     */
    String getName();

    /**
     * Returns name of field, which will be used in form JSON
     *
     * @return form name
     */
    String getFormName();

    String getDescription();

    /**
     * Input type for field
     *
     * @return input type
     */
    InputType getInputType();

    /**
     * Available variants for Input Type Select, Multi Select, Double Select
     *
     * @return IVariant collection
     */
    List<IVariant> getVariants();

    /**
     * Returns selected value for field
     *
     * @return Integer value
     */
    int getIntValue();

    /**
     * Set value for integer fields
     *
     * @param value new integer value
     */
    void setIntValue(Integer value);

    /**
     * Set minimum value for range field
     *
     * @param from minimum value
     */
    void setRangeFromValue(int from);

    /**
     * Set maximum value for range field
     *
     * @param to maximum value
     */
    void setRangeToValue(int to);

    /**
     * Return minimum of range field
     *
     * @return integer
     */
    int getRangeFromValue();

    /**
     * Return maximum of range field
     *
     * @return integer
     */
    int getRangeToValue();

    /**
     * Returns selected value for field as string
     *
     * @return String value
     */
    String getStringValue();

    /**
     * Set string value for field
     *
     * @param value new string value
     */
    void setStringValue(String value);

    /**
     * Returns string-array value for field
     *
     * @return list of string values
     */
    List<String> getStringArrayValue();

    /**
     * Set field-value
     *
     * @param value new field value
     */
    void setFieldValue(FieldValue value);

    /**
     * Returns field error message
     *
     * @return Field error message
     */
    String getError();

    /**
     * If field has error use this method
     * to set rule for hide current error-field
     */
    void resetError();

    /**
     * Returns true if Field has error message
     *
     * @return If error exists returns true. Otherwise returns false.
     */
    boolean hasError();

    /**
     * Returns starts-from DateTime for date-inputs like Date (start), Date (end)
     *
     * @return Date
     */
    String getStartDate();

    /**
     * Returns ends-to DateTime for date-inputs like Date (start), Date (end)
     *
     * @return Date
     */
    String getEndDate();

    /**
     * Null when access to the field has no requirement.
     */
    @Nullable
    AccessRequirement getAccessRequirement();
}
