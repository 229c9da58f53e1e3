package app.core2;

public class LiteMessage2Builder {
}
