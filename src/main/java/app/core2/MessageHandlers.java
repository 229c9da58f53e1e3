package app.core2;

public class MessageHandlers {
    public static final DefaultHandler DEFAULT = new DefaultHandler();
}
