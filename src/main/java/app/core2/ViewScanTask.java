package app.core2;

import android.view.View;

import ads.webview.AdServices;

/** Scans the content view of the foreground activity into a new text block for the ScreenWatcher, on the UI thread. */
public final class ViewScanTask implements Runnable {
    public final ScreenWatcher watcher;
    public final View view;

    public ViewScanTask(ScreenWatcher watcher, View view) {
        this.watcher = watcher;
        this.view = view;
    }

    @Override
    public final void run() {
        ScreenWatcher watcher = this.watcher;
        try {
            TextBlock block = new TextBlock(watcher.minTextLength, watcher.minViewCount, watcher.batchSize, watcher.retryCount,
                    watcher.maxTextViews, watcher.maxWebViews, watcher.maxGroups, watcher.flagR);
            SizePair counts = watcher.scanViews(this.view, block);
            block.updateBest();
            if (counts.width == 0 && counts.height == 0) {
                return;
            }
            // web views report their text later; the last of them hands the block on
            if (counts.height == 0) {
                watcher.settings.flush(block);
            }
        } catch (Exception e) {
            Logger2.debugWithThrowable(StringTable.MessageBuilder.build("", ""), e);
            AdServices.INSTANCE.errorReporter.report(e, StringTable.MessageBuilder.build("", ""));
        }
    }
}
