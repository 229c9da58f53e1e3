/*
 * Declares a task whose run method may throw checked exceptions.
 */
package app.core2;

public interface ThrowingRunnable
{
    void run() throws Exception;
}
