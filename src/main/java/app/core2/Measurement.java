/*
 * Groups four nested static classes, none of which declares any members.
 */
package app.core2;

public class Measurement {
    public static class ConditionalProperty {
    }

    public static class EventRecord {
    }

    public static class PropertyService {
    }

    public static class UserProperty {
    }
}
