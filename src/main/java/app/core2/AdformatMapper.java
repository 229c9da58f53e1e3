package app.core2;

public class AdformatMapper {
}
