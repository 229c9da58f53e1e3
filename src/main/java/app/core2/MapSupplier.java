package app.core2;

import java.util.Map;

public interface MapSupplier extends ResponseSource {

    @Override
    Map getResponseHeaders();

}
