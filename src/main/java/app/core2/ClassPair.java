/*
 * Key made of two Class objects. Equality needs both classes to match in order, so (A, B) is not
 * equal to (B, A), and hashCode hashes both so it agrees with equals.
 */
package app.core2;

import java.util.Arrays;

public final class ClassPair {
    public final Class firstClass;
    public final Class secondClass;

    public ClassPair(Class firstClass, Class secondClass) {
        this.firstClass = firstClass;
        this.secondClass = secondClass;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ClassPair)) {
            return false;
        }
        ClassPair classPair = (ClassPair) obj;
        // Both fields must be non-null, since equals is called on the other pair's fields.
        if (!classPair.firstClass.equals(this.firstClass) || !classPair.secondClass.equals(this.secondClass)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.firstClass, this.secondClass});
    }

    @Override
    public final String toString() {
        String simpleName = this.firstClass.getSimpleName();
        String simpleName2 = this.secondClass.getSimpleName();
        // Joins the two simple class names through ParcelUtils.appendParts.
        return ParcelUtils.appendParts("", "", android.support.v4.media.session.c_2.c(simpleName), simpleName2);
    }
}
