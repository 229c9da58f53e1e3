/*
 * Immutable pair of a non-null ApiStatus and an apiVersion, read by ErrorResolver; construction
 * rejects a null status.
 */
package app.api.internal;

import app.base.Preconditions;
import app.common.ApiStatus;

public final class ResolutionInfo {
  public final ApiStatus connectionResult;
  public final int apiVersion;

  public ResolutionInfo(ApiStatus connectionResult, int apiVersion) {
    Preconditions.checkNotNull(connectionResult);
    this.connectionResult = connectionResult;
    this.apiVersion = apiVersion;
  }
}
