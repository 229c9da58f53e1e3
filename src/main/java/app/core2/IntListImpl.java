package app.core2;

public class IntListImpl {
}
