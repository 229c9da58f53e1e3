package app.core2;

import java.util.Map;
import java.util.Set;

/** Lets through the changes of the keys listed for each preference file (the dynamic keys) to the dispatcher's registry. */
public class EventFilter {
    public final PreferenceEventDispatcher dispatcher;
    public final Map<String, Set<String>> keys;

    public EventFilter(PreferenceEventDispatcher dispatcher, Map<String, Set<String>> keys) {
        this.dispatcher = dispatcher;
        this.keys = keys;
    }

    public void onChange(String name, String key) {
        Set<String> watched = this.keys.get(name);
        if (watched != null && watched.contains(key)) {
            this.dispatcher.registry.onChange();
        }
    }
}
