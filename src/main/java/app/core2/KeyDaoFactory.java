package app.core2;

public class KeyDaoFactory {
}
