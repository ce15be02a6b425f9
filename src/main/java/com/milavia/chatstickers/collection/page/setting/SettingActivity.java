/*
 * Shows the settings layout and writes the installed package's versionName into tvVersion, for
 * example "Version 1.0".
 */
package com.milavia.chatstickers.collection.page.setting;

import android.content.pm.PackageManager;
import android.widget.TextView;

import com.boc.core.base.SJBaseActivity;
import com.milavia.chatstickers.collection.R;

/**
 * The settings screen: its title and the app's version name.
 */
public class SettingActivity extends SJBaseActivity {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {
        TextView tvVersion = findViewById(R.id.tvVersion);
        try {
            tvVersion.setText("Version " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // Covers the checked exception of the lookup by package name with a fixed text.
            tvVersion.setText("Version unknown");
        }
    }
}
