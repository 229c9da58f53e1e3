package app.core2;

import java.util.HashMap;

/** Collects the primitives, key managers, key factories and monitoring clients a PrimitiveRegistry copies. */
public final class RegistryBuilder {
    public final HashMap primitives = new HashMap();
    public final HashMap keyManagers = new HashMap();
    public final HashMap keyFactories = new HashMap();
    public final HashMap monitoringClients = new HashMap();
}
