/*
 * Abstract base that forwards its key proto class and any number of factories to KeyManagerBase2.
 */
package app.core2;

public abstract class KeyManagerBase extends KeyManagerBase2 {

    @SafeVarargs
    public KeyManagerBase(Class keyProtoClass, KeyManager... factories) {
        super(keyProtoClass, factories);
    }
}
