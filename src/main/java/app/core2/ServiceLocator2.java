/*
 * At class load, tries to build an instance of a class named by a decoded string through its
 * no-argument constructor. loaded holds that instance, or null if any Exception occurs.
 * defaultInstance always holds a new NoOpHolder.
 */
package app.core2;

import strings.MessageBuilder;

public final class ServiceLocator2 {
  public static final NoOpHolder loaded;

  public static final NoOpHolder defaultInstance;

  static
  {
    NoOpHolder loadedCfg = null;
    try {
      // A class that is not a NoOpHolder fails the cast, which the catch also absorbs.
      loadedCfg = (NoOpHolder) Class.forName(MessageBuilder.decode("", "")).getDeclaredConstructor().newInstance();
    } catch (Exception ignored) {
      // Stays null if the class cannot be loaded.
    }
    loaded = loadedCfg;
    defaultInstance = new NoOpHolder();
  }
}
