/*
 * A Mapper step that pauses an activity and then returns a rendered ad, ignoring its input.
 */
package app.core2;

public final class PauseAndSaveAction implements Mapper {
   public final Config activity;
   public final RemoteConfig2 state;
   public final RenderedAd result;

   public PauseAndSaveAction(Config activity, RemoteConfig2 state, RenderedAd result) {
      this.activity = activity;
      this.state = state;
      this.result = result;
   }

   @Override
   public final Object apply(Object args) {
      Config activity = this.activity;
      RemoteConfig2 state = this.state;
      RenderedAd result = this.result;
      // Detaching happens only when the state is muted, and always before the state is saved and
      // the activity paused.
      if(state.muted) {
         activity.detach();
      }

      activity.saveState();
      activity.onPause();
      // The result is fetched only after the pause has finished.
      return result.get();
   }
}
