package app.expr;

public interface Supplier {
  Object get();
}
