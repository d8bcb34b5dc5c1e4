/*
 * Hosts the navigation graph under a toolbar and wires ad, update, menu and audio behavior around
 * it. onCreate sets the layout, runs the ad setup when ads are enabled, applies the saved volume
 * for the current audio output and starts an update check. It then listens for destination
 * changes, which retitle the screen and, on the settings and store screens, try to show an
 * interstitial. A headset-plug receiver is registered between onStart and onStop and reapplies the
 * volume on each event. currentFragmentId is shared between the navigation listener and the back
 * key, which uses it to tell whether the user is on the home screen.
 */
package com.tordara.kidstudies.books.math.numbers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.tordara.kidstudies.books.math.numbers.util.MenuActions;
import com.appsnest.kidstudies.books.math.numbers.R;

import e.c.d.f0;
import e.c.d.g0;
import e.c.d.p1.r;
import e.c.d.z;
import timber.log.Timber;

public class MainActivity extends AppCompatActivity  {
    private NavController navController;
    private String logTag = MainActivity.class.getSimpleName();
    /**
     * Kept so onDestroy can pass the same banner object to f0.b. It stays null unless loadBanner
     * ran, and loadBanner only runs when ads are enabled.
     */
    private g0 bannerView;
    /**
     * Starts at home and is overwritten by updateTitleForDestination; onBackPressed reads it.
     */
    private int currentFragmentId = R.id.HomeFragment;
    /**
     * Static, so it is shared by every instance. The static block below fills it once, before any
     * onStart can register the receiver with it.
     */
    private static IntentFilter receiverFilter = new IntentFilter();

    /**
     * Active only between onStart and onStop, so plug events change the volume only while the
     * activity is visible.
     */
    private BroadcastReceiver headsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(android.content.Context context, Intent intent) {
            // Compares case-insensitively against the same action the filter registers, then
            // reapplies the stored level for the new output.
            if (intent.getAction().equalsIgnoreCase("android.intent.action.HEADSET_PLUG")) {
                updateHeadsetVolume();
            }
        }
    };

    static {
        receiverFilter.addAction("android.intent.action.HEADSET_PLUG");
    }


    /**
     * The whole setup is skipped when adsEnabled is false, which leaves bannerView null. Otherwise
     * f0.j runs before f0.c, and the banner, interstitial and rewarded listeners are set up after
     * both.
     */
    private void initAds() {
        if (SingletonApplication.adsEnabled) {
            // Set before the iron source SDK init
            f0.j("AppLovin_AgeRestrictedUser", "true");

            // Iron source
            String appKey = getString(R.string.ironSourceAppKey);
            if (appKey == null) {
                appKey = "YOUR_IRONSOURCE_APP_KEY";
            }
            f0.c(this, appKey, f0.a.INTERSTITIAL, f0.a.REWARDED_VIDEO, f0.a.BANNER);

            // Banner
            loadBanner();

            // Interstitial
            loadInterstitial();

            initRewardedVideo();

            e.c.d.l1.a.h(this);
        }

    }

    /**
     * Records the destination before setting the title, so onBackPressed sees the current screen.
     * Unknown ids keep the old title but still update currentFragmentId.
     */
    private void updateTitleForDestination(int fragmentId) {
        currentFragmentId = fragmentId;

        switch (fragmentId) {
            case R.id.HomeFragment:
                setScreenTitle(getString(R.string.fragment_label_home));
                break;
            case R.id.IndexPageFragment:
                setScreenTitle(getString(R.string.fragment_label_index_page));
                break;
            case R.id.SlideScreenFragment:
                setScreenTitle(getString(R.string.fragment_label_reading));
                break;
            case R.id.SettingsFragment:
                setScreenTitle(getString(R.string.fragment_label_settings));
                // Entering settings or the store screen also attempts an interstitial, subject to
                // the checks in showInterstitialIfReady.
                showInterstitialIfReady();
                break;
            case R.id.PlayStoreFragment:
                setScreenTitle(getString(R.string.fragment_label_playStore));
                showInterstitialIfReady();
                break;
            default:
                break;

        }

    }

    // --------- Iron Source -----------
    private void loadBanner() {
        // Looked up in the activity layout, so this must run after setContentView, as it does
        // through onCreate.
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        g0 bannerSmart = f0.a(this, z.f);
        bannerView = bannerSmart;
        // Inserted at index 0, so it is drawn beneath any other children of the container. It
        // fills the container's width and takes its own height.
        bannerContainer.addView(bannerSmart, 0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        bannerSmart.setBannerListener(new e.c.d.p1.a() {
            @Override
            public void p() {
                Timber.d("IronSource - [Banner].......onBannerAdLoaded -> successfully loaded");
            }

            @Override
            public void c(e.c.d.m1.c_2 ironSourceError) {
                // runOnUiThread makes the view change happen on the main thread, whichever thread
                // delivers this callback. Removing the views frees the space the banner occupied.
                runOnUiThread(() -> {
                    bannerContainer.removeAllViews();
                    Timber.d("IronSource - [Banner].......onBannerAdLoadFailed -> error:" + ironSourceError.b());
                });
            }

            @Override
            public void o() {
                Timber.d("IronSource - [Banner].......onBannerAdClicked");
            }

            @Override
            public void k() {
                Timber.d("IronSource - [Banner].......onBannerAdLeftApplication");
            }
        });
        // The listener is attached before this call, so results that follow from it can reach the
        // listener.
        f0.e(bannerSmart);
    }

    private void setScreenTitle(String title) {
        this.setTitle(title);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // keep screen on (always on)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must precede every findViewById below and the lookups in initAds and loadBanner.
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Runs before the navigation listener is added, so the interstitial listener is registered
        // before any destination change can call showInterstitialIfReady.
        initAds();
        // Applies the stored speaker or headphone level immediately rather than waiting for a plug
        // event.
        updateHeadsetVolume();

        checkForUpdate();


        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Every reported destination passes through updateTitleForDestination, which keeps
        // currentFragmentId and the toolbar title in step.
        navController.addOnDestinationChangedListener((controller, destination, arguments) -> {
            int destID = destination.getId();
            updateTitleForDestination(destID);
        });
    }

    private void checkForUpdate() {
        // showUpdateDialog is called with this activity as its context only when both conditions
        // on appUpdateInfo hold.
        e.b.a.b.a.a.c_2.a(this).a().b(appUpdateInfo -> {
            // Prompt the user when the update check reports a new version
            if (appUpdateInfo.q() == 2
                    && appUpdateInfo.n(1)) {
                showUpdateDialog(MainActivity.this);
            }
        });
    }

     /**
      * Registers the interstitial listener and then calls f0.f. Because the closed callback calls
      * this method again, each close sets a fresh listener and runs f0.f once more.
      */
     private void loadInterstitial() {
         f0.i(new e.c.d.p1.k() {
             @Override
             public void h() {
                 Timber.d("IronSource - [Interstitial].......onInterstitialAdOpened");
             }

             @Override
             public void d() {
                 Timber.d("IronSource - [Interstitial].......onInterstitialAdClosed");

                 // Load the next interstitial once this one is closed
                 loadInterstitial();
             }

             @Override
             public void l() {
                 Timber.d("IronSource - [Interstitial].......onInterstitialAdShowSucceeded");
             }

             @Override
             public void onInterstitialAdClicked() {
                 Timber.d("IronSource - [Interstitial].......onInterstitialAdClicked");
             }

             @Override
             public void g() {
                 Timber.d("IronSource - [Interstitial].......onInterstitialAdReady");
             }

             @Override
             public void a(e.c.d.m1.c_2 ironSourceError) {
                 Timber.d("IronSource - [Interstitial].......onInterstitialAdLoadFailed -> error: " + ironSourceError.b());
             }

             @Override
             public void b(e.c.d.m1.c_2 ironSourceError) {
                 Timber.d("IronSource - [Interstitial].......onInterstitialAdShowFailed -> error: " + ironSourceError.b());
             }
         });
        f0.f();
    }

    private void initRewardedVideo() {
        // Every rewarded-video callback here only logs; this activity neither grants a reward nor
        // reacts to availability.
        f0.k(new r() {
            @Override
            public void i(boolean isAvailable) {
                Timber.d("IronSource - [RewardedVideoAd].......onRewardedVideoAvailabilityChanged -> available: " + isAvailable);
            }

            @Override
            public void o(e.c.d.o1.l ironSourcePlacement) {
                Timber.d("IronSource - [RewardedVideoAd].......onRewardedVideoAdRewarded -> placement: " + ironSourcePlacement.c());
            }

            @Override
            public void e() {
                Timber.d("IronSource - [RewardedVideoAd].......onRewardedVideoAdClosed");
            }

            @Override
            public void p(e.c.d.o1.l ironSourcePlacement) {
                Timber.d("IronSource - [RewardedVideoAd].......onRewardedVideoAdClicked -> placement: " + ironSourcePlacement.c());
            }

            @Override
            public void m() {
                Timber.d("IronSource - [RewardedVideoAd].......onRewardedVideoAdStarted");
            }

            @Override
            public void j() {
                Timber.d("IronSource - [RewardedVideoAd].......onRewardedVideoAdEnded");
            }

            @Override
            public void n(e.c.d.m1.c_2 ironSourceError) {
                Timber.d("IronSource - [RewardedVideoAd].......onRewardedVideoAdShowFailed -> error: " + ironSourceError.b());
            }

            @Override
            public void f() {
                Timber.d("IronSource - [RewardedVideoAd].......onRewardedVideoAdOpened");
            }
        });

        f0.l(this, true);
    }

    /**
     * setCancelable(false) stops back presses and outside taps from closing the dialog. Either
     * button closes it, and Update also opens the store listing through an ACTION_VIEW intent.
     */
    private void showUpdateDialog(final Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle("New version available!");
        builder.setMessage("Please, update this app to new version to continue...!");
        builder.setPositiveButton("Update", (dialog, which) -> context.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.appsnest.kidstudies.books.math.numbers"))));
        builder.setNegativeButton("Later", (dialog, which) -> dialog.dismiss());
        builder.show();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    /**
     * Picks one of the two stored levels based on the wired-headset state and writes it to the
     * music stream; FLAG_PLAY_SOUND plays the system feedback tone. Unset levels fall back to the
     * defaults in SettingsPrefs: the full stream maximum for the speaker and half of it for
     * headphones.
     */
    public void updateHeadsetVolume() {
        AudioManager am = (AudioManager) getSystemService(android.content.Context.AUDIO_SERVICE);

        if (am.isWiredHeadsetOn()) {
            Log.e(logTag, "isWiredHeadsetOn: ON");
            int headphoneVolume = SettingsPrefs.getHeadphoneVolume(this);
            am.setStreamVolume(AudioManager.STREAM_MUSIC, headphoneVolume,
                    AudioManager.FLAG_PLAY_SOUND);
        } else {
            Log.e(logTag, "isWiredHeadsetOn: OFF");
            int speakerVolume = SettingsPrefs.getSpeakerVolume(this);
            am.setStreamVolume(AudioManager.STREAM_MUSIC, speakerVolume,
                    AudioManager.FLAG_PLAY_SOUND);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();

        switch (id) {
            case R.id.action_info:
                MenuActions.showAppInfo(this);
                return true;
            case R.id.action_share:
                MenuActions.shareApp(this);
                return true;
            case R.id.action_rate_us:
                MenuActions.rateApp(this);
                return true;
            case R.id.action_play_store:
                Navigation.findNavController(this, R.id.nav_host_fragment)
                        .navigate(R.id.action_HomeFragment_to_PlayStoreFragment);
                return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Shows an interstitial only when both flags allow it and f0.d() returns true; otherwise
     * nothing happens, so any caller can try at any time.
     */
    public void showInterstitialIfReady() {
        if (SingletonApplication.adsEnabled && AdFlags.interstitialEnabled) {
            if (f0.d()) {
                f0.m();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Only a back press from the home screen attempts an interstitial, and it does so before
        // the default back handling runs.
        if (currentFragmentId == R.id.HomeFragment) {
            showInterstitialIfReady();
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // f0.h on resume is paired with f0.g on pause, which runs before super.onPause, so these
        // calls follow the activity's visible lifetime.
        f0.h(this);
    }


    @Override
    protected void onPause() {
        f0.g(this);
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A failed registration is only logged. Later plug events then go unnoticed, and the
        // volume keeps whatever was last applied.
        try {
            if (headsetReceiver != null) {
                registerReceiver(headsetReceiver, receiverFilter);
            }
        } catch (Exception e) {
            Timber.d("onStart() -> Exception: e" + e.toString());
        }
    }

    @Override
    protected void onStop() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, for example after a failed registration in onStart; the catch keeps onStop
        // from crashing in that case.
        try {
            if (headsetReceiver != null) {
                unregisterReceiver(headsetReceiver);
            }
        } catch (Exception e) {
            Timber.d("onStop() -> Exception: e" + e.toString());
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // f0.b is called only when both flags are set and a banner was actually created.
        if (SingletonApplication.adsEnabled && AdFlags.bannerEnabled) {
            if (bannerView != null) {
                f0.b(bannerView);
                Timber.d("BannerAds -> onDestroy");
            }

        }

        super.onDestroy();
    }

}
