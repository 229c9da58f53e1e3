package app.core2;

public class Callbacks {
}
