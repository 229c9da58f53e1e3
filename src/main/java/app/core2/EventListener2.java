/*
 * Callback interface for events on a DataSource and DataSpec, each carrying a flag, plus a closing
 * onFinished.
 */
package app.core2;

public interface EventListener2 {

	void onDataReady(DataSource source, DataSpec dataSpec, boolean z);

	void onChanged(DataSpec dataSpec, boolean z, int i);

	void onUpdate(DataSpec dataSpec, boolean z);

	void onFinished();
}
