/*
 * Checked exception whose message a helper builds from two fixed strings and the offending index.
 */
package app.core2;

public final class InvalidIndexException extends Exception {
    public InvalidIndexException(int i)
    {
        super(androidx.appcompat.widget.c0_2.a("Efbf23RUR8gz6JvFaWlBzHDl2tt3ZVGTcA==\n", "UIO7shsANak=\n",
                new StringBuilder(), i));
        return;
    }
}
