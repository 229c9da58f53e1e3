// Stand-in for the event type of Google's data transport runtime (the events a backend batch carries); the
// bundled batch only holds them, so the type has no members.
package events;

public abstract class Event {
}
