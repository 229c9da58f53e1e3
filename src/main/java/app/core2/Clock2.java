package app.core2;

public class Clock2 {
}
