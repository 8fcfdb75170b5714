/*
 * Builds display labels by joining strings with separators. Empty parts are skipped, so no stray
 * separators appear around them.
 */
package ru.lorrevio.client.v2.view.support.utility;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class StringUtility {

    /**
     * A null or empty primary yields just secondary. Otherwise the result is primary, then
     * separator only when secondary is not empty, then secondary. secondary must not be null when
     * primary has text, because isEmpty is called on it.
     */
    public static StringBuilder appendSegment(String primary, String secondary, String separator) {
        StringBuilder builder = new StringBuilder();

        // example: Поиск
        if (!TextUtils.isEmpty(primary)) {
            builder.append(primary);

            if (!secondary.isEmpty()) {
                // example: Поиск: Порядок
                builder.append(separator);
            }
        }

        return builder.append(secondary);
    }

    //Method transforms to "<primary>": "element1<separator>element2"
    public static StringBuilder joinWithPrefix(String primary, @NonNull List<String> items, String separator) {
        StringBuilder builder = new StringBuilder();

        // example: Поиск
        if (!TextUtils.isEmpty(primary)) {
            builder.append(primary);

            // The fixed ": " follows primary whenever the list has any elements, even if all of
            // them are empty and the joined part comes out blank. The separator argument is used
            // only between items.
            if (!items.isEmpty()) {
                // example: Поиск: Порядок, Возраст...
                builder.append(": ");
            }
        }

        return builder.append(joinWithSeparator(items, separator));
    }

    //Method transforms to "element1<separator>element2"
    public static StringBuilder joinWithSeparator(@NonNull List<String> items, String separator) {
        StringBuilder result = new StringBuilder();

        String prepend = "";

        // Empty items are skipped, and the separator goes only before the second and later kept
        // items. For example, ["a", "", "b"] with ", " gives "a, b", while an empty or all-empty
        // list gives an empty builder.
        for (String item : items) {
            if (item.isEmpty()) {
                continue;
            }

            result.append(prepend);
            result.append(item);

            prepend = separator;
        }

        return result;
    }

    public static List<String> toLowerCaseAll(List<String> items) {
        List<String> result = new ArrayList<>();
        for (String item : items) {
            // Builds a new list and leaves the input unchanged. toLowerCase without a locale uses
            // the default locale.
            result.add(item.toLowerCase());
        }

        return result;
    }

}
