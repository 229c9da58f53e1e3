/*
 * An empty class that stores no entry data of any kind.
 */
package app.core2;

public class ExtraEntry {
}
