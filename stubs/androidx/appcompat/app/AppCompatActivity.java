// Stand-in for androidx.appcompat.app.AppCompatActivity (AndroidX AppCompat, activity and lifecycle-runtime): a
// FragmentActivity that is its own LifecycleOwner, moving its Lifecycle through created, started, resumed and
// back as the activity does; it registers result requests (registerForActivityResult) and hands each its result.
package androidx.appcompat.app;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import java.util.ArrayList;
import java.util.List;

import contract.ResultContract;

public class AppCompatActivity extends FragmentActivity implements LifecycleOwner {
    private final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    private final List<ResultRequest<?, ?>> resultRequests = new ArrayList<>();

    /** Registers a request: its launcher starts it (or answers at once), and callback gets the result. */
    public <I, O> ActivityResultLauncher<I> registerForActivityResult(ResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        // Codes here run 0xA000, 0xA001 and on in registration order, and registering is allowed
        // at any time. The AndroidX registry picks random codes and throws if the lifecycle is
        // already STARTED.
        ResultRequest<I, O> request = new ResultRequest<>(0xA000 + resultRequests.size(), contract, callback);
        resultRequests.add(request);
        return request;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (ResultRequest<?, ?> request : resultRequests) {
            if (request.requestCode == requestCode) {
                request.deliver(resultCode, data);
            }
        }
    }

    private final class ResultRequest<I, O> extends ActivityResultLauncher<I> {
        final int requestCode;
        final ResultContract<I, O> contract;
        final ActivityResultCallback<O> callback;

        ResultRequest(int requestCode, ResultContract<I, O> contract, ActivityResultCallback<O> callback) {
            this.requestCode = requestCode;
            this.contract = contract;
            this.callback = callback;
        }

        @Override
        public void launch(I input) {
            // A synchronous result reaches the callback at once, inside launch, while AndroidX
            // posts it to the main thread instead.
            ResultContract.SynchronousResult<O> result = contract.getSynchronousResult(AppCompatActivity.this, input);
            if (result != null) {
                callback.onActivityResult(result.getValue());
            } else {
                startActivityForResult(contract.createIntent(AppCompatActivity.this, input), requestCode);
            }
        }

        void deliver(int resultCode, Intent data) {
            callback.onActivityResult(contract.parseResult(resultCode, data));
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }
}
