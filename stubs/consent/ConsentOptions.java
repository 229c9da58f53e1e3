// Stand-in for Play services' minified sign-in options that client settings carry (the defaults: no sign-in is
// asked for). Sign-in is a Play services service, absent here; nothing reads the options.
package consent;

public final class ConsentOptions {
    public static final ConsentOptions DEFAULT = new ConsentOptions();

    private ConsentOptions() {
    }
}
