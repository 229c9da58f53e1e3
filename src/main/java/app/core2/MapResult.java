package app.core2;

public class MapResult {
}
