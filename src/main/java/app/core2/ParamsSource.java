package app.core2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The base parameters every report of an ad load starts from; ParamsBuilder copies them. */
public class ParamsSource {
    public final Map params = new ConcurrentHashMap();
}
