/*
 * An interface with one method, create, that yields a DataSource.
 */
package app.core2;

public interface Handle {
    DataSource create();
}
