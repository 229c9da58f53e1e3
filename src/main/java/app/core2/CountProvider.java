package app.core2;

/** Supplies an integer count. */
public interface CountProvider {

  int getCount();
}
