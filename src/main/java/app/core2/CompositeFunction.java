/*
 * Async function whose behaviour is chosen by kind. Kind 0 treats the input and both fields as
 * strings, nests the first value and the parsed second JSON text into a fixed three-part JSON
 * object, and returns it as an immediate future. Any other kind stores the incoming event pair as
 * the transfer state's response and inspects the categories of every remote config in its
 * metadata.
 */
package app.core2;

import java.util.Iterator;

public final class CompositeFunction implements Function {
    /**
     * Stored but not read by apply.
     */
    public final Object extra;

    public final Object first;

    public final Object second;

    public final int kind;

    @Override
    public final app.core2.ListenableFuture apply(Object listenableFuture) throws org.json.JSONException {
        switch (kind) {
        case 0:
            String firstValue = (String) this.first;
            String secondJson = (String) this.second;
            String input = (String) listenableFuture;
            // Outer object; it receives jsonObject2, jsonObject3 and another empty object under
            // separate keys.
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            org.json.JSONObject jsonObject2 = new org.json.JSONObject();
            org.json.JSONObject jsonObject3 = new org.json.JSONObject();
            try {
                org.json.JSONObject emptyObject = new org.json.JSONObject();
                jsonObject3.put(app.base.MessageBuilder.decode("", ""), (Object) emptyObject);
                jsonObject3.put(app.base.MessageBuilder.decode("", ""), (Object) firstValue);
                // jsonObject2 pairs an empty string value with the object parsed from the second
                // field.
                jsonObject2.put(app.base.MessageBuilder.decode("", ""), (Object) "");
                // Throws if the second field is not valid JSON text, which reaches the catch
                // below.
                org.json.JSONObject parsedObject = new org.json.JSONObject(secondJson);
                jsonObject2.put(app.base.MessageBuilder.decode("", ""), (Object) parsedObject);
                jsonObject.put(app.base.MessageBuilder.decode("", ""), (Object) jsonObject2);
                jsonObject.put(app.base.MessageBuilder.decode("", ""), (Object) jsonObject3);
                org.json.JSONObject emptyObject2 = new org.json.JSONObject();
                jsonObject.put(app.base.MessageBuilder.decode("", ""), (Object) emptyObject2);
                return app.core2.Futures.immediateFuture(jsonObject);
            } catch (org.json.JSONException e) {
                // The rethrown exception's message is a prefix plus the caught exception's cause,
                // which may print as null.
                throw new org.json.JSONException(new StringBuilder(app.base.MessageBuilder.decode("", "")).append(e.getCause()).toString());
            }
        default:
            TransferState transferState = (TransferState) this.first;
            AdLoadPipeline pipeline = (AdLoadPipeline) this.second;
            EventPair event = (EventPair) listenableFuture;
            transferState.response = event;
            // The event is passed on with the pipeline's timeout only if at least one category
            // exists and every category of every config contains the marker. Any missing marker,
            // or no categories at all, yields a future of null.
            Iterator sectionIterator = event.metadata.remoteConfigs.iterator();
            boolean found = false;
            sections:
            while (true) {
                if (sectionIterator.hasNext()) {
                    Iterator it = ((RemoteConfig2) sectionIterator.next()).categories.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            // Once this config's categories are exhausted, the scan moves on to
                            // the next config.
                            continue sections;
                        }
                        // A category without the marker ends the scan with an empty result.
                        if (!((String) it.next()).contains(app.base.MessageBuilder.decode("", ""))) {
                            break;
                        }
                        found = true;
                    }
                } else if (found) {
                    return pipeline.withTimeout(app.core2.Futures.immediateFuture(event));
                }
                return app.core2.Futures.immediateFuture(null);
            }
        }
    }

    public CompositeFunction(Object extra, Object first, Object second, int kind) {
        this.kind = kind;
        this.extra = extra;
        this.first = first;
        this.second = second;
    }
}
