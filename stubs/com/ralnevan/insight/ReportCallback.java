// Stand-in for the crash reporter's report result callback (its root package is not in the first commit).
package com.ralnevan.insight;

public interface ReportCallback {
    void onResult(boolean success);
}
