package app.core2;

public interface Metadata {
}
