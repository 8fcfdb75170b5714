/*
 * Three priority levels declared highest first, so a larger ordinal means a lower priority, which
 * isLowerThan compares directly.
 */
package ru.lorrevio.client.v2.domain.initialization.command.info;

import androidx.annotation.NonNull;

public enum Priority {
    HIGH, NORMAL, LOW;

    public static Priority[] allPriorities() {
        return new Priority[]{HIGH, NORMAL, LOW};
    }

    public boolean isLowerThan(@NonNull Priority priority) {
        return this.ordinal() > priority.ordinal();
    }
}
