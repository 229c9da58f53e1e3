package app.core2;

public class Config7 {
}
