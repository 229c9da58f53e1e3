package app.core2;

public class IndexedHandler {
}
