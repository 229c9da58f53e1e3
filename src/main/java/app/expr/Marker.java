package app.expr;

public interface Marker {
}
