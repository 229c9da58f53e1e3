/*
 * Base for typed providers that build a TaskHandle per request.
 */
package app.core2;

public abstract class AbstractTaskFactory implements TypedProvider {

  public abstract TaskHandle createInstance(
      AdsContainer container, InitParams params, TaskOptions options);

}
