package app.core2;

public class EventBusFactory {
}
