/*
 * Immutable holder for a package name, a client name and the allowProtected flag, all set once in
 * the constructor.
 */
package app.base;

public final class ClientIdentity {
  public final String packageName;
  public final String clientName;
  public final boolean allowProtected;

  public ClientIdentity(String packageName, String clientName, boolean allowProtected) {
    this.packageName = packageName;
    this.clientName = clientName;
    this.allowProtected = allowProtected;
  }
}
