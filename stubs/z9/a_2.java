// Stand-in for Firebase A/B Testing's AbtException (minified to z9.a_2): an experiment list could not be applied.
package z9;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}
