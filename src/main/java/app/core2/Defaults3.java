package app.core2;

/** Holds a shared default instance. */
public interface Defaults3 {

  /** A default instance. */
  DefaultAssertions DEFAULT = new DefaultAssertions();
}
