package app.core2;

public class ItemSource {
}
