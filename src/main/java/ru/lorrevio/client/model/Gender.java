/*
 * Maps gender codes to a three-value enum and back. A static table built at class load resolves
 * both the long codes and the one-letter M/F forms. The instance methods render one-letter values
 * for display and for filters.
 */
package ru.lorrevio.client.model;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public enum Gender {
    UNKNOWN(""),
    MALE("boy"),
    FEMALE("girl");

    private static final Map<String, Gender> codeToGender = new HashMap<>();

    static {
        for (Gender gender : values()) {
            codeToGender.put(gender.getCode(), gender);
        }
        codeToGender.put("M", MALE);
        codeToGender.put("F", FEMALE);
    }

    public static Gender getGender(String code) {
        // Unlisted or null codes give UNKNOWN. For example, getGender("x") returns UNKNOWN, while
        // getGender("F") returns FEMALE.
        Gender gender = codeToGender.get(code);
        return (gender == null) ? UNKNOWN : gender;
    }

    private String code;

    Gender(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public boolean isMale() {
        return code.equals(MALE.getCode());
    }

    @NonNull
    @Override
    public String toString() {
        switch (this) {
            case MALE:
                return "M";
            case FEMALE:
                return "F";
            default:
                // UNKNOWN renders as "U" here but as "N" in the two filter-value methods below.
                return "U";
        }
    }

    /**
     * Use this for the encounters filter
     */
    public String getEncountersFilterValue() {
        switch (this) {
            case MALE:
                return "M";
            case FEMALE:
                return "F";
            case UNKNOWN:
                return "N";
            default:
                throw new IncompatibleClassChangeError();
        }
    }

    /**
     * Use this for the search filter
     */
    public String getSearchFilterValue() {
        switch (this) {
            case MALE:
                return "M";
            case FEMALE:
                return "F";
            case UNKNOWN:
                return "N";
            default:
                throw new IncompatibleClassChangeError();
        }
    }
}
