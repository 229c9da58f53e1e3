package app.core2;

public class KeysetBuilder2 {
}
