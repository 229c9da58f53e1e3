/*
 * Declares an empty public class; nothing in it runs or stores state.
 */
package app.core2;

public class ContactsReaderFactory {
}
