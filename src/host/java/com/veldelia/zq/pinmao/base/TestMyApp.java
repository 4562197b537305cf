/*
 * Test-only application class whose onCreate switches SoLoader into test mode and then runs
 * MyApp's own start unchanged.
 */
package com.veldelia.zq.pinmao.base;

import com.facebook.soloader.SoLoader;

/**
 * The host's part of the start (Robolectric picks it through robolectric.properties): Fresco's SoLoader finds no
 * native library folder in Robolectric, so it runs in test mode before MyApp initialises Fresco.
 */
public class TestMyApp extends MyApp {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
