/*
 * Value object of four independent booleans, with equality, hashing and text form all based on
 * every flag.
 */
package app.constraints;

public final class BooleanFlags {
    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public boolean flagFour;

    public BooleanFlags(boolean flagOne, boolean flagTwo, boolean flagThree, boolean flagFour) {
        this.flagOne = flagOne;
        this.flagTwo = flagTwo;
        this.flagThree = flagThree;
        this.flagFour = flagFour;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BooleanFlags)) {
            return false;
        }
        BooleanFlags booleanFlags = (BooleanFlags) obj;
        // Equal only when all four flags match; the instanceof check also rejects null and other
        // classes.
        return this.flagOne == booleanFlags.flagOne && this.flagTwo == booleanFlags.flagTwo && this.flagThree == booleanFlags.flagThree && this.flagFour == booleanFlags.flagFour;
    }

    @Override
    public final int hashCode() {
        // Each flag sets its own hex digit.
        int hash = this.flagOne ? 1 : 0;
        if (this.flagTwo) {
            hash += 16;
        }
        if (this.flagThree) {
            hash += 256;
        }
        // Example: with flagOne and flagThree set, the hash is 1 + 256 = 257, i.e. 0x101. The
        // sixteen flag combinations give sixteen distinct hashes, so equal objects and only equal
        // objects share a hash.
        return this.flagFour ? hash + 4096 : hash;
    }

    @Override
    public final String toString() {
        // Flags are passed to the pattern in declaration order, boxed as Boolean.
        return String.format(StringTable.StringDecoder.decode("", ""), Boolean.valueOf(this.flagOne), Boolean.valueOf(this.flagTwo), Boolean.valueOf(this.flagThree), Boolean.valueOf(this.flagFour));
    }
}
