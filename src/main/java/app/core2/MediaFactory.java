/*
 * An empty class that declares no fields or methods.
 */
package app.core2;

public class MediaFactory {
}
