package app.core2;

public class MessageBuilder4 {
}
