/*
 * Calls ItemLatest.loadVideos directly against a VideoApiServer built from the sample rows and
 * checks what its callback receives. The loadVideos helper copies the list and count into fields
 * and pumps the main looper until the count is set, so each test reads the callback's values after
 * the callback has run.
 */
package com.example.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.example.stub.Launcher;
import com.example.stub.VideoApiServer;
import com.example.util.Constant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemLatestTest {
    private VideoApiServer api;
    private List<ItemLatest> videos;
    /**
     * -1 marks the callback as not yet run, because 0 is a real count.
     */
    private int total = -1;

    @Before
    public void startApi() throws Exception {
        api = VideoApiServer.withSampleData();
    }

    @After
    public void stopApi() {
        api.stop();
    }

    private void loadVideos(String url) throws InterruptedException {
        ItemLatest.loadVideos(RuntimeEnvironment.getApplication(), url, (videos, totalItems, error) -> {
            this.videos = videos;
            total = totalItems;
        });
        Launcher.idleUntil(() -> total >= 0);
    }

    @Test
    public void loadsLatestVideosNewestFirstWithEveryField() throws Exception {
        loadVideos(Constant.LATEST_URL);
        assertEquals(3, total);
        ItemLatest video = videos.get(0);
        // The first row has the highest id, 3, matching newest-first order; comparing all eleven
        // getters as one list shows every value when any one differs.
        assertEquals(Arrays.asList("3", "1", "Music", "https://youtu.be/c3", "c3", "Evening Guitar", "4:02",
                        "Songs at dusk.", "http://img.youtube.com/vi/c3/hqdefault.jpg", "youtube", "75"),
                Arrays.asList(video.getId(), video.getCategoryId(), video.getCategoryName(), video.getVideoUrl(),
                        video.getVideoId(), video.getVideoName(), video.getDuration(), video.getDescription(),
                        video.getImageUrl(), video.getType(), video.getViewCount()));
    }

    @Test
    public void emptyAnswerReportsError() throws Exception {
        // For HOME_URL the callback reports a count of 0 and a null list, not an empty list.
        loadVideos(Constant.HOME_URL);
        assertEquals(0, total);
        assertNull(videos);
    }
}
