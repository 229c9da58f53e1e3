/*
 * Pairs an event with its parsed ad configuration; ConfigUpdater reads
 * metadata.responseParser.count from it.
 */
package app.core2;

public final class EventPair
{
    public final com.facebook.appevents.e_2 event;
    public final AdConfigParser metadata;
    
    public EventPair(final com.facebook.appevents.e_2 event, final AdConfigParser metadata) {
        this.event = event;
        this.metadata = metadata;
    }
}
