/*
 * Data source whose response headers are exposed as a plain Map.
 */
package app.core2;

import java.util.Map;

public interface MapSupplier extends DataSource {

    @Override
    Map getResponseHeaders();

}
