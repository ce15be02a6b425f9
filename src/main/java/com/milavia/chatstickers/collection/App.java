package com.milavia.chatstickers.collection;

import android.app.Application;

import com.hjq.toast.ToastUtils;

/**
 * Sets up what the app's screens call: ToastUtils.
 */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        ToastUtils.init(this);
    }
}
