/*
 * Exposes a media timeline together with an associated data object.
 */
package app.core2;

public interface TimelineSource
{
    MediaTimeline getTimeline();
    
    Object getData();
}
