/*
 * Robolectric tests for the Longue screen, which reads MainActivity's static points and
 * curent_chad_score. Each test sets those statics before setupActivity, because the screen shows
 * them once it is set up. It then reads views back through two helpers: one gives the resource an
 * ImageView's drawable came from, the other gives the score label's text.
 */
package com.veldavik.sigmagrindset;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LongueTest {

    @Before
    public void setUp() {
        // Every media source reports a one-second duration with no preparation delay, so
        // MediaPlayers created by the activity can prepare and report isPlaying.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Both counters are static, so they are zeroed here; otherwise a value set by one test
        // would carry into the next.
        MainActivity.points = 0;
        MainActivity.curent_chad_score = 0;
    }

    private static int image(Longue activity, int id) {
        // Robolectric's drawable shadow records the resource id the drawable was loaded from,
        // which lets tests compare it with R.drawable constants.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String score(Longue activity) {
        return ((TextView) activity.findViewById(R.id.text_points)).getText().toString();
    }

    @Test
    public void statusShowsTheHighestThresholdReached() {
        MainActivity.curent_chad_score = 650;
        Longue activity = Robolectric.setupActivity(Longue.class);
        assertEquals("CURRENT CHAD SCORE: 650", score(activity));
        assertEquals(R.drawable.jim, image(activity, R.id.image_face));
        assertEquals(R.drawable.car_five, image(activity, R.id.image_car));
    }

    @Test
    public void statusBelowEveryThresholdKeepsTheLayoutImages() {
        Longue activity = Robolectric.setupActivity(Longue.class);
        assertEquals(R.drawable.face, image(activity, R.id.image_face));
        assertEquals(R.drawable.car_one, image(activity, R.id.image_car));
    }

    @Test
    public void abilityCostsThreeHundredPointsAndPlaysASound() {
        MainActivity.points = 300;
        Longue activity = Robolectric.setupActivity(Longue.class);
        activity.findViewById(R.id.button_ability).performClick();
        assertEquals(0, MainActivity.points);
        assertEquals("CURRENT CHAD SCORE: 50", score(activity));
        // Either sound may play, so the check accepts both players and does not depend on which
        // one is picked.
        assertTrue(activity.honk.isPlaying() || activity.ah.isPlaying());
    }

    @Test
    public void abilityWithTooFewPointsChangesNothing() {
        // One point below the 300 cost, so points, score and both players must stay untouched.
        MainActivity.points = 299;
        Longue activity = Robolectric.setupActivity(Longue.class);
        activity.findViewById(R.id.button_ability).performClick();
        assertEquals(299, MainActivity.points);
        assertEquals("CURRENT CHAD SCORE: 0", score(activity));
        assertFalse(activity.honk.isPlaying() || activity.ah.isPlaying());
    }

    @Test
    public void uploadRuleSaysItIsStillWorkInProgress() {
        Longue activity = Robolectric.setupActivity(Longue.class);
        activity.findViewById(R.id.button_upload_rule).performClick();
        assertEquals("THIS IS STILL WORK IN PROGRESS", ShadowToast.getTextOfLatestToast());
    }
}
