/*
 * Groups a WebView with its settings, tag and pair, plus an empty pending list and a resource map,
 * in HTML mode.
 */
package app.core2;

import android.webkit.WebView;

import java.util.ArrayList;
import java.util.HashMap;

public final class WebViewHolder
{
    public final String label;
    public final ArrayList pending;
    public final HashMap cache;
    public final String tag;
    public final ViewSettings settings;
    public final NonEmptyPair pair;
    public final WebView webView;
    public final HolderMode2 mode;
    public final HashMap resources;
    
    public WebViewHolder(final NonEmptyPair pair, final WebView webView, final String tag, final ViewSettings settings) {
        this.pending = new ArrayList();
        this.cache = new HashMap();
        this.pair = pair;
        this.webView = webView;
        this.settings = settings;
        this.tag = tag;
        this.label = "";
        this.mode = HolderMode2.HTML;
        // resources and cache are the same HashMap, so an entry added through either name is
        // visible through the other.
        this.resources = this.cache;
    }
}
