/*
 * Carries one public Bundle field, writerConfig, and has no methods.
 */
package app.core2;

import android.os.Bundle;

public class BundleWriterFactory {
    public Bundle writerConfig;
}
