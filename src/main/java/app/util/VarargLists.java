/*
 * Copies the varargs array before wrapping it, so later writes to the caller's array don't reach
 * the unmodifiable list.
 */
package app.util;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class VarargLists {
    @SafeVarargs
    static <T> List<T> toList(T... elements) {
        return Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }
}
