/*
 * Wraps one element in Collections.singletonList, an immutable list of size one.
 */
package app.util;

import java.util.Collections;
import java.util.List;

final class SingleLists {
    static <T> List<T> of(T o) {
        return Collections.singletonList(o);
    }
}
