/*
 * Reads the settings returned by f.O().k() when the task runs and passes them to the callback's
 * single method; the constructor passes true as the superclass's third argument.
 */
package com.applovin.impl.sdk.e;

import strings.StringDecoder;

public class f_2 extends com.applovin.impl.sdk.e.a_2
{
    private final a_2 a;

    public f_2(final com.applovin.impl.sdk.n_2 sdk, final a_2 callback) {
        super( StringDecoder.decode( "", "" ), sdk, true );
        this.a = callback;
    }

    @Override
    public void run()
    {
        final com.applovin.impl.sdk.o_2.a_2 settings = f.O().k();

        a.a( settings );
    }

    public interface a_2
    {
        void a(com.applovin.impl.sdk.o_2.a_2 settings);
    }
}
