package app.core2;

public class MultimapStorage {
    public ConcreteMultimap owner;
}
