/*
 * Holds a ServiceDelegate that is checked for null once, at construction.
 */
package app.measurement;

import app.base.Preconditions;
import app.base.ServiceDelegate;

public final class ServiceWrapper {

    public final ServiceDelegate delegate;

    public ServiceWrapper(ServiceDelegate serviceDelegate) {
        Preconditions.checkNotNull(serviceDelegate);
        this.delegate = serviceDelegate;
    }
}
