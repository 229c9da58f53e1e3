/*
 * Callback contract with an activity query and a start notification.
 */
package app.expr;

public interface SessionListener
{

    boolean isActive();

    void onStart();
}
