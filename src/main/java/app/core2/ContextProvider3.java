package app.core2;

public class ContextProvider3 {
}
