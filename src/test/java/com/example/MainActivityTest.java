/*
 * Drives MainActivity under Robolectric against a VideoApiServer built from stubs/videos.json,
 * started before each test and stopped after it. Each test launches the app's launch activity
 * through Launcher and pumps the main looper until the list has its three sample rows. It then
 * checks the order of names, the dialog a tap opens, or the toast when a load fails.
 */
package com.example;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.example.stub.Launcher;
import com.example.stub.VideoApiServer;
import com.example.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private VideoApiServer api;

    @Before
    public void startApi() throws Exception {
        api = VideoApiServer.withSampleData();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    private static ListView loadedList() throws Exception {
        Activity activity = Launcher.launch();
        assertEquals(MainActivity.class, activity.getClass());
        ListView list = Launcher.list(activity);
        // idleUntil returns without failing after ten seconds, so a load that never finishes shows
        // up as a failed assertion afterwards.
        Launcher.idleUntil(() -> list.getCount() == 3);
        return list;
    }

    @Test
    public void listsLatestVideoNamesNewestFirst() throws Exception {
        ListView list = loadedList();
        assertEquals(Arrays.asList("Evening Guitar", "Mountain Trail", "Morning Piano"), Arrays.asList(
                list.getItemAtPosition(0), list.getItemAtPosition(1), list.getItemAtPosition(2)));
    }

    @Test
    public void tapOnRowShowsThatVideo() throws Exception {
        // Row 1 is Mountain Trail, whose sample id is 2.
        loadedList().performItemClick(null, 1, 1);
        Launcher.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("2", Constant.LATEST_IDD);
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Mountain Trail", dialog.getTitle().toString());
        assertEquals("Up the ridge.", dialog.getMessage().toString());
    }

    @Test
    public void showsMessageWhenEitherLoadFails() throws Exception {
        ListView list = loadedList();
        // With the server stopped, the tap's single-video request fails; the relaunch below
        // repeats this for the list load.
        api.stop();
        list.performItemClick(null, 0, 0);
        Launcher.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load videos", ShadowToast.getTextOfLatestToast());
        // Clearing the toast record makes the next wait see only the relaunch's toast.
        ShadowToast.reset();
        Launcher.launch();
        Launcher.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Could not load videos", ShadowToast.getTextOfLatestToast());
    }
}
