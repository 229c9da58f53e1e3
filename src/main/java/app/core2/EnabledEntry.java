package app.core2;

public class EnabledEntry {
}
