/*
 * Spreads hash codes by multiplying, rotating and multiplying again.
 */
package app.core2;

import javax.annotation.CheckForNull;

public class MessageCodec {
    public static int mixHash(int i) {
        return (int) (Integer.rotateLeft((int) (i * (-862048943)), 15) * 461845907);
    }

    public static int hashOf(@CheckForNull Object obj) {
        int hashCode;
        // Null hashes as 0, which the mixing leaves at 0.
        if (obj == null) {
            hashCode = 0;
        } else {
            hashCode = obj.hashCode();
        }
        return mixHash(hashCode);
    }
}
