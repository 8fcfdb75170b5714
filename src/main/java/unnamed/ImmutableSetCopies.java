/*
 * Copies a collection into a new HashSet behind an unmodifiable view; duplicates collapse by
 * equals and hashCode, and iteration order follows hashing rather than the source.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public final class ImmutableSetCopies {
    public static Set copyUnmodifiable(Collection collection) {
        HashSet copy = new HashSet(collection.size());
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // A null element throws NullPointerException and the partial copy is dropped.
            Objects.requireNonNull(next);
            copy.add(next);
        }
        return Collections.unmodifiableSet(copy);
    }
}
