/*
 * Drives the launcher activity under Robolectric and checks the home screen end to end. The screen
 * shows a spinner and an overlay while packs load, then six rows, and rows 4 and 5 carry the VIP
 * mark. A free row opens the detail screen, the locked Puff row first asks to watch a rewarded ad,
 * and returning from a detail screen shows an interstitial. The helpers start the app, wait on
 * background work by idling the main looper, and tap rows by adapter position.
 */
package com.milavia.chatstickers.collection.page.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.milavia.chatstickers.collection.R;
import com.milavia.chatstickers.collection.page.detail.DetailActivity;
import com.milavia.chatstickers.collection.page.setting.SettingActivity;
import com.milavia.chatstickers.collection.page.sticker.StickerPack;
import com.tradplus.ads.open.banner.TPBanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** Starts the manifest's launcher activity as the app's start does. */
    static HomeActivity start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolves the launcher class from the manifest, so the test starts whatever the launch
        // intent names; the cast below fails if that is not HomeActivity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, resume and makes the window visible, so views are laid out
        // on return.
        return (HomeActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Idles the main looper until the condition holds; Glide and the load run on other threads. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of 20 ms, roughly ten seconds, each idling the main looper so tasks
        // posted there, such as TPInterstitial.loadAd's, can run.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Fails the test if the condition still does not hold after the last round.
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startShowsSpinnerWhileLoadingThenSixRows() throws Exception {
        List<Runnable> pending = new ArrayList<>();
        // Background tasks queued through the AsyncTask executor are held in this list, so the
        // loading state can be checked before they run.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        HomeActivity home = start();
        View progress = home.findViewById(R.id.entry_activity_progress);
        View overlay = home.findViewById(R.id.zhezhaoView);
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.VISIBLE, overlay.getVisibility());
        // A clickable overlay keeps taps off the rows while loading.
        assertTrue(overlay.isClickable());
        // TPBanner.loadAd adds a TextView reading "Ad" as its first child.
        TPBanner banner = (TPBanner) ((ViewGroup) home.findViewById(R.id.ad_container)).getChildAt(0);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());

        // Running the held tasks and then idling delivers their results on the main thread.
        pending.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.GONE, overlay.getVisibility());
        String[] names = {"MoMo", "Daisy", "OO", "PuPu", "Puff", "Xixi"};
        assertEquals(6, home.stickerPackList.size());
        assertEquals(6, home.recyclerView.getChildCount());
        for (int i = 0; i < 6; i++) {
            assertEquals(names[i], home.stickerPackList.get(i).name);
            HomeAdapter.ViewHolder1 row = row(home, i);
            assertEquals(names[i], row.tvName.getText().toString());
            // Only Puff and Xixi, positions 4 and 5, show the VIP mark; the others keep its space
            // but hide it.
            assertEquals(i >= 4 ? View.VISIBLE : View.INVISIBLE, row.ivVip.getVisibility());
        }
        waitForRowImages(home);
    }

    /** Waits until Glide has set the image of each of the six rows. */
    static void waitForRowImages(HomeActivity home) throws InterruptedException {
        for (int i = 0; i < 6; i++) {
            HomeAdapter.ViewHolder1 row = row(home, i);
            waitUntil(() -> row.ivPhoto.getDrawable() != null);
        }
    }

    /** Starts the app and waits for its packs. */
    static HomeActivity startLoaded() throws Exception {
        HomeActivity home = start();
        // Waits for the load without holding the executor, unlike the spinner test.
        waitUntil(() -> home.stickerPackList.size() == 6);
        return home;
    }

    static HomeAdapter.ViewHolder1 row(HomeActivity home, int position) {
        // RecyclerView returns null for a position with no bound holder, so rows must be laid out
        // first.
        return (HomeAdapter.ViewHolder1) home.recyclerView.findViewHolderForAdapterPosition(position);
    }

    static void tap(HomeActivity home, int position) {
        row(home, position).ivPhoto.performClick();
    }

    /** Answers the "Watch AD to get?" dialog that a tap on Puff opens. */
    static AlertDialog answerUnlock(HomeActivity home, int button) {
        tap(home, 4);
        // Taking the latest dialog assumes the tap on position 4 has just opened it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Watch AD to get?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(button).performClick();
        // Idling lets work posted by the button handler run before the caller checks results.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void lockedPackOpensAfterRewardedAd() throws Exception {
        HomeActivity home = startLoaded();
        // Declining closes the dialog and starts no activity.
        assertFalse(answerUnlock(home, DialogInterface.BUTTON_NEGATIVE).isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        // Accepting plays the rewarded ad: TPReward calls onAdReward before onAdClosed, after
        // which the test expects Puff's detail intent with its extras.
        answerUnlock(home, DialogInterface.BUTTON_POSITIVE);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Puff", detail.getStringExtra("name"));
        assertEquals("A Versatile Dog", detail.getStringExtra("subName"));
        assertEquals(R.drawable.big_puff, detail.getIntExtra("bg", 0));
        assertEquals("puff", ((StickerPack) detail.getParcelableExtra("sticker_pack")).identifier);
        // Checks that the first line logged under LOG_TAG begins with this text.
        assertTrue(ShadowLog.getLogsForTag("LOG_TAG").get(0).msg.startsWith("Event failed to be sent"));

        // The played ad is used up, so an accept right away is refused with a toast and starts
        // nothing.
        answerUnlock(home, DialogInterface.BUTTON_POSITIVE);
        assertEquals("ad is not ready, plz try again", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        // After the looper has idled, a later accept opens the screen again.
        answerUnlock(home, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Puff", shadowOf(home).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void freePackOpensDetailScreen() throws Exception {
        HomeActivity home = startLoaded();
        tap(home, 2);
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Builds the detail screen from the intent the tap sent, as the system would.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        assertEquals(R.drawable.big_oo, shadowOf(((ImageView) detail.findViewById(R.id.ivBg)).getDrawable()).getCreatedFromResId());
        assertEquals("OO", ((TextView) detail.findViewById(R.id.tvName)).getText().toString());
        assertEquals("Little Pearl", ((TextView) detail.findViewById(R.id.tvSubName)).getText().toString());
        ViewGroup stickers = detail.findViewById(R.id.stickerList);
        // DetailActivity appends one view per sticker after the children the layout already has,
        // so the test expects six and waits for Glide on the last three.
        assertEquals(3 + 3, stickers.getChildCount());
        for (int i = 3; i < 6; i++) {
            ImageView sticker = (ImageView) stickers.getChildAt(i);
            waitUntil(() -> sticker.getDrawable() != null);
        }
    }

    @Test
    public void returnFromDetailShowsInterstitialAndReportsRevenue() throws Exception {
        HomeActivity home = startLoaded();
        tap(home, 0);
        // A free row is started for a result, which is what lets its return trigger the
        // interstitial.
        ShadowActivity.IntentForResult detail = shadowOf(home).getNextStartedActivityForResult();
        assertEquals("MoMo", detail.intent.getStringExtra("name"));
        assertTrue(home.tpInterstitial.isReady());
        // A cancelled result is enough; showAd clears the ready flag, so isReady turns false once
        // the ad is played.
        shadowOf(home).receiveResult(detail.intent, Activity.RESULT_CANCELED, null);
        assertFalse(home.tpInterstitial.isReady());
        // The revenue log joins revenue and currency code with spaces, so 0.01 and USD appear as "
        // 0.01 USD".
        assertTrue(ShadowLog.getLogsForTag("AppsFlyerAdRevenue").get(0).msg.contains(" 0.01 USD"));
    }

    @Test
    public void settingButtonOpensSettingScreen() throws Exception {
        HomeActivity home = start();
        // The title's right button opens the settings screen.
        home.findViewById(R.id.btnRight).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        // Depends on the app's versionName being 1.0.
        assertEquals("Version 1.0", ((TextView) setting.findViewById(R.id.tvVersion)).getText().toString());
    }
}
