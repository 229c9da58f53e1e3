package app.core2;

public class BitFlags {
    public int flags;

    public BitFlags() {
    }

    public BitFlags(int flags) {
        this.flags = flags;
    }


    /**
     * Checks if the flag is present in the set of flags
     *
     * @param flag The value of the flag to check
     */
    public final boolean hasFlag(int flag) {
        return (flags & flag) == flag;
    }

    public final boolean hasSignBit() {
        return hasFlag(0x80000000);
    }
}
