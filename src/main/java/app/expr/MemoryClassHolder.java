/*
 * Returns the libcore.io.Memory class through getMemoryClass; MEMORY_OFFSET is a constant 0.
 */
package app.expr;

import libcore.io.Memory;

public final class MemoryClassHolder {
    public static final int MEMORY_OFFSET;

    static {
        MEMORY_OFFSET = 0;
        Class<Memory> memoryClass = Memory.class;
    }

    public static Class getMemoryClass() {
        return Memory.class;
    }

}
