/*
 * Launches VideoActivity and checks, through Robolectric's VideoView shadow, that the view was
 * started on the raw clip's android.resource URI.
 */
package com.veldavik.sigmagrindset;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Test
    public void startedItPlaysItsClip() {
        VideoActivity activity = Robolectric.setupActivity(VideoActivity.class);
        assertEquals(ShadowVideoView.START, shadowOf(activity.videoView).getCurrentVideoState());
        // The package name is spelled out, so renaming the application package breaks this check.
        assertEquals("android.resource://com.veldavik.sigmagrindset/" + R.raw.video,
                shadowOf(activity.videoView).getVideoURIString());
    }
}
