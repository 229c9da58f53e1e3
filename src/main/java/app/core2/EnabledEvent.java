package app.core2;

public class EnabledEvent {
}
