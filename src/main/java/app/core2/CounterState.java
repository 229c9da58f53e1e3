/*
 * Holds a modulus, a parameter object and a BigInteger counter that starts at zero. Of the
 * constructor's arguments, only the modulus and params are kept.
 */
package app.core2;

import java.math.BigInteger;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * Holds a modulus, parameters and a counter that starts at zero.
 */
@ThreadSafe
public final class CounterState {

	public CounterState(byte[] ivBytes, byte[] headerCopy, byte[] oad,
			BigInteger modulus, CounterParams params) {
		this.modulus = modulus;
		this.params = params;
	}

	/**
	 * A shared zero-length byte array.
	 */
	public static final byte[] EMPTY = new byte[0];

	public final BigInteger modulus;

	/**
	 * Read and change the counter only while synchronized on this instance.
	 */
	@GuardedBy("this")
	public BigInteger counter = BigInteger.ZERO;

	public final CounterParams params;
}
