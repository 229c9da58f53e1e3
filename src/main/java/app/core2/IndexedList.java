package app.core2;

public class IndexedList {
}
