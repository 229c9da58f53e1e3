package app.core2;

public class ParseRegistry {
}
