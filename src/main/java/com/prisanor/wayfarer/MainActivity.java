package com.prisanor.wayfarer;

import android.app.Activity;
import android.os.Bundle;

/**
 * The app's start: shows a {@link BeaconView} as the whole content.
 */
public final class MainActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new BeaconView(this));
    }
}
