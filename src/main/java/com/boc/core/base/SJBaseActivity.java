/*
 * Base for the app's screens. onCreate sets the layout from getLayoutId(), then runs initView()
 * and initData() in that order, so subclasses find their views in initView and can fill them
 * afterwards. It also routes activity results to per-call callbacks:
 * startActivityForResult(Intent, ResultCallback) stores the callback under a fresh request code,
 * and onActivityResult looks it up, drops it and calls it once.
 */
package com.boc.core.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: onCreate sets the layout from getLayoutId(), then calls initView()
 * and initData().
 */
public abstract class SJBaseActivity extends AppCompatActivity {

    /**
     * Called when an activity started by startActivityForResult(Intent, ResultCallback) returns.
     */
    public interface ResultCallback {
        void onResult(int resultCode, Intent result);
    }

    /**
     * Pending callbacks keyed by request code; an entry lives from its start call until its result
     * arrives.
     */
    private final SparseArray<ResultCallback> resultCallbacks = new SparseArray<>();
    /**
     * Grows by one per callback start, so the first call uses 1 and the second 2; results whose
     * code is not in the map only reach super.
     */
    private int nextRequestCode = 1;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before initView, or the subclass's findViewById calls find
        // nothing.
        setContentView(getLayoutId());
        initView();
        initData();
    }

    public Activity getActivity() {
        return this;
    }

    public void startActivity(Class<? extends Activity> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    public void startActivityForResult(Intent intent, ResultCallback callback) {
        int requestCode = nextRequestCode++;
        resultCallbacks.put(requestCode, callback);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ResultCallback callback = resultCallbacks.get(requestCode);
        if (callback != null) {
            // Removed before the call, so each callback runs at most once.
            resultCallbacks.remove(requestCode);
            callback.onResult(resultCode, data);
        }
    }

    /**
     * Tap on the title's right button (android:onClick in the layout).
     */
    public void onRightClick(View view) {
    }
}
