package app.core2;

import app.core2.gn1;

public interface EventListener2 {

	void onDataReady(TransferSource source, gn1 dataSpec, boolean z);

	void onChanged(gn1 dataSpec, boolean z, int i);

	void onUpdate(gn1 dataSpec, boolean z);

	void onFinished();
}
