package app.core2;

public class HolderMode2 {
}
