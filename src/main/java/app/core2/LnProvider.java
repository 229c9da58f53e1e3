package app.core2;

/**
 * Holds one shared Ln instance.
 */
public interface LnProvider {
    Ln lnInstance = createLnInstance();

    static Ln createLnInstance() {
        return new Ln(new VersionStringComparator());
    }
}
