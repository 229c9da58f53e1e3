package app.core2;

public class ClientSession {
}
