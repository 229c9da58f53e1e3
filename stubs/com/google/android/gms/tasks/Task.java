// Stand-in for Google Play services' Tasks API (com.google.android.gms.tasks.Task): a result that completes once,
// with listeners and continuations run on the executor the caller names (the main thread when it names none).
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * isCanceled is fixed at false in this stub, so no task here ever reports cancellation, unlike
 * Play services, where a task created with a cancellation token can be cancelled and then reports
 * true.
 */
public class Task<TResult> {
    private final Object lock = new Object();
    private final List<Runnable> onDone = new ArrayList<>();
    private boolean complete;
    private TResult result;
    private Exception exception;

    Task() {
    }

    static Executor mainExecutor() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }

    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    /** Nothing that uses this stand-in cancels a task. */
    public boolean isCanceled() {
        return false;
    }

    public TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        return addOnCompleteListener(mainExecutor(), listener);
    }

    public Task<TResult> addOnCompleteListener(Executor executor, OnCompleteListener<TResult> listener) {
        whenDone(() -> executor.execute(() -> listener.onComplete(this)));
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        return addOnFailureListener(mainExecutor(), listener);
    }

    public Task<TResult> addOnFailureListener(Executor executor, OnFailureListener listener) {
        whenDone(() -> {
            Exception failure = getException();
            if (failure != null) {
                executor.execute(() -> listener.onFailure(failure));
            }
        });
        return this;
    }

    public <R> Task<R> continueWith(Continuation<TResult, R> continuation) {
        return continueWith(mainExecutor(), continuation);
    }

    public <R> Task<R> continueWith(Executor executor, Continuation<TResult, R> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(() -> executor.execute(() -> {
            try {
                next.setResult(continuation.then(this));
            } catch (Exception e) {
                next.setException(unwrap(e));
            }
        }));
        return next.getTask();
    }

    public <R> Task<R> continueWithTask(Continuation<TResult, Task<R>> continuation) {
        return continueWithTask(mainExecutor(), continuation);
    }

    public <R> Task<R> continueWithTask(Executor executor, Continuation<TResult, Task<R>> continuation) {
        TaskCompletionSource<R> next = new TaskCompletionSource<>();
        whenDone(() -> executor.execute(() -> {
            Task<R> inner;
            try {
                inner = continuation.then(this);
            } catch (Exception e) {
                next.setException(unwrap(e));
                return;
            }
            if (inner == null) {
                next.setException(new NullPointerException("Continuation returned null"));
                return;
            }
            inner.whenDone(() -> {
                if (inner.isSuccessful()) {
                    next.setResult(inner.getResult());
                } else {
                    next.setException(inner.getException());
                }
            });
        }));
        return next.getTask();
    }

    private static Exception unwrap(Exception e) {
        if (e instanceof RuntimeExecutionException && e.getCause() instanceof Exception) {
            return (Exception) e.getCause();
        }
        return e;
    }

    /** Runs action at once if the task is complete, else right after it completes, on the completing thread. */
    void whenDone(Runnable action) {
        synchronized (lock) {
            if (!complete) {
                onDone.add(action);
                return;
            }
        }
        action.run();
    }

    boolean complete(TResult value, Exception failure) {
        List<Runnable> actions;
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
            exception = failure;
            actions = new ArrayList<>(onDone);
            onDone.clear();
        }
        for (Runnable action : actions) {
            action.run();
        }
        return true;
    }
}
