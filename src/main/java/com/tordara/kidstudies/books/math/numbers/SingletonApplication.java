/*
 * Application class whose constant adsEnabled gates ad setup, interstitials and banner release in
 * MainActivity.
 */
package com.tordara.kidstudies.books.math.numbers;

import androidx.multidex.MultiDexApplication;

public class SingletonApplication extends MultiDexApplication {

    public final static boolean adsEnabled = true;

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
