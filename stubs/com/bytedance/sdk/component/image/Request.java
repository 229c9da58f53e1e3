// Stands in for the Pangle SDK's image loader (com.bytedance.sdk.component.image), not in the project.
package com.bytedance.sdk.component.image;

/** What a fetcher is asked for. */
public interface Request {

    String getUrl();

    boolean isHeaderRequired();

    boolean isTimingRequired();
}
