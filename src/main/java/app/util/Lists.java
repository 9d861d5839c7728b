/*
 * Static helpers that build a one-element list through SingleLists or a list from varargs through
 * VarargLists.
 */
package app.util;

import java.util.List;

public final class Lists extends BaseUtils {
    public static <T> List<T> singletonList(T o) {
        return SingleLists.of(o);
    }

    public static <T> List<T> listOf(T... elements) {
        return VarargLists.toList(elements);
    }
}
