/*
 * Maps an input to an already completed future, and kind decides how. Kind 0 treats payload as an
 * AdResponseParser and input as an InputStream, which AdConfigParser parses into an EventPair. Any
 * other kind treats payload as a FetchTask and input as a Throwable, and yields a
 * StringFieldWriter for the task's url.
 */
package app.core2;

import java.io.InputStream;
import java.io.InputStreamReader;

public final class StreamSourceMapper implements ResponseParser2 {
  public final int kind;
  public final Object payload;

  public StreamSourceMapper(Object executor, int paramInt) {
    this.kind = paramInt;
    this.payload = executor;
  }

  @Override
  public final ListenableFuture apply(Object input) throws ReasonException {
   switch(kind)  {
     case 0:
      AdResponseParser parser = (AdResponseParser) this.payload;
      InputStream stream = (InputStream) input;
      com.facebook.appevents.e_2 crossProfile = new com.facebook.appevents.e_2(parser.config, 4);
      // No charset is given, so the platform default decodes the stream.
      InputStreamReader reader = new InputStreamReader(stream);
      EventPair record = new EventPair(crossProfile, AdConfigParser.parse(reader));
      return Futures.immediateFuture(record);
     default:

       FetchTask task = (FetchTask) this.payload;
       Throwable throwable = ( Throwable) input;
       StringFieldWriter ringhi = new StringFieldWriter(task.url);
       return Futures.immediateFuture(ringhi);
   }


  }

}
