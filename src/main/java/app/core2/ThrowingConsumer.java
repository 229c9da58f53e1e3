/*
 * Callback taking an index and a value; it may throw InvalidDataException.
 */
package app.core2;

public interface ThrowingConsumer
{
	void consume(int index, Object value) throws InvalidDataException;
}
