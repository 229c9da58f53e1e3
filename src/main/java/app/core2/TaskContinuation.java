/*
 * One class serving two roles, and the owner's runtime type must fit the callback used. As a
 * source listener, owner is a MultiSourceLoader and index names one of its sources; the loader
 * passes the combined timeline on only after every source has reported without error. As a task
 * continuation, owner is a MessageBuilder whose built message is sent to a connected module
 * client, with index passed along as a flag.
 */
package app.core2;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.Objects;

public final class TaskContinuation implements SourceListener, Continuation {
   public final Object owner;
   public final int index;

   @Override
   public final void accumulate(Timeline timeline) {
      MultiSourceLoader loader = (MultiSourceLoader)this.owner;
      int index = this.index;
      // While no error is recorded, a loader whose currentIndex is -1 is set to 1, a loader
      // already at 1 stays error-free, and any other value records a LoadError.
      if (loader.loadError == null) {
         // Runs once, with i equal to 0, reading window 0 into the loader's sourceSet.
         for (int i = 0; i <= 0; i++) {
            timeline.getWindow(i, loader.sourceSet, 0L);
         }

         int current = loader.currentIndex;
         LoadError error;
         if (current == -1) {
            loader.currentIndex = 1;
            error = null;
         } else if (current != 1) {
            error = new LoadError();
         } else {
            error = null;
         }

         loader.loadError = error;
      }

      // Once an error is recorded, no later callback removes its source, so the listener is never
      // called.
      if (loader.loadError == null) {
         loader.sourceList.remove(loader.sources[index]);
         if (index == 0) {
            // Only source 0's timeline is kept as the result passed to the listener.
            loader.cache = timeline;
         }

         // The callback that empties the pending list triggers the listener; with two sources,
         // this is whichever one reports second.
         if (loader.sourceList.isEmpty()) {
            loader.listener.accumulate(loader.cache);
         }
      }
   }

   @Override
   public final Object then(Task task) {
      MessageBuilder builder = (MessageBuilder)this.owner;
      int index = this.index;
      // A failed task sends nothing and yields FALSE.
      if (!task.isSuccessful()) {
         return Boolean.FALSE;
      } else {
         ModuleClient client = (ModuleClient)task.getResult();
         byte[] bytes = ((ProtoBase)builder.build()).toBytes();
         // A null task result throws NullPointerException here, before anything is sent.
         Objects.requireNonNull(client);
         try {
            // The calls are made only while connected, in this order: payload, level 0, flag
            // index, reset, stop. A RemoteException is logged, and TRUE is still returned.
            if (client.connected) {
               client.service.sendPayload(bytes);
               client.service.setLevel(0);
               client.service.setFlag(index);
               client.service.reset();
               client.service.stop();
            }
         } catch (RemoteException e) {
            Log.d(StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""), e);
         }

         return Boolean.TRUE;
      }
   }

   public TaskContinuation(Object owner, int index) {
      this.owner = owner;
      this.index = index;
   }
}
