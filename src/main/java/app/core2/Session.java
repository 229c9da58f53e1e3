package app.core2;

/** The pending browser-tab work that BrowserChecker holds until its service connects (ClickParams is one). */
public interface Session {
}
