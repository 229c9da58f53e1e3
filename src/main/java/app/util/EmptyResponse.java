/*
 * Plain Completer subclass that ServiceClient returns as each request's future.
 */
package app.util;

import app.core2.Completer;

public final class EmptyResponse extends Completer
{

    public EmptyResponse()
    {
    }
}
