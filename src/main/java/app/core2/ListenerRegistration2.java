package app.core2;

public class ListenerRegistration2 {
}
