package app.core2;

/** The listener a PlaylistManager tells of its media sources' load events and of their DRM sessions (EventSink). */
public interface PlaylistEventListener extends MediaEventListener, EventSink {
}
