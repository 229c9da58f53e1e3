package app.core2;

public class KeyEvent3 {
}
