package app.core2;

/** What an EventHandler3 is handed back as a response. */
public interface ProviderMessage {
}
