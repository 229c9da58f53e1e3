package app.core2;

public class JsonParcelable2 {
}
