package app.core2;

public class Bundle2 {
}
