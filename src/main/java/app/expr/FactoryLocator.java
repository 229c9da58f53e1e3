/*
 * At class load, creates one MapMerger by class name through its no-argument constructor and one
 * plain MapMerger.
 */
package app.expr;

import app.util.StringDecoder;

import java.lang.reflect.Constructor;

public final class FactoryLocator {

  public static final MapMerger reflectedFactory = loadReflectedFactory();

  public static final MapMerger defaultFactory;

  private static MapMerger loadReflectedFactory() {
    try {
      Class extClass =
          Class.forName(
              StringDecoder.lookupString("", ""));
      Constructor constructor = extClass.getDeclaredConstructor();
      return (MapMerger) constructor.newInstance();
    } catch (Exception ex) {
      return null;
    }
  }

  static {
    defaultFactory = new MapMerger();
  }
}
