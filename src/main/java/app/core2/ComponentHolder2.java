/*
 * Holds one set of components. The two ParamMap fields are final and created empty. The component
 * fields start null and are assigned by callers.
 */
package app.core2;

import app.collection.ParamMap;

public final class ComponentHolder2 {
    public final ParamMap pendingCallbacks;
    public final ParamMap completedCallbacks;
    public ConfigComponent config;
    public ServiceCallback renderer;
    public AdLoaderComponent loader;
    public TrackerComponent tracker;
    public Clock3 session;

    public ComponentHolder2() {
        super();
        this.pendingCallbacks = new ParamMap<>();
        this.completedCallbacks = new ParamMap<>();
    }
}
