package app.core2;

import android.content.Context;
import android.webkit.WebView;

/** What a web view page is built with: its notification toggle, the context, the page, the web view and the history store. */
public final class Result {
    public final NotificationToggle toggle;
    public final Context context;
    public final PageProvider page;
    public final WebView view;
    public final HistoryStore historyStore;

    public Result(NotificationToggle toggle, Context context, PageProvider page, WebView view, HistoryStore historyStore) {
        this.toggle = toggle;
        this.context = context;
        this.page = page;
        this.view = view;
        this.historyStore = historyStore;
    }
}
