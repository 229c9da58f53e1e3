package app.core2;

public class Logger3 {
}
