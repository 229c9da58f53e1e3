/*
 * A single-method callback interface that takes an EventData.
 */
package app.core2;

public interface EventListener4 {
    void onEvent(EventData eventData);
}
