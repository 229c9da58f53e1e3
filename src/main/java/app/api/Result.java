package app.api;

import com.google.android.gms.common.api.Status;

// Result: the outcome of a Play services call, read through its status.
public interface Result {
    Status getStatus();
}
