package app.core2;

public class Owner2 {
}
