/*
 * Adds no members, so all its behaviour comes from AdEventListener itself.
 */
package app.remote2;

import app.ads2.AdEventListener;

public final class NoOpAdListener implements AdEventListener {
}
