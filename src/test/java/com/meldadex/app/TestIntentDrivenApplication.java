package com.meldadex.app;

import com.facebook.soloader.SoLoader;

/**
 * Robolectric instantiates "Test" + the manifest's application class name when it exists: the
 * host's part for Fresco, whose SoLoader needs a native library dir the JVM does not have.
 */
public class TestIntentDrivenApplication extends IntentDrivenApplication {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
