package com.tordara.kidstudies.books.math.numbers;

import d.o.b;

/**
 * Application class; adsEnabled is a compile-time constant gating all ad setup.
 */
public class SingletonApplication extends b {

    public final static boolean adsEnabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
