/*
 * Collects two numeric metrics about a view and its activity, plus an optional text description,
 * by calling a method resolved through the superclass and writing the results into the shared
 * ad-info message builder. A feature flag decides whether the description is requested and stored.
 */
package app.core2;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

import app.remote2.AdSdk;
import app.strings.StringTable;

public final class ActivityViewTask extends ReflectiveSettingTask {

  public final View anchor;
  public final Activity activity;

  public ActivityViewTask(RemoteDexLoader remoteDexLoader, AdInfoBuilder recorder, int i, View view, Activity activity) {
    super(remoteDexLoader,
            StringTable.lookup("", ""), StringTable.lookup("", ""), recorder, i, 62);
    this.anchor = view;
    this.activity = activity;
  }

  @Override
  public final void collect() throws IllegalAccessException, InvocationTargetException {
        // Without an anchor view nothing is invoked, and the builder is left unchanged.
        if (this.anchor == null) {
            return;
        }
        BooleanFlag booleanFlag = ConstantTable.INCLUDE_VIEW_DETAILS;
        boolean booleanValue = ((Boolean) AdSdk.instance.flags.get(booleanFlag)).booleanValue();
        // The method is called statically with a null receiver. Slots 0 and 1 of the returned
        // array must hold Longs. Slot 2 must hold a String when the flag is true.
        Object[] objArr = (Object[]) method.invoke(null, this.anchor, this.activity, Boolean.valueOf(booleanValue));
        // Each ensureOwnCopy-then-set pair runs under the builder's lock, so it cannot interleave
        // with other writers that lock the same builder.
        synchronized (this.builder) {
            MessageBuilder messageBuilder = this.builder;
            long longValue = ((Long) objArr[0]).longValue();
            messageBuilder.ensureOwnCopy();
            AdInfo.setViewMetric((AdInfo) messageBuilder.message, longValue);
            MessageBuilder messageBuilder2 = this.builder;
            long longValue2 = ((Long) objArr[1]).longValue();
            messageBuilder2.ensureOwnCopy();
            AdInfo.setActivityMetric((AdInfo) messageBuilder2.message, longValue2);
            // Slot 2 is read only when the flag asked for a description.
            if (booleanValue) {
                MessageBuilder messageBuilder3 = this.builder;
                String str = (String) objArr[2];
                messageBuilder3.ensureOwnCopy();
                AdInfo.setViewDescription((AdInfo) messageBuilder3.message, str);
            }
        }
    }
}
