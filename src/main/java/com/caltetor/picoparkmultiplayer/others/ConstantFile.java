/*
 * Holds the package's shared text and number values as public static fields, with no methods, so
 * every use reads or writes a field directly by class name. The values fall into groups: settings
 * keys, names for guide, more-apps and wallpaper entries, tag strings, ad settings and ad network
 * names. Most settings come as a Constant_ and string_ pair of key names. The fields are not
 * final, so a write anywhere changes the value that every later reader sees.
 */
package com.caltetor.picoparkmultiplayer.others;

public class ConstantFile {

    /**
     * In each pair the string_ text is the Constant_ text with "str" put in front, as
     * Active_PackageName becomes strActive_PackageName; a new setting added in the same form keeps
     * both names matched.
     */
    public static String Constant_livePackageName = "Active_PackageName";
    public static String string_livePackageName = "strActive_PackageName";

    public static String Constant_help_toast = "Show_help_toast";
    public static String string_help_toast = "strShow_help_toast";

    public static String Constant_suspendApp = "App_suspended";
    public static String string_suspendApp = "strApp_suspended";

    public static String Constant_newAppPackage = "NewApp_package";
    public static String string_newAppPackage = "strNewApp_package";

    public static String Constant_newAppTitle = "NewApp_title";
    public static String string_newAppTitle = "strNewApp_title";

    public static String Constant_newAppMessage = "NewApp_message";
    public static String string_newAppMessage = "strNewApp_message";

    public static String shared_pref_file_name = "ProGuideSharedFile";
    /**
     * The five tag values are each a distinct group word followed by "tag", so no two of them are
     * equal.
     */
    public static String tagguide = "guidetag";
    public static String tagspl = "spltag";
    public static String taghouse = "housetag";
    public static String tagwalls = "wallstag";
    public static String tagmore = "moretag";
    public static String DBSqliteWallpaper = "ProGuideDb.sqlite";
    /**
     * Two pairs of int fields, clickNotx with back_clickNotx and clickNot with back_clickNot, all
     * start at 2; they are separate fields, so changing one leaves the other three as they are.
     */
    public static int clickNotx = 2;
    public static int back_clickNotx = 2;

    public static int clickNot = 2;
    public static int back_clickNot = 2;

    /**
     * var_controlArray, var_guideArray, var_rateArray and var_wallpaperArray name whole groups;
     * the other var_ fields name the entries inside them.
     */
    public static String var_controlArray = "Json_Data";
    public static String var_guideArray = "GuideContent";
    /**
     * Guide entries have three text and image slots: the first uses the bare names text and image,
     * and the next two add the digits 2 and 3.
     */
    public static String var_guideText = "text";
    public static String var_guideImage = "image";
    public static String var_guideTitle = "title";
    public static String var_guideText2 = "text2";
    public static String var_guideImage2 = "image2";
    public static String var_guideText3 = "text3";
    public static String var_guideImage3 = "image3";
    public static String var_guideLike = "likes";
    public static String var_guideDisLike = "dislikes";
    /**
     * Some entry names repeat across groups: "icon" is both var_guideIcon and var_rateIcon,
     * "image" both var_guideImage and var_wallpaperImage, and "name" both var_rateName and
     * var_wallpaperName. Only the group they sit under keeps them apart.
     */
    public static String var_guideIcon = "icon";


    public static String var_rateArray = "MoreApps";
    public static String var_rateName = "name";
    public static String var_ratepackage = "package";
    public static String var_rateStars = "stars";
    public static String var_rateIcon = "icon";



    /**
     * Flag values such as Edit_Me.animation_snow use the same text "yes"; a String comparison with
     * equals is case sensitive, so "Yes" would not match.
     */
    public static String trueValue = "yes";

    public static String var_wallpaperArray = "wallpapers";
    public static String var_wallpaperName = "name";
    public static String var_wallpaperImage = "image";
    public static String var_wallpaperId = "id";


    //////////////////////////////////Ads-Config////////////////////////////////////
    public static String Constant_active_AdsNetwork = "Active_Ad_network";
    public static String string_active_AdsNetwork = "strActive_Ad_network";

    public static String Constant_adsCounter = "ClicksTo_showAd";
    public static String string_adsCounter = "strClicksTo_showAd";

    public static String Constant_adsCounterOnBack = "OnBack_ClicksTo_showAd";
    public static String string_adsCounterOnBack = "strOnBack_ClicksTo_showAd";

    public static String Constant_admob_banner_id = "Admob_banner";
    public static String string_admob_banner_id = "strAdmob_banner";

    public static String Constant_admob_interstitial_id = "Admob_interstitial";
    public static String string_admob_interstitial_id = "strAdmob_interstitial";

    public static String Constant_unity_id = "Unity_id";
    public static String string_unity_id = "strUnity_id";

    public static String Constant_unity_inter_placement = "Unity_interstitial_Placement";
    public static String string_unity_inter_placement = "strUnity_interstitial_Placement";

    public static String Constant_unity_banner_placement = "Unity_banner_Placement";
    public static String string_unity_banner_placement = "strUnity_banner_Placement";

    public static String Constant_startapp_id = "Startapp_id";
    public static String string_startapp_id = "strStartapp_id";

    public static String Constant_appodeal_id = "Appodeal_id";
    public static String string_appodeal_id = "strAppodeal_id";

    /////////////ADS] MOPUB ------------------------------------------------------------------------------
    public static String Constant_mopub_banner_id = "Mopub_banner";
    /**
     * The MoPub group repeats the banner and interstitial id pattern of the Admob keys and adds a
     * rectangle id pair.
     */
    public static String string_mopub_banner_id = "strMopub_banner";

    public static String Constant_mopub_interstitial_id = "Mopub_interstitial";
    public static String string_mopub_interstitial_id = "strMopub_interstitial";

    public static String Constant_mopub_rectangle_id = "Mopub_rectangle";
    public static String string_mopub_rectangle_id = "strMopub_rectangle";



    public static String Constant_AdFormat__activity1 = "Ad_format_fi_activity_1";
    public static String string_AdFormat__activity1 = "strAd_format_fi_activity_1";

    public static String Constant_AdFormat__detail1 = "Ad_format_fi_detail_1";
    public static String string_AdFormat__detail1 = "strAd_format_fi_detail_1";

    public static String Constant_AdFormat__detail2 = "Ad_format_fi_detail_2";
    public static String string_AdFormat__detail2 = "strAd_format_fi_detail_2";

    public static String Constant_AdFormat__detail3 = "Ad_format_fi_detail_3";
    public static String string_AdFormat__detail3 = "strAd_format_fi_detail_3";

    /**
     * The four interstitial keys carry their slot number inside the text, Ad__1__ through Ad__4__;
     * a fifth slot would need a new pair in the same form.
     */
    public static String Constant_Ad__1 = "Ad__1__Interstitial";
    public static String string_Ad__1 = "strAd__1__Interstitial";

    public static String Constant_Ad__2 = "Ad__2__Interstitial";
    public static String string_Ad__2 = "strAd__2__Interstitial";

    public static String Constant_Ad__3 = "Ad__3__Interstitial";
    public static String string_Ad__3 = "strAd__3__Interstitial";

    public static String Constant_Ad__4 = "Ad__4__Interstitial";
    public static String string_Ad__4 = "strAd__4__Interstitial";

    /**
     * The X banner, native and rectangle keys carry no number, unlike the interstitial slots
     * above.
     */
    public static String Constant_Ad__xBanner = "Ad__X__Banner";
    public static String string_Ad__xBanner = "strAd__X__Banner";

    public static String Constant_Ad__xNative = "Ad__X__Native";
    public static String string_Ad__xNative = "strAd__X__Native";

    public static String Constant_Ad__xRectangle = "Ad__X__Rectangle";
    public static String string_Ad__xRectangle = "strAd__X__Rectangle";

    public static String Constant_admob__250 = "Admob_250";
    public static String string_admob__250 = "strAdmob_250";

    public static String Constant_admob_native = "Admob_native";
    public static String string_admob_native = "strAdmob_native";

    /**
     * These are lowercase words, while the related keys above spell Rectangle and Native with
     * capitals, so the two sets are not equal by value.
     */
    public static String ad_format_rectangle = "rectangle";
    public static String ad_format_native = "native";


    public static String Constant_enableBackgroundAds = "Enable_backgroundAds";
    public static String string_enableBackgroundAds = "strEnable_backgroundAds";

    public static String Constant_testmode_unity = "Test_mode_unity";
    public static String string_testmode_unity = "strTest_mode_unity";

    public static String Constant_testmode_appodeal = "Test_mode_appodeal";
    public static String string_testmode_appodeal = "strTest_mode_appodeal";

    public static String Constant_debugmode_fan = "Debug_mode_facebook";
    public static String string_debugmode_fan = "strDebug_mode_facebook";

    public static String Constant_gdprActivate = "Gdpr_activate";
    public static String string_gdprActivate = "strGdpr_activate";

    public static String Constant_gdprId = "Gdpr_id";
    public static String string_gdprId = "strGdpr_id";

    public static String Constant_cpaActivate = "Cpa_activate";
    public static String string_cpaActivate = "strCpa_activate";

    public static String Constant_cpaImage = "Cpa_image";
    public static String string_cpaImage = "strCpa_image";

    public static String Constant_cpaText = "Cpa_text";
    public static String string_cpaText = "strCpa_text";

    public static String Constant_cpaUrl = "Cpa_url";
    public static String string_cpaUrl = "strCpa_url";


    /**
     * The six network names are distinct lowercase words, so a given string equals at most one of
     * them; the house entry is just "house".
     */
    public static String adAdmob = "admob";
    public static String adUnity = "unity";
    public static String adStartapp = "startapp";
    public static String adAppodeal = "appodeal";
    public static String adMopub = "mopub";
    public static String adHouseAds = "house";

    public static String Constant_json_check = "Json_Checker";
    public static String string_json_check = "strJson_Checker";


}
