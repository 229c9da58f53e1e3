package callbacks;

import app.core2.CompletionListener;
import app.core2.ObjectNotifier;

/**
 * Tells a web view's pending future that the view's page has loaded: WebViewLoader (kind 4) and TaskSwitcher (kind 2)
 * set it on the view's client; the kinds act alike.
 */
public final class ResultListener implements CompletionListener {
    public final ObjectNotifier notifier;
    public final int kind;

    public ResultListener(ObjectNotifier notifier, int kind) {
        this.notifier = notifier;
        this.kind = kind;
    }

    @Override
    public void onComplete() {
        notifier.notifyValue();
    }
}
