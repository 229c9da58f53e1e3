/*
 * Empty marker interface carrying ParametersAreNonnullByDefault; it declares no methods.
 */
package app.core2;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface NonnullDefault { }
