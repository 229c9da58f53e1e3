/*
 * Supplies an AdListenerDelegate and signals failure through the checked WrappedException4.
 */
package app.core2;

import app.remote2.AdListenerDelegate;

public interface ResultSupplier {
    AdListenerDelegate getResult() throws WrappedException4;
}
