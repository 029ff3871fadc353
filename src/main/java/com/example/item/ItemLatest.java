/*
 * Models one video record from the server's JSON and fetches lists of them over HTTP with Volley.
 * loadVideos and loadVideo queue a GET request on a new request queue. The response string goes to
 * decodeVideos or decodeVideo, which read the record array, build one ItemLatest per element and
 * pass the list to the caller's listener. Success and failure use the same callback: on success
 * the list is non-null and the error is null, and on a network or JSON failure the list is null
 * and the error is set. No state is shared between calls.
 */
package com.example.item;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.example.util.Constant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is kept as the raw string read from JSON, including view counts and durations, so
 * callers must parse them before doing arithmetic.
 */
public class ItemLatest {
    private String id;
    private String CategoryId;
    private String CategoryName;
    private String VideoUrl;
    private String VideoId;
    private String VideoName;
    private String Duration;
    private String Description;
    private String ImageUrl;
    private String Type;
    private String ViewCount;

    /**
     * Reads the eleven keys in the order shown. If a key is absent, getString throws, the fields
     * after it stay null and the ones before it keep their values. The exception is only printed,
     * so the constructor still returns an object and callers can receive partly filled items.
     */
    public ItemLatest(JSONObject JSONVideo) {
        try {
            this.id = JSONVideo.getString(Constant.LATEST_ID);
            this.CategoryId = JSONVideo.getString(Constant.LATEST_CATID);
            this.CategoryName = JSONVideo.getString(Constant.LATEST_CAT_NAME);
            this.VideoUrl = JSONVideo.getString(Constant.LATEST_VIDEO_URL);
            this.VideoId = JSONVideo.getString(Constant.LATEST_VIDEO_ID);
            this.VideoName = JSONVideo.getString(Constant.LATEST_VIDEO_NAME);
            this.Duration = JSONVideo.getString(Constant.LATEST_VIDEO_DURATION);
            this.Description = JSONVideo.getString(Constant.LATEST_VIDEO_DESCRIPTION);
            this.ImageUrl = JSONVideo.getString(Constant.LATEST_IMAGE_URL);
            this.Type = JSONVideo.getString(Constant.LATEST_TYPE);
            this.ViewCount = JSONVideo.getString(Constant.LATEST_VIEW);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getId() {
        return id;
    }

    public String getCategoryId() {
        return CategoryId;
    }

    public String getCategoryName() {
        return CategoryName;
    }

    public String getVideoUrl() {
        return VideoUrl;
    }

    public String getVideoId() {
        return VideoId;
    }

    public String getVideoName() {
        return VideoName;
    }

    public String getDuration() {
        return Duration;
    }

    public String getDescription() {
        return Description;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getType() {
        return Type;
    }

    public String getViewCount() {
        return ViewCount;
    }

    /**
     * The id is appended directly after the video_id= query, so an id of 42 requests the query
     * video_id=42. The listener receives a list rather than one item because the response is
     * decoded as an array.
     */
    public static void loadVideo(Context context, String videoId, final onVideoDownloadedListener downloadedListener) {

        // A new RequestQueue is created on every call, so nothing is shared between calls.
        RequestQueue queue = Volley.newRequestQueue(context);
        String url = Constant.CATEGORY_ITEM_SINGLE_URL + videoId;
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        decodeVideo(response, downloadedListener);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // HTTP or network failures give a null list, so listeners must check error
                        // before using videos.
                        downloadedListener.onVideoDownloaded(null, error);
                    }
                });
        queue.add(stringRequest);

    }

    /**
     * Unlike loadVideo, the caller supplies the full URL, for example one of the list endpoints in
     * Constant.
     */
    public static void loadVideos(Context context, String url, final onVideosDownloadedListener downloadedListener) {

        RequestQueue queue = Volley.newRequestQueue(context);
        StringRequest stringRequest = new StringRequest(url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        decodeVideos(response, downloadedListener);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Failure reports zero total items together with the null list.
                        downloadedListener.onVideosDownloaded(null, 0, error);
                    }
                });
        queue.add(stringRequest);

    }

    /**
     * Parses a list response into items and a total count. An empty array yields an empty list and
     * a total of 0. For example, three elements whose num is 120 give a three-item list and
     * totalItems 120.
     */
    private static void decodeVideos(String responseStr, onVideosDownloadedListener videosDownloadedListener) {
        int totalItems = 0;
        try {
            JSONObject response = new JSONObject(responseStr);
            JSONArray jsonArray = response.getJSONArray(Constant.LATEST_ARRAY_NAME);
            List<ItemLatest> videos = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objJson = jsonArray.getJSONObject(i);
                videos.add(new ItemLatest(objJson));
                // every item carries the total count; the last one read wins
                totalItems = Integer.parseInt(objJson.getString("num"));
            }
            // The listener is called only after the whole array has been read, so it never sees a
            // partial list from this path.
            videosDownloadedListener.onVideosDownloaded(videos, totalItems, null);
        } catch (JSONException e) {
            e.printStackTrace();
            // Wrapping the JSONException in a VolleyError lets listeners handle parse failures and
            // network failures the same way.
            videosDownloadedListener.onVideosDownloaded(null, 0, new VolleyError(e));
        }
    }

    private static void decodeVideo(String responseStr, onVideoDownloadedListener videoDownloadedListener) {
        try {
            JSONObject response = new JSONObject(responseStr);
            // Reads the same array key as the list endpoints, because CATEGORY_ITEM_ARRAY_NAME and
            // LATEST_ARRAY_NAME hold the same value.
            JSONArray jsonArray = response.getJSONArray(Constant.CATEGORY_ITEM_ARRAY_NAME);
            List<ItemLatest> videos = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject objJson = jsonArray.getJSONObject(i);
                videos.add(new ItemLatest(objJson));
            }
            videoDownloadedListener.onVideoDownloaded(videos, null);
        } catch (JSONException e) {
            e.printStackTrace();
            videoDownloadedListener.onVideoDownloaded(null, new VolleyError(e));
        }
    }

    /**
     * Callback for list loads; totalItems is 0 whenever videos is null.
     */
    public interface onVideosDownloadedListener {
        void onVideosDownloaded(List<ItemLatest> videos, int totalItems, VolleyError error);
    }

    /**
     * Callback for single-video loads; on success videos holds every element of the response
     * array.
     */
    public interface onVideoDownloadedListener {
        void onVideoDownloaded(List<ItemLatest> videos, VolleyError error);
    }

}
