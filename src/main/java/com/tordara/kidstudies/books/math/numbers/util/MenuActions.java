/*
 * Stateless static helpers used by the options menu and the store screen: one shows a dialog with
 * the installed package's versionName, the other two start intents carrying the store address, as
 * shared text or as a page to open.
 */
package com.tordara.kidstudies.books.math.numbers.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.appsnest.kidstudies.books.math.numbers.R;

/**
 * The options menu's actions: app info, share and rate, the last two through the store page.
 */
public class MenuActions {

    private static final String STORE_URL =
            "https://play.google.com/store/apps/details?id=com.appsnest.kidstudies.books.math.numbers";

    public static void showAppInfo(Activity activity) {
        String version;
        try {
            version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails the dialog still shows, reading "Version ?".
            version = "?";
        }
        new AlertDialog.Builder(activity)
                .setTitle(R.string.app_name)
                .setMessage("Version " + version)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void shareApp(Activity activity) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The text is share_text, a space, then the address, so it always ends with the address,
        // which NavigationTest checks.
        send.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_text) + " " + STORE_URL);
        activity.startActivity(Intent.createChooser(send, activity.getString(R.string.menu_share)));
    }

    public static void rateApp(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL)));
    }
}
