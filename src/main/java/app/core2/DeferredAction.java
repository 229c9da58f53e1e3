/*
 * Multi-role callback that stores a kind code and two untyped objects, and casts them to suit
 * whichever interface method is called. compute() reads a setting store against a prefs cache.
 * onStateChanged() builds a one-entry event map from a modifiers map and sends it through the
 * factory's messenger.
 */
package app.core2;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import app.strings.StringTable;

public final class DeferredAction implements Listener, Notifiable, ResultCallback2 {

  public final int kind;

  public final Object target;

  public final Object extra;

  public DeferredAction(KeyTypeInfo keyType) {
        this.kind = 0;
        this.target = keyType;
        this.extra = null;
  }

  
  /**
   * Unlike the KeyTypeInfo constructor, this one puts its argument in extra and leaves target
   * null. Both constructors use kind 0.
   */
  public DeferredAction(KeyFormatInfo target) {
      this.kind = 0;
      this.target = null;
      this.extra = target;
  }

  
  public DeferredAction(Object target, Object extra, int kind) {
    this.kind = kind;
    this.target = target;
    this.extra = extra;
  }

  public final Object compute() {
        // extra must be a SettingStore and target a PrefsCache, or the casts throw
        // ClassCastException.
        return ((SettingStore) extra).read(((PrefsCache) target).prefs);
  }

  @Override
  public final void onResult(Object target) {
        // Both branches only cast the argument to LoadListener. A non-listener throws
        // ClassCastException, and otherwise nothing happens.
        switch (kind) {
            case 3: {
                LoadListener bs = (LoadListener) target;
                return;
            }
            default: {
                LoadListener bs = (LoadListener) target;
                return;
            }
        }
  }

  @Override
  public final void onStateChanged(boolean z) {
        // Here target must be an AdViewFactory and extra a String-to-String map.
        AdViewFactory factory = (AdViewFactory) this.target;
        Map<String, String> modifiers = (Map<String, String>) this.extra;
        Objects.requireNonNull(factory);
        HashMap buttonClick = new HashMap<>();
        buttonClick.put(com.applovin.exoplayer2.v0_2.a("", "", buttonClick,
                StringTable.lookup("", ""), "", ""),
                modifiers.get(StringTable.lookup("", "")));
        AdLoader3 loader = factory.messenger;
        StringTable.lookup("", "");
        loader.sendEvents(buttonClick);
  }
}
