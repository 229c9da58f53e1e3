package app.core2;

public interface AudioProcessor2 {
}
