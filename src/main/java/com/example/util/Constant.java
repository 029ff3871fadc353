/*
 * Holds the app's shared string constants: the API endpoint URLs, the JSON keys read from
 * responses, and a few non-final static fields that act as app-wide mutable values. Each endpoint
 * is built from the server root, the api/ folder, the PHP file and a query string, so changing
 * SERVER_URL or ApiFile moves all of them at once.
 */
package com.example.util;

import java.io.Serializable;

public class Constant implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Private, so it is used only inside the URL constants below.
     */
    private static final String ApiFile = "zombie_smt.php";

    public static final String FEEDBACK_EMAIL = "feedback@mail.example";
    /**
     * Joined as FRONT, then a video id, then BACK, these give a path of the form
     * vi/<id>/hqdefault.jpg.
     */
    public static final String YOUTUBE_IMAGE_FRONT = "http://img.youtube.com/vi/";
    public static final String YOUTUBE_IMAGE_BACK = "/hqdefault.jpg";
    /**
     * Not final, so any class can reassign it and every reader sees the change; nothing here sets
     * it, so it starts as null.
     */
    public static String LATEST_IDD;


    public static final String SERVER_URL = "http://video-api.example/";
    public static final String HOME_URL = SERVER_URL + "api/" + ApiFile + "?" + "home";
    public static final String CATEGORY_URL = SERVER_URL + "api/" + ApiFile + "?" + "cat_list";
    /**
     * Ends with '=' so that an id can be appended: category 7 gives the query cat_id=7.
     */
    public static final String CATEGORY_ITEM_URL = SERVER_URL + "api/" + ApiFile + "?" + "cat_id=";
    public static final String LATEST_URL = SERVER_URL + "api/" + ApiFile + "?" + "latest";
    public static final String MOST_URL = SERVER_URL + "api/" + ApiFile + "?" + "most_viewed";
    /**
     * ItemLatest.loadVideo appends the video id directly after this prefix.
     */
    public static final String CATEGORY_ITEM_SINGLE_URL = SERVER_URL + "api/" + ApiFile + "?" + "video_id=";
    public static final String SEARCH_URL = SERVER_URL + "api/" + ApiFile + "?" + "search=";

    /**
     * Lists, categories, single items and app info all read their array from the same key.
     */
    public static final String LATEST_ARRAY_NAME = "HD_VIDEO";
    public static final String LATEST_ID = "id";
    public static final String LATEST_VIDEO_ID = "video_id";
    public static final String LATEST_IMAGE_URL = "video_thumbnail_b";
    /**
     * Holds the same key as LATEST_IMAGE_URL, so both constants read one thumbnail field.
     */
    public static final String LATEST_IMAGEB_URL = "video_thumbnail_b";
    public static final String LATEST_VIDEO_NAME = "video_title";
    public static final String LATEST_VIDEO_DURATION = "video_duration";
    public static final String LATEST_CATID = "cat_id";
    public static final String LATEST_VIDEO_URL = "video_url";
    public static final String LATEST_VIDEO_DESCRIPTION = "video_description";
    public static final String LATEST_CAT_NAME = "category_name";
    public static final String LATEST_TYPE = "video_type";
    public static final String LATEST_VIEW = "total_views";

    public static final String CATEGORY_ARRAY_NAME = "HD_VIDEO";
    public static final String CATEGORY_ITEM_ARRAY_NAME = "HD_VIDEO";
    public static final String CATEGORY_CID = "cid";
    /**
     * A non-final int with no initializer, so it reads 0 until some code assigns it.
     */
    public static  int CATEGORY_ID;
    public static final String CATEGORY_NAME = "category_name";
    public static String CATEGORY_TITLE;
    public static final String CATEGORY_IMAGE = "category_image_thumb";

    public static final String APP_Array = "HD_VIDEO";
    public static final String APP_NAME = "app_name";
    public static final String APP_VERSION = "app_version";
    public static final String APP_AUTHOR = "app_author";
    public static final String APP_CONTACT = "app_contact";
    public static final String APP_WEBSITE = "app_website";
    public static final String APP_IMAGE = "app_logo";
    public static final String APP_DESC = "app_description";
    public static final String APP_EMAIL = "app_email";
    public static final String APP_DEVELOP = "app_developed_by";
    public static final String APP_PRIVACY = "app_privacy_policy";
    

}
