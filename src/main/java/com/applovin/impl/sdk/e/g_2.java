/*
 * Sends one postback request and reports its result to an optional listener. run rejects a request
 * whose URL string is not valid, using code -900. When the request's r() flag is set, run first
 * tries one of two dispatchers, and any failure there falls back to a(). a() builds a network
 * task, attaches the callback and submits it to d().K(). On success, a response whose URL matches
 * a configured prefix is parsed as JSON and passed to three i_2 helpers, and both outcomes can
 * also be recorded through f.X().
 */
package com.applovin.impl.sdk.e;

import android.text.TextUtils;

import androidx.fragment.app.g0_2;

import com.applovin.impl.sdk.tasks.o_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.v_2;
import com.applovin.sdk.AppLovinPostbackListener;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

import java.util.List;

/**
 * A task to fire a postback url.
 */
public class g_2 extends a_2
{
    /**
     * Optional callback attached to the network task in a() before that task is submitted.
     */
    private final o_2.a_2 c;
    /**
     * May be null; every notification checks it first.
     */
    private final AppLovinPostbackListener b;
    /**
     * The constructor rejects null, so later calls on it need no null check.
     */
    private final com.applovin.impl.sdk.network.l_2 a;

    public g_2(final com.applovin.impl.sdk.network.l_2 request, final o_2.a_2 callback,
                        final com.applovin.impl.sdk.n_2 sdk, final AppLovinPostbackListener listener)
    {
        super( StringDecoder.decode( "", "" ), sdk );

        if ( request == null ) throw new IllegalArgumentException( StringDecoder.decode( "", "" ) );

        this.a = request;
        this.b = listener;
        this.c = callback;
    }

    @Override
    public void run()
    {
        // An invalid URL string ends the task without any network call; the listener, if set, gets
        // failure code -900 with that same string.
        if ( !StringUtils.isValidString( a.a() ) )
        {
            if ( v_2.a() ) h.c( g, StringDecoder.decode( "", "" ) );
            if ( b != null )
            {
                b.onPostbackFailure( a.a(), -900 );
            }
            return;
        }

        // The dispatcher is chosen by setting fA. The wrapper listener reports success to the
        // caller's listener using the request's own URL rather than the one passed back. It turns
        // failure into a direct a() call instead of reporting it, so the caller hears only the
        // result of that retry.
        if ( a.r() )
        {
            // Fall back to a direct request if this postback fails
            final AppLovinPostbackListener postbackListener = new AppLovinPostbackListener()
            {
                @Override
                 public void onPostbackSuccess(final String url)
                {
                    if ( b != null )
                    {
                        b.onPostbackSuccess( a.a() );
                    }
                }

                @Override
                public void onPostbackFailure(final String url, final int errorCode)
                {
                    a();
                }
            };

            if ( d().a( com.applovin.impl.sdk.c.b_2.fA ) )
            {
                d().W().a( a, postbackListener );
            }
            else
            {
                com.applovin.impl.adview.d_2.a( a, d(), postbackListener );
            }

        }
        else
        {
            a();
        }

    }

    /**
     * Makes request to the postback url.
     */
    private void a()
    {
        // In this anonymous task the field a hides the outer request field: a is the URL string
        // read at construction, and g_2.this.a reaches the request.
        final u_2<Object> task = new u_2<Object>( a, d() ) {

                public final String a = g_2.this.a.a();

                @Override
                public void a(final int code, final String errorMessage, final Object response)
                {
                    if ( v_2.a() )
                    {
                        final StringBuilder builder = new StringBuilder();
                        g0_2.b( "", "", builder, code, "", "" );
                        h.e( g, builder.append( a ).toString() );
                    }

                    if ( g_2.this.b != null )
                    {
                        g_2.this.b.onPostbackFailure( a, code );
                    }

                    // When p() is set, the failure is also recorded through f.X() with the
                    // request's q() value, the URL, the code, the body, the error message and
                    // false.
                    if ( g_2.this.a.p() )
                    {
                        f.X().a( g_2.this.a.q(), a, code , response , errorMessage , false );
                    }
                }

                @Override
                public void a(final Object resp, final int responseCode)
                {
                    // Only string bodies are inspected. The first prefix from setting bc that
                    // matches the URL and has a non-empty body that parses as JSON runs the three
                    // i_2 helpers and stops the loop. An empty body or a JSONException moves on to
                    // the next prefix, so with two matching prefixes and a body that is not JSON
                    // both tries are skipped and success is still reported.
                    if ( resp instanceof String )
                    {
                        final List<String> keys = f.b( com.applovin.impl.sdk.c.b_2.bc );

                        // Process JSON body if present
                        for ( String key : keys )
                        {
                            if ( a.startsWith( key ) )
                            {
                                try
                                {
                                    final String response = (String) resp;
                                    if ( TextUtils.isEmpty( response ) ) continue;

                                    final JSONObject json = new JSONObject( response );

                                    com.applovin.impl.sdk.utils.i_2.d( json, f );
                                    com.applovin.impl.sdk.utils.i_2.c( json, f );
                                    com.applovin.impl.sdk.utils.i_2.e( json, f );

                                    break;
                                }
                                catch ( JSONException e ) { /* no work */ }
                            }
                        }
                    }

                    if ( g_2.this.b != null )
                    {
                        g_2.this.b.onPostbackSuccess( a );
                    }

                    // Success is recorded the same way as failure, but with a null error message
                    // and true.
                    if ( g_2.this.a.p() )
                    {
                        f.X().a( g_2.this.a.q(), a, responseCode, resp, null, true );
                    }

                }


        } ;

        // The callback c is attached to the task before it is handed to d().K().a(...).
        task.a( c );
        d().K().a( task );
    }
}
