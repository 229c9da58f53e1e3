/*
 * Immutable pair of AdOptions and an int index.
 */
package app.core2;

public final class ResultIndexPair {
	public final AdOptions result; 
	public final int index;

	public ResultIndexPair(AdOptions result, int index) {
		this.result = result;
		this.index = index;
	}
}
