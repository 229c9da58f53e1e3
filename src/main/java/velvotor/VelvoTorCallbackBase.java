/*
 * Abstract layer between the stub and VelvoTorCallback; it adds no state.
 */
package velvotor;

import text.StringDecoder;

public abstract class VelvoTorCallbackBase extends VelvoTorCallbackStub  {

    public VelvoTorCallbackBase() {
        StringDecoder.decode("", "");
    }
}
