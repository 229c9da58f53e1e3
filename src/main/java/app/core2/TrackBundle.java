/*
 * Immutable triple that ties together media source callbacks, a task callback and a media event
 * forwarder, so they can be passed as one value.
 */
package app.core2;

public final class TrackBundle {
   public final MediaSourceCallbacks first;
   public final TaskCallback2 second;
   public final MediaEventForwarder third;

   public TrackBundle(MediaSourceCallbacks first, TaskCallback2 second, MediaEventForwarder third) {
      this.first = first;
      this.second = second;
      this.third = third;
   }
}
