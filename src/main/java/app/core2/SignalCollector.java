/*
 * Gathers one of two signals depending on mode. Mode 0 reads the cookie for a URL taken from the
 * flag store, and any other mode builds a Bundle of identifiers wrapped in a
 * ConditionalBundleWriter. The identifier path stops the worker if it is running, then takes one
 * TextBlock from the worker's store under the store's lock. It passes that block's ids to the
 * settings, or falls back to the ids already stored there when no block was taken. The block lock
 * is taken only while the store lock is held, so that order must be kept.
 */
package app.core2;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;

import ads.webview.AdServices;
import app.core2.ShaderRepository;
import app.util.SettingsStore;
import app.util.WebUtils;

import java.util.Iterator;
import java.util.concurrent.Callable;

public final class SignalCollector implements Callable {
    public final int mode;
    public final Object target;
    public final ErrorReporter2 errorReporter = AdServices.INSTANCE.errorReporter;

    public SignalCollector(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                CookieManager cookieManager = (CookieManager) this.target;
                // A null CookieManager yields an empty string instead of a lookup.
                String cookie = cookieManager == null ? "" : cookieManager.getCookie((String) ShaderRepository.instance.flags.get(ConstantTable.COOKIE_URL));
                return cookie;
            default:
                AdServices services = AdServices.instance;
                WebUtils webUtils = services.webUtils;
                ScreenWatcher watcher = services.settingsSupplier.get().ensureWorker();
                Bundle bundle = null;
                // Identifiers are gathered only when a worker exists and either TCF consent is not
                // accepted or ad tracking is disabled. Otherwise the writer gets a null bundle.
                if (watcher != null && (!services.settingsSupplier.get().isTcfAccepted() || !services.settingsSupplier.get().isAdTrackingEnabled())) {
                    boolean active = watcher.running;
                    int bestIndex = 0;
                    if (active) {
                        // running is cleared and notifyAll is called under the worker's own lock,
                        // which wakes any thread waiting on that lock.
                        synchronized (watcher.lock) {
                            watcher.running = false;
                            watcher.lock.notifyAll();
                            Logger2.debugChunked(StringTable.MessageBuilder.decode("", ""));
                        }
                    }
                    Settings2 blockStore = watcher.settings;
                    // flagP decides whether a lone block is removed, or kept with a lowered count.
                    boolean removeSelected = watcher.flagP;
                    TextBlock selectedItem = null;
                    synchronized (blockStore.lock) {
                        if (blockStore.items.isEmpty()) {
                            Logger2.debugChunked(StringTable.MessageBuilder.decode("", ""));
                        } else if (blockStore.items.size() >= 2) {
                            // take out the block with the highest count
                            Iterator it = blockStore.items.iterator();
                            Object best = null;
                            int index = 0;
                            // Starting at Integer.MIN_VALUE lets the first block always win the
                            // first comparison. The strict comparison keeps the earliest block
                            // among ties, so counts 5, 9, 9 select index 1.
                            int maxCount = Integer.MIN_VALUE;
                            while (it.hasNext()) {
                                TextBlock candidate = (TextBlock) it.next();
                                int bestCount = candidate.bestCount;
                                if (bestCount > maxCount) {
                                    bestIndex = index;
                                }
                                if (bestCount > maxCount) {
                                    best = candidate;
                                    maxCount = bestCount;
                                }
                                index++;
                            }
                            selectedItem = (TextBlock) best;
                            // Removal is by the index found in the scan, and both happen under the
                            // store lock.
                            blockStore.items.remove(bestIndex);
                        } else {
                            selectedItem = (TextBlock) blockStore.items.get(0);
                            if (removeSelected) {
                                blockStore.items.remove(0);
                            } else {
                                // keep the only block but lower its count
                                synchronized (selectedItem.lock) {
                                    // The lone block stays in the store, and its count drops by
                                    // 100, for example from 250 to 150, so a later block with a
                                    // higher count wins the next pass over two or more blocks.
                                    selectedItem.bestCount -= 100;
                                }
                            }
                        }
                    }
                    String str;
                    String key;
                    String str2;
                    if (selectedItem != null) {
                        key = selectedItem.key;
                        str = selectedItem.title;
                        str2 = selectedItem.footer;
                        if (key != null) {
                            // A block's key and footer are handed to the settings as client and
                            // session ids. Its title is kept only for the bundle below.
                            AdServices.instance.settingsSupplier.get().setClientId(key);
                        }
                        if (str2 != null) {
                            AdServices.instance.settingsSupplier.get().setSessionId(str2);
                        }
                    } else {
                        // Without a block, the stored ids are the fallback. awaitLoad runs before
                        // clientId is read under the settings lock, and title stays null.
                        SettingsStore settings = services.settingsSupplier.get();
                        settings.awaitLoad();
                        synchronized (settings.lock) {
                            key = settings.clientId;
                        }
                        str2 = services.settingsSupplier.get().getSessionId();
                        str = null;
                    }
                    Bundle bundle2 = new Bundle(1);
                    // The session entry is written only when ad tracking is disabled, and a null
                    // or empty session id is replaced by a fixed string-table value.
                    if (!services.settingsSupplier.get().isAdTrackingEnabled()) {
                        if (str2 == null || TextUtils.isEmpty(str2)) {
                            bundle2.putString(StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""));
                        } else {
                            bundle2.putString(StringTable.MessageBuilder.decode("", ""), str2);
                        }
                    }
                    // The key is written only when TCF consent is not accepted. The title is added
                    // under a second name only when it differs from the key.
                    if (key != null && !services.settingsSupplier.get().isTcfAccepted()) {
                        bundle2.putString(StringTable.MessageBuilder.decode("", ""), key);
                        if (!key.equals(str)) {
                            bundle2.putString(StringTable.MessageBuilder.decode("", ""), str);
                        }
                    }
                    // An empty bundle is turned into null, so the writer gets null whenever no
                    // entry was added.
                    if (!bundle2.isEmpty()) {
                        bundle = bundle2;
                    }
                }
                return new ConditionalBundleWriter(bundle);
        }
    }
}
