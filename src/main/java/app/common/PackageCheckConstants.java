/*
 * Extends PackageVerifier; loading the class runs one static external call.
 */
package app.common;

public final class PackageCheckConstants extends PackageVerifier {
    public static final int zero = 0;

    static {
        com.applovin.exoplayer2.e.f.i_2
			.b("", "", "", "", "", "");
    }

}
