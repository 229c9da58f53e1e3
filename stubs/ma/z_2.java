// Stands in for a Firebase Crashlytics report with its session (minified to ma.z_2), not in the project. Crash
// reporting is a service that is absent here; a report names its session and the file it was read from.
package ma;

import java.io.File;

public final class z_2 {

    private final String sessionId;
    private final File file;

    public z_2(String sessionId, File file) {
        this.sessionId = sessionId;
        this.file = file;
    }

    public File b() {
        return file;
    }

    public String c() {
        return sessionId;
    }
}
