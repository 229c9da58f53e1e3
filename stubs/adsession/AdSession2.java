// Stand-in for part of the Open Measurement (OM) SDK that the Pangle ad SDK bundles under minified names (a measurement
// session for one ad). The OM service script is absent here: a session keeps its own state, and what it would
// publish to the script goes nowhere.
package adsession;

public abstract class AdSession2 {
    public static AdSession2 create(AdSessionContext2 context, AdSessionConfig config) {
        if (context == null || config == null) {
            throw new IllegalArgumentException("session context and config must be set");
        }
        return new AdSessionImpl(context, config);
    }

    public abstract void start();

    public abstract boolean isActive();
}
