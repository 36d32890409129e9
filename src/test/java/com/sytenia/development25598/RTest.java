/*
 * Checks by reflection that every static int field in R's nested classes is shaped like a resource
 * id. Each id must carry package byte 0x7f and be unique within its class, and each class must
 * keep its ids under one upper-16-bit prefix of its own.
 */
package com.sytenia.development25598;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
  @Test
  public void idsArePackagedTypedAndUnique() throws Exception {
    Map<Integer, String> typeOwner = new HashMap<>();
    for (Class<?> type : R.class.getDeclaredClasses()) {
      Set<Integer> seen = new HashSet<>();
      for (Field f : type.getDeclaredFields()) {
        int id = f.getInt(null);
        String name = type.getSimpleName() + "." + f.getName();
        // Unsigned shift keeps the top byte, so 0x7f0b0001 gives 0x7f.
        assertEquals(name, 0x7f, id >>> 24);
        assertTrue(name + " repeats", seen.add(id));
        // The prefix 0x7f0b goes to the first class that shows it; a later class with the same
        // prefix fails.
        String owner = typeOwner.putIfAbsent(id >>> 16, type.getSimpleName());
        assertTrue(name + " in type of " + owner, owner == null || owner.equals(type.getSimpleName()));
      }
    }
    // The counts are equal only when each nested class has exactly one prefix of its own.
    assertEquals(R.class.getDeclaredClasses().length, typeOwner.size());
  }
}
