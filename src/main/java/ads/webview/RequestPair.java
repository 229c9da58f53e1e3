/*
 * Holds two Mp4Sniffer instances. create builds the first with a null argument and the second with
 * the no-argument constructor.
 */
package ads.webview;

import app.core2.Mp4Sniffer;

public final class RequestPair {
   public final Mp4Sniffer first;
   public final Mp4Sniffer second;

   public RequestPair(Mp4Sniffer first, Mp4Sniffer second) {
      this.first = first;
      this.second = second;
   }

   public static RequestPair create() {
      return new RequestPair(new Mp4Sniffer(null), new Mp4Sniffer());
   }
}
