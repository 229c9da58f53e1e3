/*
 * Collects the account, scopes and client naming for a connection and freezes them at
 * construction. The constructor fixes the options map to empty, the view to null and consent to
 * ConsentOptions.DEFAULT. It also derives allScopes from the scopes. Builder gathers the four
 * settable values and passes them to that constructor.
 */
package app.base;

import android.accounts.Account;
import android.view.View;

import app.api.Api;
import androidx.collection.ArraySet;
import consent.ConsentOptions;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import javax.annotation.Nullable;

public final class ClientSettings {
  @Nullable
  public final Account account;
  public final Set<Scope> scopes;
  public final Map<Api<?>, InfoRequest> optionsMap;
  @Nullable
  public final View view;
  public final String packageName;
  public final String clientName;
  public final Set<Scope> allScopes;
  /**
   * sessionId is the only mutable field, and the constructor leaves it null.
   */
  public Integer sessionId;
  public final ConsentOptions consent;

  public ClientSettings(@Nullable Account account, Set<Scope> scopes, String packageName,
      String clientName) {
    ConsentOptions consent = ConsentOptions.DEFAULT;
    this.account = account;
    // A null set becomes the shared empty set. Otherwise callers get an unmodifiable view, so
    // later changes to the passed set still show through here.
    this.scopes = scopes == null ? Collections.<Scope> emptySet() :
        Collections.unmodifiableSet(scopes);
    this.optionsMap = Collections.<Api<?>, InfoRequest> emptyMap();
    this.view = null;
    this.packageName = packageName;
    this.clientName = clientName;
    this.consent = consent;

    // The HashSet copy keeps allScopes fixed even if the caller's set changes later. Because
    // optionsMap is the empty map assigned above, allScopes holds exactly the scopes present at
    // this moment.
    Set<Scope> combined = new HashSet<>(this.scopes);
    for (InfoRequest options : optionsMap.values()) {
      Objects.requireNonNull(options);
      combined.addAll(null);
    }

    this.allScopes = Collections.unmodifiableSet(combined);
  }

  public static final class Builder {
    @Nullable
    public Account account;
    public ArraySet<Scope> scopes;
    public String packageName;
    public String clientName;

    public final ClientSettings build() {
      return new ClientSettings(account, scopes,  packageName, clientName);
    }
  }


}
