package app.core2;

public interface JsonWriter2 {
}
