package app.core2;

public class ContentLoadedListener {
}
