/*
 * Checks that each field in each nested class of R holds an id with package byte 0x7f and a type
 * byte shared within its class but unique across classes, with no id repeated inside a class.
 */
package com.pritavo.books12658;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsLieInTheAppPackageWithOneTypeByteEachAndNoRepeats() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Set<Integer> ids = new HashSet<>();
            Field[] fields = type.getDeclaredFields();
            // The first field sets the class's type byte, e.g. 0x7f040012 shifted right 16 and
            // masked gives 0x04.
            int typeByte = (fields[0].getInt(null) >> 16) & 0xff;
            assertTrue(type.getSimpleName() + " shares its type byte", typeBytes.add(typeByte));
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // Unsigned shift leaves just the top byte, so 0x7f040012 gives 0x7f.
                assertEquals(name + " package", 0x7f, id >>> 24);
                assertEquals(name + " type", typeByte, (id >> 16) & 0xff);
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
        // Fails if R declares no nested classes, since the loop would then assert nothing.
        assertTrue("R has no resource types", !typeBytes.isEmpty());
    }
}
