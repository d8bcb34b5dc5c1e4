/*
 * Global mutable switches that MainActivity checks before showing interstitials or releasing the
 * banner.
 */
package com.tordara.kidstudies.books.math.numbers;

public class AdFlags {
    public static boolean bannerEnabled = true;
    public static boolean interstitialEnabled = true;
}
