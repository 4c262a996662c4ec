/*
 * Robolectric tests for MainActivity's points: generating rules, rewarded ads, buying the video
 * and opening the lounge. RewardedAd.load posts its result to the main looper, so tests call
 * idle() to deliver a pending load and check what a tap does before and after it arrives. One test
 * restarts the activity to see which counter survives.
 */
package com.veldavik.sigmagrindset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        // One-second media with no preparation delay lets the looping music player start, which
        // the first test checks.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        MainActivity.points = 0;
        MainActivity.curent_chad_score = 0;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsPointsAndPlaysLoopingMusic() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("SIGMA POINTS: 0", text(activity, R.id.textSigmaPoints));
        assertEquals("GET 625 POINTS", text(activity, R.id.button_get_points));
        assertTrue(activity.player.isPlaying());
        assertTrue(activity.player.isLooping());
    }

    @Test
    public void generateShowsARuleAndAddsTwoPoints() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.button).performClick();
        assertTrue(text(activity, R.id.text).toUpperCase().startsWith("RULE"));
        activity.findViewById(R.id.button).performClick();
        // Two clicks give 4, so each generated rule adds 2 points.
        assertEquals("SIGMA POINTS: 4", text(activity, R.id.textSigmaPoints));
    }

    @Test
    public void rewardedAdPaysAndTheNextOneLoads() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // setupActivity runs the main looper after launch, so the first load has already answered
        // and this tap pays at once.
        activity.findViewById(R.id.button_get_points).performClick();
        assertEquals("SIGMA POINTS: 625", text(activity, R.id.textSigmaPoints));
        // Delivers the load answer posted after the first ad was shown, so a second ad is ready:
        // 625 + 625 = 1250.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.button_get_points).performClick();
        assertEquals(1250, MainActivity.points);
    }

    @Test
    public void tapBeforeTheAdArrivesQueuesItAndItPaysOnce() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.button_get_points).performClick();
        // The second tap comes before the next load answer has run, so it only shows the waiting
        // toast and leaves points at 625.
        activity.findViewById(R.id.button_get_points).performClick();
        assertEquals("Hold on a second the points are loading.", ShadowToast.getTextOfLatestToast());
        assertEquals(625, MainActivity.points);
        // Running the looper delivers the load, and the waiting tap is paid then without another
        // click: 1250.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SIGMA POINTS: 1250", text(activity, R.id.textSigmaPoints));
        // A second idle must not pay the queued tap again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1250, MainActivity.points);
    }

    @Test
    public void tapAfterAFailedLoadLoadsAgainAndPays() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be restored after the failing launch.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network RewardedAd.load answers with a failure, and setup runs that
        // answer before the label is read.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals("Network Error", text(activity, R.id.button_get_points));
        shadowOf(connectivity).setActiveNetworkInfo(network);
        // With the network back, a tap after the failure has to start a new load, which idle()
        // then delivers and pays.
        activity.findViewById(R.id.button_get_points).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("SIGMA POINTS: 625", text(activity, R.id.textSigmaPoints));
    }

    @Test
    public void videoCostsThousandPointsAndRaisesChadScore() {
        MainActivity.points = 1000;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // With exactly 1000 points, the purchase empties them, opens VideoActivity and adds 100 to
        // the chad score.
        activity.findViewById(R.id.button_send_quote).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("SIGMA POINTS: 0", text(activity, R.id.textSigmaPoints));
        assertEquals(100, MainActivity.curent_chad_score);
    }

    @Test
    public void videoWithTooFewPointsChangesNothing() {
        MainActivity.points = 999;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.button_send_quote).performClick();
        assertEquals("You need 1000 points to get noticed by a natural formation.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(999, MainActivity.points);
        assertEquals(0, MainActivity.curent_chad_score);
    }

    @Test
    public void loungeButtonStartsLongue() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.button_longue).performClick();
        assertEquals(Longue.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void chadScoreIsKeptAcrossARestartButPointsAreNot() {
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity.curent_chad_score = 350;
        MainActivity.points = 700;
        first.pause().stop().destroy();
        // Zeroing both statics means the 350 seen below can only come from state the first
        // instance kept through pause, stop and destroy; points have no such store and show 0.
        MainActivity.curent_chad_score = 0;
        MainActivity.points = 0;
        MainActivity second = Robolectric.setupActivity(MainActivity.class);
        assertEquals(350, MainActivity.curent_chad_score);
        assertEquals("SIGMA POINTS: 0", text(second, R.id.textSigmaPoints));
    }
}
