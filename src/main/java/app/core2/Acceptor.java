/*
 * Declares one accept method whose argument is another Acceptor acting as visitor.
 */
package app.core2;

public interface Acceptor
{
	void accept(Acceptor visitor);
}
