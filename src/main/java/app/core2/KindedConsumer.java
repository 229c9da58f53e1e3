/*
 * Delivers an AdErrorParcel to a target. Kind 0 calls onAdMetadata on a ResultCallback7, and any
 * other kind calls onResult on a StatusCallback, so the target must match the kind.
 */
package app.core2;

import android.os.RemoteException;

import app.remote2.AdErrorParcel;

public final class KindedConsumer implements ResultConsumer {
	public final int kind;
	public final AdErrorParcel payload;

	@Override
	public final void onResult(Object target) throws RemoteException {
		switch (kind) {
			case 0: { ((ResultCallback7)target).onAdMetadata(payload); return; }
			default: { ((StatusCallback)target).onResult(payload); return; }
		}
	}

	public KindedConsumer(AdErrorParcel payload, int kind) {
		this.kind = kind;
		this.payload = payload;
	}
}
