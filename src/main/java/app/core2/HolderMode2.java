package app.core2;

/** Whether an ad session renders an HTML or a JavaScript creative. */
public enum HolderMode2 {
    HTML, JAVASCRIPT
}
