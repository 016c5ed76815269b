package com.caltetor.picoparkmultiplayer.others;

import android.os.Environment;

/**
 * Timers are in milliseconds: 1000 * 8 = 8000 and 1000 * 60 * 60 = 3,600,000, one hour.
 * house_ads_loading has no 1000 factor. Wallpapers_SavedPath is fixed once, when this class loads.
 */
public class Edit_Me {

    // edit this links with your configuration file
    public static String file_Link = "https://host.example/files/config.json";

    // Privacy and Policy
    public static String GdprPolicy = "";

    //house ads loading timer
    public static int house_ads_loading = 10;

    //Snow animation
    public static String animation_snow = "yes";

    //Menu screen loading timer
    public static int menu_screen_loading = 1000 * 8;

    //Loading timer for native ads activity
    public static int native_Activity_Timer = 1000 * 6;

    //Timer for background ads
    public static int backgroundAdsTimer = 1000 * 60 * 60;

    //HDWallpapers Folder
    public static String Wallpapers_SavedPath = Environment.getExternalStorageDirectory().toString() + "/MyCodeApp//HDWallPapers/";

}
