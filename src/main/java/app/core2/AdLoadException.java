/*
 * A checked IOException subtype that adds no members of its own.
 */
package app.core2;

import java.io.IOException;

public final class AdLoadException extends IOException {
}
