package app.core2;

public class Clock3 {
}
