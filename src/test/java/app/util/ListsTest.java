/*
 * The lists must keep argument order, and the test expects listOf to be unaffected by later writes
 * to the array it was given.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class ListsTest {
    @Test
    public void listsHoldTheirArgumentsInOrder() {
        assertEquals(List.of("rom"), Lists.singletonList("rom"));
        String[] names = {"a", "b", "c"};
        List<String> list = Lists.listOf(names);
        names[0] = "z";
        assertEquals(Arrays.asList("a", "b", "c"), list);
    }
}
