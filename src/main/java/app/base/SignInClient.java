/*
 * Base for ServiceClient-backed API clients that carry an account and a scope set taken from
 * ClientSettings. The constructor passes ServiceClient the shared ConnectionManager, the error
 * dialog helper, the wrapped connection and failure callbacks, and the client name. It then keeps
 * the account and the combined scope set.
 */
package app.base;

import android.accounts.Account;
import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

import app.api.Api;
import app.api.internal.ApiConnectionCallbacks;
import app.api.internal.FailureListener;
import app.common.ErrorDialogHelper;
import app.strings.StringTable;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public abstract class SignInClient<T extends IInterface> extends ServiceClient<T>
    implements Api.Client {
  public final Account account;
  public final Set<Scope> scopes;

  public SignInClient(Context context, Looper looper, int connectionType,
      ClientSettings settings, ApiConnectionCallbacks connectionCallbacks,
      FailureListener connectionFailedListener) {
    // Both listeners pass through Preconditions.checkNotNull before being wrapped in
    // ForwardingCallbacks and ResolveRequest.
    super(context, looper, ConnectionManager.getInstance(context), ErrorDialogHelper.INSTANCE2, connectionType,
        new ForwardingCallbacks(Preconditions.checkNotNull(connectionCallbacks)),
        new ResolveRequest(Preconditions.checkNotNull(connectionFailedListener)),
        settings.clientName);

    this.account = settings.account;
    // The client's scope set comes from allScopes in the settings, not from the plain scopes.
    Set<Scope> scopes = settings.allScopes;
    for (Scope scope : scopes) {
      if (!scopes.contains(scope)) {
        throw new IllegalStateException(StringTable.decode("", ""));
      }
    }
    this.scopes = scopes;
  }

  @Override
  public final Set<Scope> getRequestedScopes() {
    // Scopes are reported as requested only when requiresAccount() is true; otherwise this returns
    // an empty set, while getScopes still returns the full set.
    return requiresAccount() ? this.scopes : Collections.emptySet();
  }

  @Override
  public final Account getAccount() {
    return this.account;
  }

  /**
   * Nothing happens when a connection starts.
   */
  @Override
  public final void onConnectionStarting() {
  }

  @Override
  public final Set<Scope> getScopes() {
    return this.scopes;
  }

}
