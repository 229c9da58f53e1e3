/*
 * An empty class that holds no state and defines no behaviour.
 */
package app.core2;

public class EntryItem {
}
