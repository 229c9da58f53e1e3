/*
 * Rewrites click URIs by inserting a click signal as a query parameter, and checks hosts against a
 * suffix list. handleClick reads a parameter from the click URI, asks the ClickSignalProvider for
 * a signal, and passes it to appendClickId. onTouch feeds touch events to that same provider.
 * appendClickId handles URIs whose host equals the configured host differently from the rest,
 * splicing the parameter into the URI text at a found position or, failing that, appending it.
 * UnsupportedOperationException from either step becomes a DeepLinkException.
 */
package app.core2;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;

import app.strings.StringDecoder;

import java.util.Objects;

public final class DeepLinkHandler {
    public static final String[] trustedHosts = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
    /**
     * Compared with equals, so only an exact, case-sensitive host match takes the click-host
     * branch of appendClickId.
     */
    public final String host = StringDecoder.decode("", "");
    public final ClickSignalProvider resolver;
    /**
     * Matched with endsWith in isTrustedHost, so each entry accepts its own host and any host
     * ending in it.
     */
    public final String[] trustedSuffixes;

    @Deprecated
    public final Uri handleClick(Uri clickUri, Context context, View view, Activity activity) throws DeepLinkException {
        try {
            // The provider gets the value of a decoded query parameter from the click URI; the
            // result goes through appendClickId, so its DeepLinkException cases apply here too.
            return appendClickId(clickUri, this.resolver.getClickSignal(context, clickUri.getQueryParameter(StringDecoder.decode("", "")), view, activity));
        } catch (UnsupportedOperationException e) {
            throw new DeepLinkException(StringDecoder.decode("", ""));
        }
    }

    @Deprecated
    public DeepLinkHandler(ClickSignalProvider resolver) {
        this.trustedSuffixes = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
        this.resolver = resolver;
    }

    @Deprecated
    public final void onTouch(MotionEvent event) {
        // Touch events are forwarded unchanged to the same provider that handleClick queries.
        this.resolver.recordMotionEvent(event);
    }

    /**
     * A null uri throws from requireNonNull. A uri with no host makes getHost return null, so
     * endsWith throws NullPointerException; that is caught and the method returns false.
     */
    public final boolean isTrustedHost(Uri uri) {
        Objects.requireNonNull(uri);
        try {
            String responseHost = uri.getHost();
            for (String suffix : this.trustedSuffixes) {
                if (responseHost.endsWith(suffix)) {
                    return true;
                }
            }
        } catch (NullPointerException e) {
            // a uri without a host is not trusted
        }
        return false;
    }

    public final Uri appendClickId(Uri uri, String clickSignal) throws DeepLinkException {
        Objects.requireNonNull(uri);
        try {
            boolean isClickHost;
            try {
                // A null host makes equals throw; catching it sends a hostless uri down the
                // non-click-host path.
                isClickHost = uri.getHost().equals(this.host);
            } catch (NullPointerException e) {
                isClickHost = false;
            }
            if (isClickHost) {
                // A click-host uri whose text already contains this decoded string is rejected
                // with DeepLinkException instead of being rewritten.
                if (uri.toString().contains(StringDecoder.decode("", ""))) {
                    throw new DeepLinkException(StringDecoder.decode("", ""));
                }
                String paramName = StringDecoder.decode("", "");
                String uriString = uri.toString();
                int index = uriString.indexOf(StringDecoder.decode("", ""));
                Uri result;
                // Incrementing index splits the text one character past the start of the found
                // string. For a 40-character uri with the match at 20, characters 0 to 20 are
                // kept, then the name, signal and separator, then characters 21 to 39.
                if (index != -1) {
                    index++;
                    result = Uri.parse(new StringBuilder(uriString.substring(0, index)).append(paramName)
                            .append(StringDecoder.decode("", "")).append(clickSignal)
                            .append(StringDecoder.decode("", "")).append(uriString.substring(index)).toString());
                } else {
                    // Without that string, the pair goes right after the encoded path. pathIndex
                    // plus the path length marks where the path ends, so a query or fragment after
                    // it is kept. Path "/a" found at 10 splits the text at 12.
                    String encodedPath = uri.getEncodedPath();
                    int pathIndex = uriString.indexOf(encodedPath);
                    result = Uri.parse(new StringBuilder(uriString.substring(0, encodedPath.length() + pathIndex))
                            .append(StringDecoder.decode("", "")).append(paramName)
                            .append(StringDecoder.decode("", "")).append(clickSignal)
                            .append(StringDecoder.decode("", ""))
                            .append(uriString.substring(pathIndex + encodedPath.length())).toString());
                }
                return result;
            }
            // For any other host, a uri that already has a value for this decoded parameter name
            // fails with DeepLinkException rather than getting a second value.
            if (uri.getQueryParameter(StringDecoder.decode("", "")) != null) {
                throw new DeepLinkException(StringDecoder.decode("", ""));
            }
            String paramName = StringDecoder.decode("", "");
            String uriString = uri.toString();
            // Two decoded search strings are tried in order. The first one found gives the
            // insertion point, one character past its start.
            int index = uriString.indexOf(StringDecoder.decode("", ""));
            if (index == -1) {
                index = uriString.indexOf(StringDecoder.decode("", ""));
            }
            if (index != -1) {
                index++;
                return Uri.parse(new StringBuilder(uriString.substring(0, index)).append(paramName)
                        .append(StringDecoder.decode("", "")).append(clickSignal).append(StringDecoder.decode("", ""))
                        .append(uriString.substring(index)).toString());
            }
            // When neither string is found, Uri.Builder appends the pair as a query parameter and
            // encodes the signal.
            return uri.buildUpon().appendQueryParameter(paramName, clickSignal).build();
        } catch (UnsupportedOperationException e) {
            // Uri.getQueryParameter throws UnsupportedOperationException for a non-hierarchical
            // uri; this reports it as a DeepLinkException.
            throw new DeepLinkException(StringDecoder.decode("", ""));
        }
    }
}
