package app.core2;

public class ContextClient {
}
