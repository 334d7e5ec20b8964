/*
 * Persists the app's settings, login state and server-supplied configuration in five named
 * SharedPreferences files, which the constructor opens in private mode together with one
 * long-lived Editor per file. Almost every method gets or sets a single key: a setter puts one
 * value on the matching shared Editor and commits it at once, and a getter reads the same file
 * with a fixed fallback that applies whenever the key is absent. Most keys appear as string
 * literals inside the methods. The static key constants are used by saveRemoteConfig,
 * getRemoteConfig, the online-user pair and setResumeAction. saveRemoteConfig and getRemoteConfig
 * copy a RemoteConfigModel field by field into and out of the custom file, and saveOnlineUser and
 * getOnlineUser do the same for OnlineUserModel in the online file.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import com.gogo.premium.R;
import com.purpleplayer.iptv.android.models.DnsModel;
import com.purpleplayer.iptv.android.models.OnlineUserModel;
import com.purpleplayer.iptv.android.models.RemoteConfigModel;
import com.purpleplayer.iptv.android.views.FlowLayout;

import core.util.ChannelReporter;
import app.utils.AppConstants;
import app.utils.CastManager;

import java.util.HashSet;
import java.util.Set;

//This Class contains Preferences for all the app

public class AppPreferences {


    /**
     * Tag for the Log.e calls in setKeyLanguageCode, setTvLayout and setUserSelectedLayout.
     * getSimpleName yields the bare class name without its package.
     */
    private String logTag = AppPreferences.class.getSimpleName();

    //Preferences name's
    //Preference for Default Usage
    private static final String defaultPrefsName = "com.gogo.premium_default";

    //Preference for Online Usage
    private static final String onlinePrefsName = "com.gogo.premium_online";

    //Preference for Settings
    private static final String settingsPrefsName = "com.gogo.premium_settings";

    //Preference for Custom Usage
    private static final String customPrefsName = "com.gogo.premium_custom";

    //Preference for Xstream Login Info
    private static final String xstreamPrefsName = "com.gogo.premium_xstream_info";

    //Preferences keys
    private static final String keyOnlineUserId = "key_online_userid";

    /**
     * Most key values in this block are repeated as string literals inside the accessor methods.
     * Editing a constant's value here therefore changes only the code that uses the constant
     * itself (the online-user pair, saveRemoteConfig, getRemoteConfig and setResumeAction), not
     * the literal-based getters and setters. This key is read and written only in the online file,
     * by getOnlineUser and saveOnlineUser.
     */
    private static final String keyPrivateAccess = "key_private_access";

    /**
     * The same string is used as a literal by setKeyShowLanguageSelection and
     * isKeyShowLanguageSelection in the custom file. It is a separate key from the one ending in
     * new, so the two flags are stored independently.
     */
    private static final String keyShowLanguageSelection = "key_show_language_selection";

    /**
     * Matches the literal that setKeyLanguageCode and getLanguageCode use in the custom file,
     * where an absent value reads back as en.
     */
    private static final String keyLanguageCode = "key_language_code";

    /**
     * Matches the literal used by the smart TV code accessors in the custom file. clearSmartTvCode
     * puts null under it, which removes the key, so getKeySmartTvCode returns its null fallback
     * afterwards.
     */
    private static final String keySmartTvCode = "key_smart_tv_code";

    /**
     * Names the app-type key that getOnlineUser and saveOnlineUser use in the online file.
     * setKeyAppType and getKeyAppType write the same string as a literal, but into the custom
     * file, so the two stored values never overwrite each other.
     */
    private static final String keyAppType = "key_app_type";

    /**
     * Holds the same string as keyAppType, so code using either constant addresses one and the
     * same key within any given file.
     */
    private static final String keyAppTypeAlt = "key_app_type";

    /**
     * Matches the boolean literal that setKeyP2pEnable and isKeyP2pEnable use in the settings
     * file, where an absent value reads as false.
     */
    private static final String keyP2pEnable = "keyp2penable";

    /**
     * Traffic counters are stored as longs in the settings file. The setters replace the total
     * rather than add to it.
     */
    private static final String keyTotalP2pDownload = "KEY_TOTALP2PDOWNLOAD";

    private static final String keyTotalP2pUpload = "KEY_TOTALP2PUPLOAD";

    /**
     * This flag and the three P2P default flags below are independent booleans in the settings
     * file, and each reads as false until set.
     */
    private static final String keyP2pEnableFromServerOnce = "keyp2penablefromserveronce";

    /**
     * Shared with saveRemoteConfig, which stores the server's show_language_selection flag under
     * this key in the custom file. A later saveRemoteConfig overwrites whatever
     * setKeyShowLanguageSelectionNew stored, and a later call of that setter overwrites the server
     * value in turn.
     */
    private static final String keyShowLanguageSelectionNew = "key_show_language_selectionnew";

    private static final String keyP2pSettingDefault = "KEY_P2PSETTING_DEFAULT";

    private static final String keyP2pSettingDefaultFromUser = "KEY_P2PSETTING_DEFAULT_fromuser";

    private static final String keyP2pSettingDefaultFromServer = "KEY_P2PSETTING_DEFAULT_fromServer";

    private static final String keyTotalHttpDownload = "KEY_TOTALHTTPDOWNLOAD";

    /**
     * These code-mode keys live in the custom file. The string keys read back as an empty string
     * when absent, and the user-activate flag reads back as false.
     */
    private static final String ActivateCodeInPref = "ACTIVATE_CODEINPREF";

    private static final String UserActivateCodeInPref = "USERACTIVATE_CODEINPREF";

    private static final String CodeModeCodeInPref = "CODEMODECODEINPREF";

    private static final String CodeModeCodeInPrefReuse = "CODEMODECODEINPREFREUSE";

    private static final String CodeModeCurrentCodeInPref = "CODEMODECURRENTCODEINPREF";

    /**
     * Matches the literal in the settings file that getParentalPassword reads with a null
     * fallback, so null means no password has been stored.
     */
    private static final String parentalControlPassword = "parental_control_password";

    /**
     * One key backs two getters with different fallbacks: getUserThemeAppliedOrL1 and
     * getUserThemeAppliedDefault.
     */
    private static final String userThemeAppliedDefault = "userthemeapplieddefault";

    private static final String userLanguageShownByUser = "userlanguageshownbyuser";

    private static final String isReminderEnable = "isreminderenable";

    /**
     * The TV-layout wish and the flag recording that the user picked it are two separate booleans
     * in the settings file. Both read as false until set.
     */
    private static final String wantedLayout = "wanted_layout";

    private static final String wantedLayoutUserSelected = "wanted_layout_user_selected";

    private static final String isLayoutL12 = "islayoutl12";

    private static final String isUsbOtgSelectedPath = "isusbotgselectedpath";

    /**
     * Separate from the key spelled defalutstreamformat, although both fall back to
     * AppConstants.DEFAULT_STREAM_FORMAT. Writing one leaves the other unchanged.
     */
    private static final String streamFormat = "stream_format";

    private static final String timeZone = "time_zone";

    /**
     * Written only by saveRemoteConfig, into the custom file. This is a different key from
     * key_app_type, so the remote config's app type and the value set by setKeyAppType coexist.
     */
    private static final String appType = "app_type";

    private static final String catchupUrlOption = "catchupurloption";

    private static final String defaultSeriesSort = "defaultseriessort";

    private static final String defaultMoviesSort = "defaultmoviessort";

    private static final String startupPluginInstall = "startup_plugin_install";

    private static final String recentPlay = "recentplay";

    private static final String defaultPlay = "defaultplay";

    private static final String introPlugin = "introplugin";

    /**
     * Written by setResumeRemembered and read by isUserRemembred. The getter and setter names
     * differ but share this key.
     */
    private static final String userRemembred = "user_remembred";

    private static final String userSelectedLiveTv = "user_selected_live_tv";

    private static final String userSelectedMovies = "user_selected_movies";

    private static final String userSelectedSeries = "user_selected_series";

    private static final String userSelectedCatchup = "user_selected_catchup";

    /**
     * setResumeAction stores the chosen resume action as a string under this key in the settings
     * file.
     */
    private static final String userRembredChoice = "user_remembred_choice";

    private static final String bright = "is_bright";

    /**
     * Set through setAutoBootEnabled and read through isStartOnBootUp.
     */
    private static final String startOnBootUp = "start_on_boot_up";

    private static final String autoConnectVpnOnStart = "autoconnectvpnonstart";

    private static final String startOnBootUpShowed = "start_on_boot_upshowed";

    /**
     * The dashboard and login ticker flags are written only by saveRemoteConfig, into the custom
     * file. They have no link to setIsLoginShown, which uses is_login_shown.
     */
    private static final String dashboardTicker = "dashboardticker";

    private static final String loginTicker = "loginticker";

    /**
     * The login-flow flags live in the custom file. is_login_shown and isautologin read as false
     * when absent, while the logout-switch and change-playlist flags read as true.
     */
    private static final String isLoginShown = "is_login_shown";

    private static final String isLogoutSwitchClicked = "is_logout_switch_clicked";

    private static final String isChangePlaylistClicked = "is_change_playlist_clicked";

    private static final String isAutoLogin = "isautologin";

    private static final String showFirstArchivedIg = "showfirstarchivedig";

    private static final String showFirstArchivedIgMovies = "showfirstarchivedigmovies";

    private static final String showFirstArchivedIgSeries = "showfirstarchivedigseries";

    private static final String autoBackground = "auto_background";

    private static final String introVideo = "introvideo";

    private static final String introCompleted = "introcomplated";

    private static final String subProfileDefaultSelectionOnStartup = "subprofiledefaultselectiononstartup";

    private static final String subProfileDefaultSelectionOnStartupUserSelected = "subprofiledefaultselectiononstartupuserselected";

    private static final String multiScreenLayoutDialog = "multiscreen_layout_dialog";

    private static final String updateDailyLive = "updatedailylive";

    /**
     * The 4K switch is saved from the remote config model and read back as false when absent.
     */
    private static final String isFourKOn = "is_4k_on";

    private static final String updateDailyShows = "updatedailyshows";

    private static final String updateDailyMovies = "updatedailymovies";

    private static final String updateDailyEpg = "updatedailyepg";

    private static final String updateDailyLive247 = "updatedailylive247";

    private static final String isRefreshAllVod = "isrefreshallvod";

    private static final String isRefreshAllSeries = "isrefreshallseries";

    private static final String setEpgPopup = "setepgpopup";

    private static final String showInstructionDialog = "show_instruction_dialog";

    /**
     * This remote-config flag lives in the custom file. It is a different key from
     * key_private_access, which saveOnlineUser stores in the online file.
     */
    private static final String isPrivateAccessOn = "is_private_access_on";

    private static final String privateMenu = "private_menu";

    private static final String user_info_send_to_api = "user_info_send_to_api";

    private static final String genSetShowEpgOldLayout = "gensetshowepgoldlayout";

    private static final String genSetShowEpgPreview = "gensetshowepgpreview";

    private static final String externalStorageUri = "key_external_storage_uri";

    private static final String keyRecordingStoragePath = "key_recording_storage_path";

    private static final String storeNotificationModel = "storenotificationmodel";

    private static final String storeNotificationId = "storenotificationid";

    private static final String activeCodeEnablesAds = "activecodeenablesads";

    /**
     * Read back by getRemoteConfig with a fallback of true, so ads count as enabled until a remote
     * config has been saved.
     */
    private static final String showAds = "showAds";

    private static final String setExtPlayerArn = "setextplayerarn";

    private static final String showHideTvCategory = "showhide_tv_category";

    private static final String showHideMovieCategory = "showhide_movie_category";

    private static final String showHideSeriesCategory = "showhide_series_category";

    private static final String showHideArchiveCatchup = "showhide_archive_catchup";

    private static final String showHideArchiveEpg = "showhide_archive_epg";

    private static final String showHideArchiveLiveTv = "showhide_archive_livetv";

    private static final String showHideArchiveMovie = "showhide_archive_movie";

    private static final String showHideArchiveSeries = "showhide_archive_series";

    private static final String showHideArchiveLiveTvChannel = "showhide_archive_livetv_channel";


    /**
     * The 24/7 show/hide flags mirror the plain ones. Of these, only showhide_archive_livetv247
     * reads as true when absent.
     */
    private static final String showHideTvCategory247 = "showhide_tv_category247";

    private static final String showHideArchiveLiveTv247 = "showhide_archive_livetv247";

    private static final String showHideArchiveLiveTvChannel247 = "showhide_archive_livetv_channel247";


    /**
     * Device IP and country are strings in the settings file that read as empty when absent.
     */
    private static final String deviceIp = "deviceip";

    private static final String deviceCountry = "devicecountry";

    private static final String defaultVpnUsername = "defaultvpnusername";

    private static final String defaultVpnPassword = "defaultvpnpassword";

    private static final String isRemoteSupport = "is_remote_support";

    private static final String lastEpgUpdateDates = "lastepgupdatedates";

    /**
     * Sort orders are ints in the settings file. The category and live orders fall back to 1,
     * while the movie and series modes fall back to CastManager.DEFAULT_SORT.
     */
    private static final String currentlyLive247CatSort = "currentlylive247catsort";

    private static final String currentlyLive247Sort = "currentlylivetv247sort";

    private static final String currentlyLiveCatSort = "currentlylivecatsort";

    private static final String currentlyLiveTvSort = "currentlylivetvsort";

    private static final String currentlyMoviesCatSort = "currentlymoviescatsort";

    private static final String currentlyMoviesSort = "currentlymoviessort";

    private static final String currentlySeriesCatSort = "currentlyseriescatsort";

    private static final String currentlySeriesSort = "currentlyseriessort";

    /**
     * The last-update markers are strings in the custom file that read as empty when absent. Their
     * format is whatever the callers pass in.
     */
    private static final String lastEpgPDateDate = "lastepgpdatedate";

    private static final String lastChannelUpdateDate = "lastchannelupdatedate";

    private static final String lastChannelUpdateDate247 = "lastchannelupdatedate247";

    private static final String lastMovieUpdateDate = "lastmovieupdatedate";

    private static final String lastMoviesUpdateDate = "lastMoviesupdatedate";

    private static final String lastShowsUpdateDate = "lastShowsupdatedate";

    /**
     * The Xtream and custom credential accessors store these keys in the custom file, not in the
     * file opened as xstreamPrefs.
     */
    private static final String passInPrefXtream = "pass_inprefxtream";

    private static final String uNameInPrefXtream = "u_nameinprefxtream";

    /**
     * Holds the package name carried by the remote config model. It is unrelated to
     * context.getPackageName, which getRecordingPath uses.
     */
    private static final String packageName = "package_name";


    private static final String passInPrefCustom = "pass_inprefcustom";

    private static final String uNameInPrefCustom = "u_nameinprefcustom";

    //Remote Config Setting Names
    private static final String kRemoteConfig = "KREMOTECONFIG";

    /**
     * This and the keys that follow hold the remote config fields that saveRemoteConfig writes and
     * getRemoteConfig reads back, all in the custom file.
     */
    private static final String enc_level = "enc_level";

    private static final String is_subscribed = "is_subscribed";

    private static final String plugin_list = "pluginlist";

    private static final String startupMsg = "startupMsg";

    /**
     * Ad unit identifiers from the remote config are stored as strings and read back as empty when
     * absent.
     */
    private static final String googleAppAdId = "googleAppAdId";

    private static final String googleInterstitialAdID = "googleInterstitialAdID";

    private static final String googleBannerAdId = "googleBannerAdId";

    private static final String googleRewardedAdId = "googleRewardedAdId";

    private static final String onlineLogin = "onlineLogin";

    private static final String onlineRegister = "onlineRegister";

    private static final String onlineAddM3uList = "onlineAddM3uList";

    private static final String onlineAddXstreamList = "onlineAddXstreamList";

    private static final String onlineGetList = "onlineGetList";

    private static final String onlineDeleteListItem = "onlineDeleteListItem";

    private static final String onlineUpdateM3uEpgUrl = "onlineUpdateM3uEpgUrl";

    private static final String onlineHeaderValue = "onlineHeaderValue";

    private static final String onlineHeaderKey = "onlineHeaderKey";

    private static final String yandexKey = "yandexKey";

    /**
     * The version fields come from the remote config. version_code is stored as a long and reads
     * back as 1 when absent.
     */
    private static final String version_force_update = "version_force_update";

    private static final String version_message = "version_message";

    private static final String version_url = "version_url";

    private static final String version_url_apk = "version_url_apk";

    private static final String version_name = "version_name";

    private static final String version_code = "version_code";

    private static final String main_config_url = "main_config_url";

    private static final String web_privacy_policy = "web_privacy_policy";

    private static final String imdb_api = "imdb_api";

    private static final String imdb_image_api = "imdb_image_api";

    private static final String trakt_api_key = "trakt_api_key";

    private static final String domain_url = "domain_url";

    private static final String portal_url = "portal_url";

    /**
     * Unlike most string fields, the expiry date reads back as null rather than an empty string
     * when absent.
     */
    private static final String expire_Date = "expire_Date";

    private static final String private_domain_url = "private_domain_url";

    private static final String private_4k_url = "private_4k_url";

    private static final String private_4k_gdrive_api_key = "private_4k_gdrive_api_key";

    /**
     * The key string is device_type. It is distinct from device_type_source, which
     * setDeviceTypeSource writes to the settings file.
     */
    private static final String show_device_type = "device_type";

    /**
     * The VPN and cast switches read back as true when absent, so both features count as on before
     * any remote config is stored.
     */
    private static final String showVpn = "is_vpn_on";

    private static final String showCast = "is_cast_on";

    private static final String vpn_url = "vpn_url";

    private static final String vpn_gate_url = "vpn_gate_url";

    private static final String vpn_gate_id = "vpn_gate_id";

    private static final String vpn_user_name = "vpn_user_name";

    private static final String vpn_password = "vpn_password";

    /**
     * Despite naming an image, this key holds a boolean. Each key keeps the type it was written
     * with, and reading it through a getter of another type throws ClassCastException.
     */
    private static final String app_img = "app_image";

    private static final String app_logo = "app_logo";

    private static final String app_tv_banner = "app_tv_banner";

    private static final String back_image = "back_image";

    private static final String splash_image = "splash_image";

    private static final String app_mobile_icon = "app_mobile_icon";

    private static final String slack_token = "slack_token";

    private static final String sub_product_id = "sub_product_id";

    private static final String sub_licence_key = "sub_licence_key";

    private static final String sub_in_app_status = "sub_in_app_status";

    private static final String about_name = "about_name";

    private static final String about_description = "about_description";

    private static final String about_developed = "about_developed";

    private static final String about_skype = "about_skype";

    private static final String about_whatsapp = "about_whatsapp";

    private static final String about_telegram = "about_telegram";

    private static final String support_email = "support_email";

    private static final String support_skype = "support_skype";

    private static final String support_web = "support_web";

    private static final String support_whatsapp = "support_whatsapp";

    private static final String support_telegram = "support_telegram";

    private static final String base_m3u_to_json_converter = "base_m3u_tojson_converter";

    /**
     * Read back with a fallback of #000000 when no overlay colour has been saved.
     */
    private static final String background_color = "background_color";

    /**
     * Stored as a string set. getRemoteConfig reads it with a null fallback, so the model may
     * carry null when nothing was saved.
     */
    private static final String background_image_array = "background_image_array";

    private static final String background_auto_change = "background_auto_change";

    private static final String background_manual_change = "background_manual_change";

    private static final String background_show_wifi = "background_show_wifi";

    private static final String background_show_settings = "background_show_settings";

    private static final String background_show_app = "background_show_app";

    /**
     * Holds the set of DNS URL strings that saveRemoteConfig builds from the model's DNS list.
     */
    private static final String dnsList = "dns_list";

    private static final String app_mode = "app_mode";

    private static final String theme_defult_layout = "theme_defult_layout";

    private static final String theme_menu_image_status = "theme_menu_image_status";

    private static final String theme_live_tv = "theme_live_tv";

    private static final String theme_epg_guide = "theme_epg_guide";

    private static final String theme_movies = "theme_movies";

    private static final String theme_series = "theme_series";

    private static final String theme_vpn = "theme_vpn";

    private static final String theme_favorite = "theme_favorite";

    private static final String theme_recording = "theme_recording";

    private static final String theme_multi_screen = "theme_multi_screen";

    private static final String theme_catchup = "theme_catchup";

    private static final String theme_app_settings = "theme_app_settings";

    private static final String theme_system_settings = "theme_system_settings";

    private static final String theme_search = "theme_search";

    private static final String theme_recent = "theme_recent";

    private static final String theme_account_info = "theme_account_info";

    private static final String theme_stream_format = "theme_stream_format";

    private static final String theme_parent_control = "theme_parent_control";

    private static final String theme_player_selection = "theme_player_selection";

    private static final String theme_external_player = "theme_external_player";

    private static final String theme_share_screen = "theme_share_screen";

    private static final String theme_time_format = "theme_time_format";

    private static final String theme_clear_cache = "theme_clear_cache";

    /**
     * Key strings are case-sensitive, so the mixed case here must match exactly on both the save
     * and the read side.
     */
    private static final String theme_genEral_setting = "theme_genEral_setting";

    private static final String theme_change_language = "theme_change_language";

    private static final String theme_privacy_policy = "theme_privacy_policy";

    private static final String theme_support = "theme_support";

    private static final String theme_check_update = "theme_check_update";

    private static final String theme_speed_test = "theme_speed_test";

    private static final String theme_device_type = "theme_device_type";

    /**
     * The cloud time-shift and catch-up flags read back as true when absent. Cloud recording reads
     * back as false.
     */
    private static final String cloudTimeShift = "cloud_time_shift";

    private static final String cloudCatchup = "cloud_catchup";

    private static final String cloudRecording = "cloud_recording";

    private static final String cloudRecentFav = "cloud_recent_fav";

    private static final String cloudRecentFavUrl = "cloud_recent_fav_url";

    private static final String appExternalPlugin = "app_external_plugin";

    private static final String chatUrls = "chaturls";

    private static final String channelReporting = "channel_reporting";

    private static final String appSettingsPasscode = "app_settings_passcode";

    /**
     * The chat URL, channel reporting, settings passcode and recording fields are saved and read
     * as plain strings, with empty as the fallback.
     */
    private static final String recording = "recording";


    /**
     * Used as the mode for four of the five files, and 0 is the value of Context.MODE_PRIVATE. The
     * constructor reads it only once, so changing this public field later affects no file that is
     * already open.
     */
    public int privateMode = 0;
    /**
     * Public, so callers can also read the files directly. Android shares one SharedPreferences
     * instance per file name within a process, so a value committed through any AppPreferences
     * instance is visible to all of them.
     */
    public SharedPreferences defaultPrefs, settingsPrefs, onlinePrefs, customPrefs, xstreamPrefs;
    /**
     * One editor per file, created once and reused by every setter of this instance. A put stays
     * pending on its editor until the next commit, so each setter commits right after its put;
     * anything pending on the same editor goes out with that commit.
     */
    public SharedPreferences.Editor defaultEditor, settingsEditor, onlineEditor, customEditor, xstreamEditor;
    /**
     * Kept for getRecordingPath, which needs the package name, the app storage path and a string
     * resource from it.
     */
    public Context context;

    /**
     * Every accessor dereferences the files and editors created here. Each new instance reopens
     * the same five named files, and the calls return the process-wide shared instances.
     */
    public AppPreferences(Context context) {
        this.context = context;
        // Uses the named constant, while the other four files pass privateMode. The two values are
        // equal, so all five files are private to the app.
        defaultPrefs = context.getSharedPreferences(defaultPrefsName, Context.MODE_PRIVATE);
        onlinePrefs = context.getSharedPreferences(onlinePrefsName, privateMode);
        customPrefs = context.getSharedPreferences(customPrefsName, privateMode);
        settingsPrefs = context.getSharedPreferences(settingsPrefsName, privateMode);
        xstreamPrefs = context.getSharedPreferences(xstreamPrefsName, privateMode);
        // Each edit() call returns a fresh editor. Storing one per file lets later setters reuse
        // it instead of creating a new editor for each write.
        defaultEditor = defaultPrefs.edit();
        settingsEditor = settingsPrefs.edit();
        onlineEditor = onlinePrefs.edit();
        customEditor = customPrefs.edit();
        xstreamEditor = xstreamPrefs.edit();
    }

    /**
     * Like every setter here, this calls commit, which writes the file to disk on the calling
     * thread before it returns.
     */
    public void setOkToPlayOption(boolean okToPlayOption) {
        settingsEditor.putBoolean("oktoplayoption", okToPlayOption);
        settingsEditor.commit();
    }

    /**
     * Reports true until setOkToPlayOption has stored a value, so a fresh install behaves as if
     * the option were on.
     */
    public  boolean isOkToPlayOption() {
        return settingsPrefs.getBoolean("oktoplayoption", true);

    }

    /**
     * The raw ad response string is kept as is. getVastAdsResponse returns null when nothing has
     * been stored.
     */
    public void setVastAdsResponse(String vastAdsResponse) {
        settingsEditor.putString("vast_ads_response", vastAdsResponse);
        settingsEditor.commit();
    }

    public String getVastAdsResponse() {
        return settingsPrefs.getString("vast_ads_response", null);
    }

    public void setVastAdsVodTimestamp(int vastAdsVodTimestamp) {
        settingsEditor.putInt("vast_ads_vod_timestamp", vastAdsVodTimestamp);
        settingsEditor.commit();
    }

    /**
     * Returns -1 when no timestamp is stored. A stored -1 is indistinguishable from a missing
     * value.
     */
    public int getVastAdsVodTimestamp() {
        return settingsPrefs.getInt("vast_ads_vod_timestamp", -1);
    }

    public void setVastAdsVodDuration(int vastAdsVodDuration) {
        settingsEditor.putInt("vast_ads_vod_duration", vastAdsVodDuration);
        settingsEditor.commit();
    }

    /**
     * Returns -1 when no duration is stored, which matches the timestamp getter's sentinel.
     */
    public int getVastAdsVodDuration() {
        return settingsPrefs.getInt("vast_ads_vod_duration", -1);
    }


    /**
     * The key is spelled defalutstreamformat, which is what getDefaultStreamFormat reads. It is
     * independent of the stream_format key behind setStreamFormat.
     */
    public void setDefaultStreamFormat(String streamFormat) {
        settingsEditor.putString("defalutstreamformat", streamFormat);
        settingsEditor.commit();
    }

    /**
     * Writes the key that isUserRemembred reads. isUserRemembred returns false until this has
     * stored true.
     */
    public void setResumeRemembered(boolean user_remembred) {
        settingsEditor.putBoolean("user_remembred", user_remembred);
        settingsEditor.commit();
    }

    public void setDefaultVpnUsername(String defaultVpnUsername) {
        settingsEditor.putString("defaultvpnusername", defaultVpnUsername);
        settingsEditor.commit();
    }

    /**
     * The VPN username and password fall back to an empty string, never null, when absent.
     */
    public String getDefaultVpnUsername() {
        return settingsPrefs.getString("defaultvpnusername", "");
    }

    public void setDefaultVpnPassword(String defaultVpnPassword) {
        settingsEditor.putString("defaultvpnpassword", defaultVpnPassword);
        settingsEditor.commit();
    }

    public String getDefaultVpnPassword() {
        return settingsPrefs.getString("defaultvpnpassword", "");
    }

    /**
     * Records whether a default format has been stored. It is separate from the by-user flag
     * below, so the two can differ.
     */
    public void setDefaultStreamFormatSet(boolean defaultStreamFormatSet) {
        settingsEditor.putBoolean("defalutstreamformatset", defaultStreamFormatSet);
        settingsEditor.commit();
    }

    public void setDefaultStreamFormatSetByUser(boolean defaultStreamFormatSetByUser) {
        settingsEditor.putBoolean("defalutstreamformatsetbyuser", defaultStreamFormatSetByUser);
        settingsEditor.commit();
    }

    public void setUserInfoSendToApi(boolean userInfoSendToApi) {
        settingsEditor.putBoolean("user_info_send_to_api", userInfoSendToApi);
        settingsEditor.commit();
    }

    /**
     * Returns false until setUserInfoSendToApi stores true.
     */
    public boolean isUserInfoSendToApi() {
        return settingsPrefs.getBoolean("user_info_send_to_api", false);
    }

    public void setUserLanguageShownByUser(boolean userLanguageShownByUser) {
        settingsEditor.putBoolean("userlanguageshownbyuser", userLanguageShownByUser);
        settingsEditor.commit();
    }

    public boolean isUserLanguageShownByUser() {
        return settingsPrefs.getBoolean("userlanguageshownbyuser", false);
    }

    /**
     * Reads the key written by setResumeRemembered rather than by a method with a matching name.
     */
    public boolean isUserRemembred() {
        return settingsPrefs.getBoolean("user_remembred", false);
    }

    // Intentionally does nothing
    public void setNothing(String nothing) {

    }

    /**
     * Unlike its neighbours, this setter names the key through the userRembredChoice constant.
     */
    public void setResumeAction(String resumeAction) {
        settingsEditor.putString(userRembredChoice, resumeAction);
        settingsEditor.commit();
    }

    public void setPluginWarningShown(boolean pluginWarningShown) {
        settingsEditor.putBoolean("plugin_warning_shown", pluginWarningShown);
        settingsEditor.commit();
    }

    public boolean isPluginWarningShown() {
        return settingsPrefs.getBoolean("plugin_warning_shown", false);
    }

    /**
     * Stores an exit flag in the settings file.
     */
    public void setAppExited(boolean appExited) {
        settingsEditor.putBoolean("app_exited", appExited);
        settingsEditor.commit();
    }

    /**
     * Writes device_type_source in the settings file. The remote config's device_type switch lives
     * in the custom file.
     */
    public void setDeviceTypeSource(String deviceTypeSource) {
        settingsEditor.putString("device_type_source", deviceTypeSource);
        settingsEditor.commit();
    }

    /**
     * Unlike most string getters here, this one returns null rather than an empty string when no
     * provider name is stored.
     */
    public String getProviderName() {
        return customPrefs.getString("provider_name", null);
    }

    public void setProviderName(String providerName) {
        customEditor.putString("provider_name", providerName);
        customEditor.commit();
    }

    /**
     * The per-section user-selected flags (live TV, catch-up, movies, series) are separate
     * booleans, and each reads as false until its setter runs.
     */
    public void setUserSelectedLiveTv(boolean b) {
        settingsEditor.putBoolean("user_selected_live_tv", b);
        settingsEditor.commit();
    }

    public boolean isUserSelectedLiveTv() {
        return settingsPrefs.getBoolean("user_selected_live_tv", false);
    }

    public void setUserSelectedCatchup(boolean b) {
        settingsEditor.putBoolean("user_selected_catchup", b);
        settingsEditor.commit();
    }

    public boolean isUserSelectedCatchup() {
        return settingsPrefs.getBoolean("user_selected_catchup", false);
    }

    public boolean isUserSelectedMovies() {
        return settingsPrefs.getBoolean("user_selected_movies", false);
    }

    public void setUserSelectedMovies(boolean b) {
        settingsEditor.putBoolean("user_selected_movies", b);
        settingsEditor.commit();
    }

    /**
     * Returns an empty string when no IP has been stored.
     */
    public String getDeviceIp() {
        return settingsPrefs.getString("deviceip", "");
    }

    public void setDeviceIp(String ip) {
        settingsEditor.putString("deviceip", ip);
        settingsEditor.commit();
    }

    public String getDeviceCountry() {
        return settingsPrefs.getString("devicecountry", "");
    }

    public void setDeviceCountry(String country) {
        settingsEditor.putString("devicecountry", country);
        settingsEditor.commit();
    }

    public void setUserSelectedSeries(boolean b) {
        settingsEditor.putBoolean("user_selected_series", b);
        settingsEditor.commit();
    }

    public boolean isUserSelectedSeries() {
        return settingsPrefs.getBoolean("user_selected_series", false);
    }

    /**
     * Returns false until setIsBright stores true.
     */
    public boolean isBright() {
        return settingsPrefs.getBoolean("is_bright", false);
    }

    public void setIsBright(boolean is_bright) {
        settingsEditor.putBoolean("is_bright", is_bright);
        settingsEditor.commit();
    }

    /**
     * The manual-mode VPN credentials are strings with an empty fallback. getMyVpnMode returns 0
     * when no mode has been stored.
     */
    public String getMyManualModeNvpnPass() {
        return settingsPrefs.getString("mymanualmodenvpnpass", "");
    }

    public void setMyManualModeNvpnPass(String mymanualmodenvpnpass) {
        settingsEditor.putString("mymanualmodenvpnpass", mymanualmodenvpnpass);
        settingsEditor.commit();
    }

    public void setMyVpnMode(int myvpnmode) {
        settingsEditor.putInt("myvpnmode", myvpnmode);
        settingsEditor.commit();
    }

    public int getMyVpnMode() {
        return settingsPrefs.getInt("myvpnmode", 0);
    }

    public String getMyManualModeNvpnUser() {
        return settingsPrefs.getString("mymanualmodenvpnuser", "");
    }

    public void setMyManualModeNvpnUser(String mymanualmodenvpnuser) {
        settingsEditor.putString("mymanualmodenvpnuser", mymanualmodenvpnuser);
        settingsEditor.commit();
    }

    /**
     * The auto-connect VPN key and URL are stored independently and read as empty strings when
     * absent.
     */
    public void setAutoConnectVpnKey(String value) {
        settingsEditor.putString("autoconnectvpnkey", value);
        settingsEditor.commit();
    }

    public String getAutoConnectVpnKey() {
        return settingsPrefs.getString("autoconnectvpnkey", "");
    }

    public void setAutoConnectVpnUrl(String value) {
        settingsEditor.putString("autoconnectvpnurl", value);
        settingsEditor.commit();
    }

    public String getAutoConnectVpnUrl() {
        return settingsPrefs.getString("autoconnectvpnurl", "");
    }

    /**
     * Stores a topic string that reads back as empty when unset.
     */
    public void setMqttUsernameTopic(String value) {
        settingsEditor.putString("mqttusernametopic", value);
        settingsEditor.commit();
    }

    public String getMqttUsernameTopic() {
        return settingsPrefs.getString("mqttusernametopic", "");
    }

    public void setUniversalAppCode(String value) {
        settingsEditor.putString("universal_app_code", value);
        settingsEditor.commit();
    }

    /**
     * Returns null, not an empty string, when no code has been stored, so callers can tell whether
     * a code was ever saved.
     */
    public String getUniversalAppCode() {
        return settingsPrefs.getString("universal_app_code", null);
    }

    /**
     * Reads the key written by setAutoBootEnabled and falls back to false.
     */
    public boolean isStartOnBootUp() {
        return settingsPrefs.getBoolean("start_on_boot_up", false);
    }

    public void setAutoBootEnabled(boolean startOnBootUp) {
        settingsEditor.putBoolean("start_on_boot_up", startOnBootUp);
        settingsEditor.commit();
    }

    /**
     * The applied flag is a boolean key, userthemeapplied, separate from the string key
     * userthemeapplieddefault.
     */
    public boolean isUserThemeApplied() {
        return settingsPrefs.getBoolean("userthemeapplied", false);
    }

    /**
     * Reads the same key as getUserThemeAppliedDefault, and only the fallback differs: L1 here,
     * startover there. The two getters agree once any setter has stored a value.
     */
    public String getUserThemeAppliedOrL1() {
        return settingsPrefs.getString("userthemeapplieddefault", "L1");
    }

    public String getUserThemeAppliedDefault() {
        return settingsPrefs.getString("userthemeapplieddefault", "startover");
    }

    public void setUserThemeApplied(boolean userThemeApplied) {
        settingsEditor.putBoolean("userthemeapplied", userThemeApplied);
        settingsEditor.commit();
    }

    /**
     * This setter and setUserThemeAppliedDefaultPref write the same key, so either one changes
     * what both theme getters return.
     */
    public void setUserThemeAppliedDefault(String userThemeAppliedDefault) {
        settingsEditor.putString("userthemeapplieddefault", userThemeAppliedDefault);
        settingsEditor.commit();
    }

    public void setUserThemeAppliedDefaultPref(String userThemeAppliedDefault) {
        settingsEditor.putString("userthemeapplieddefault", userThemeAppliedDefault);
        settingsEditor.commit();
    }

    /**
     * Both format flags read as false until set, which lets callers tell whether any default
     * format, or a user-picked one, has been stored.
     */
    public boolean isDefaultStreamFormatSet() {
        return settingsPrefs.getBoolean("defalutstreamformatset", false);
    }

    public boolean isDefaultStreamFormatSetByUser() {
        return settingsPrefs.getBoolean("defalutstreamformatsetbyuser", false);
    }

    /**
     * Records whether the start-on-boot prompt was shown, separately from the start-on-boot choice
     * itself.
     */
    public void setStartOnBootUpShowed(boolean startOnBootUpShowed) {
        settingsEditor.putBoolean("start_on_boot_upshowed", startOnBootUpShowed);
        settingsEditor.commit();
    }

    public boolean isStartOnBootUpShowed() {
        return settingsPrefs.getBoolean("start_on_boot_upshowed", false);
    }

    /**
     * Returns false until setAutoConnectVpnOnStart stores true.
     */
    public boolean isAutoConnectVpnOnStart() {
        return settingsPrefs.getBoolean("autoconnectvpnonstart", false);
    }

    public void setAutoConnectVpnOnStart(boolean autoConnectVpnOnStart) {
        settingsEditor.putBoolean("autoconnectvpnonstart", autoConnectVpnOnStart);
        settingsEditor.commit();
    }

    /**
     * A separate capability flag beside the start_on_boot_up choice, and false until set.
     */
    public void setCanStartOnBootUp(boolean canStartOnBootUp) {
        settingsEditor.putBoolean("can_start_on_boot_up", canStartOnBootUp);
        settingsEditor.commit();
    }

    public boolean isCanStartOnBootUp() {
        return settingsPrefs.getBoolean("can_start_on_boot_up", false);
    }

    /**
     * Returns false in isShowAspectRatio until this setter stores true.
     */
    public void setShowAspectRatio(boolean value) {
        settingsEditor.putBoolean("showaspectratio", value);
        settingsEditor.commit();
    }

    public boolean isShowAspectRatio() {
        return settingsPrefs.getBoolean("showaspectratio", false);
    }

    /**
     * Despite its parameter name, this stores is_login_shown in the custom file, not the
     * loginticker key that saveRemoteConfig writes.
     */
    public void setIsLoginShown(boolean loginTicker) {
        customEditor.putBoolean("is_login_shown", loginTicker);
        customEditor.commit();
    }

    /**
     * Writes the auto-login flag to the custom file. isAutoLogin reads it back with a false
     * fallback.
     */
    public void setIsAutoLogin(boolean loginTicker) {
        customEditor.putBoolean("isautologin", loginTicker);
        customEditor.commit();
    }

    /**
     * isChangePlaylistClicked reads this key back with a fallback of true.
     */
    public void setIsChangePlaylistClicked(boolean loginTicker) {
        customEditor.putBoolean("is_change_playlist_clicked", loginTicker);
        customEditor.commit();
    }

    /**
     * isLogoutSwitchClicked reads this key back with a fallback of true.
     */
    public void setIsLogoutSwitchClicked(boolean loginTicker) {
        customEditor.putBoolean("is_logout_switch_clicked", loginTicker);
        customEditor.commit();
    }

    /**
     * The key starts with a capital D, and keys are case-sensitive, so isDeviceLayoutSelection
     * must use the identical spelling.
     */
    public void setDeviceLayoutSelection(boolean value) {
        customEditor.putBoolean("Device_layout_selection", value);
        customEditor.commit();
    }

    public boolean isDeviceLayoutSelection() {
        return customPrefs.getBoolean("Device_layout_selection", false);
    }

    public void setShowFirstArchivedIg(boolean showFirstArchivedIg) {
        settingsEditor.putBoolean("showfirstarchivedig", showFirstArchivedIg);
        settingsEditor.commit();
    }

    /**
     * The archived flags for live, movies and series all read as true until their setter stores
     * false.
     */
    public boolean isShowFirstArchivedIg() {
        return settingsPrefs.getBoolean("showfirstarchivedig", true);
    }

    public void setShowFirstArchivedIgMovies(boolean showFirstArchivedIgMovies) {
        settingsEditor.putBoolean("showfirstarchivedigmovies", showFirstArchivedIgMovies);
        settingsEditor.commit();
    }

    public boolean isShowFirstArchivedIgMovies() {
        return settingsPrefs.getBoolean("showfirstarchivedigmovies", true);
    }

    public void setShowFirstArchivedIgSeries(boolean showFirstArchivedIgSeries) {
        settingsEditor.putBoolean("showfirstarchivedigseries", showFirstArchivedIgSeries);
        settingsEditor.commit();
    }

    public void setAutoBackground(boolean autoBg) {
        settingsEditor.putBoolean("auto_background", autoBg);
        settingsEditor.commit();
    }

    /**
     * Returns true until setAutoBackground stores false.
     */
    public boolean isAutoBackground() {
        return settingsPrefs.getBoolean("auto_background", true);
    }

    public void setIntroVideo(boolean introvideo) {
        settingsEditor.putBoolean("introvideo", introvideo);
        settingsEditor.commit();
    }

    /**
     * The intro video, intro completed and intro plugin flags are separate booleans, each false
     * until set. The completed key is spelled introcomplated on both sides.
     */
    public boolean isIntroVideo() {
        return settingsPrefs.getBoolean("introvideo", false);
    }

    public void setIntroCompleted(boolean introcompleted) {
        settingsEditor.putBoolean("introcomplated", introcompleted);
        settingsEditor.commit();
    }

    public boolean isIntroCompleted() {
        return settingsPrefs.getBoolean("introcomplated", false);
    }

    public void setIntroPlugin(boolean value) {
        settingsEditor.putBoolean("introplugin", value);
        settingsEditor.commit();
    }

    public boolean isIntroPlugin() {
        return settingsPrefs.getBoolean("introplugin", false);
    }

    public boolean isShowFirstArchivedIgSeries() {
        return settingsPrefs.getBoolean("showfirstarchivedigseries", true);
    }

    public void setSubProfileDefaultSelectionOnStartup(boolean subprofiledefaultselectiononstartup) {
        settingsEditor.putBoolean("subprofiledefaultselectiononstartup", subprofiledefaultselectiononstartup);
        settingsEditor.commit();
    }

    /**
     * Both sub-profile startup flags read as false when absent and are stored independently.
     */
    public boolean isSubProfileDefaultSelectionOnStartup() {
        return settingsPrefs.getBoolean("subprofiledefaultselectiononstartup", false);
    }

    public void setSubProfileDefaultSelectionOnStartupUserSelected(boolean subprofiledefaultselectiononstartupuserselected) {
        settingsEditor.putBoolean("subprofiledefaultselectiononstartupuserselected", subprofiledefaultselectiononstartupuserselected);
        settingsEditor.commit();
    }

    public boolean isSubProfileDefaultSelectionOnStartupUserSelected() {
        return settingsPrefs.getBoolean("subprofiledefaultselectiononstartupuserselected", false);
    }

    public void setMultiScreenLayoutDialog(boolean multiScreenLayoutDialog) {
        settingsEditor.putBoolean("multiscreen_layout_dialog", multiScreenLayoutDialog);
        settingsEditor.commit();
    }

    /**
     * Returns true until setMultiScreenLayoutDialog stores false.
     */
    public boolean isMultiScreenLayoutDialog() {
        return settingsPrefs.getBoolean("multiscreen_layout_dialog", true);
    }

    public void setMultiScreenDefaultLayout(int value) {
        settingsEditor.putInt("multiscreen_default_layout", value);
        settingsEditor.commit();
    }

    /**
     * Falls back to FlowLayout.DEFAULT_LAYOUT when no layout int has been stored.
     */
    public int getMultiScreenDefaultLayout() {
        return settingsPrefs.getInt("multiscreen_default_layout", FlowLayout.DEFAULT_LAYOUT);
    }

    public void setEpgCurrentDay(int value) {
        settingsEditor.putInt("epg_current_day", value);
        settingsEditor.commit();
    }

    /**
     * Returns 1 when no current-day value has been stored, while the past-day value below falls
     * back to 0.
     */
    public int getEpgCurrentDay() {
        return settingsPrefs.getInt("epg_current_day", 1);
    }

    public void setEpgPastDay(int value) {
        settingsEditor.putInt("epg_past_day", value);
        settingsEditor.commit();
    }

    public int getEpgPastDay() {
        return settingsPrefs.getInt("epg_past_day", 0);
    }

    /**
     * All daily-update flags (live, shows, movies, EPG, 24/7) read as true until their setter
     * stores false.
     */
    public boolean isUpdateDailyLive() {
        return settingsPrefs.getBoolean("updatedailylive", true);
    }

    public void setUpdateDailyLive(boolean updatedailylive) {
        settingsEditor.putBoolean("updatedailylive", updatedailylive);
        settingsEditor.commit();
    }

    public boolean isUpdateDailyShows() {
        return settingsPrefs.getBoolean("updatedailyshows", true);
    }

    public void setUpdateDailyShows(boolean updatedailyshows) {
        settingsEditor.putBoolean("updatedailyshows", updatedailyshows);
        settingsEditor.commit();
    }

    public boolean isUpdateDailyMovies() {
        return settingsPrefs.getBoolean("updatedailymovies", true);
    }

    public void setUpdateDailyMovies(boolean updatedailymovies) {
        settingsEditor.putBoolean("updatedailymovies", updatedailymovies);
        settingsEditor.commit();
    }

    public boolean isUpdateDailyEpg() {
        return settingsPrefs.getBoolean("updatedailyepg", true);
    }

    public void setUpdateDailyEpg(boolean updatedailyepg) {
        settingsEditor.putBoolean("updatedailyepg", updatedailyepg);
        settingsEditor.commit();
    }

    public boolean isUpdateDailyLive247() {
        return settingsPrefs.getBoolean("updatedailylive247", true);
    }

    public void setUpdateDailyLive247(boolean updatedailylive247) {
        settingsEditor.putBoolean("updatedailylive247", updatedailylive247);
        settingsEditor.commit();
    }

    /**
     * The refresh-all flags for VOD and series read as false until set.
     */
    public boolean isRefreshAllVod() {
        return settingsPrefs.getBoolean("isrefreshallvod", false);
    }

    public void setIsRefreshAllVod(boolean isrefreshallvod) {
        settingsEditor.putBoolean("isrefreshallvod", isrefreshallvod);
        settingsEditor.commit();
    }

    public boolean isRefreshAllSeries() {
        return settingsPrefs.getBoolean("isrefreshallseries", false);
    }

    public void setIsRefreshAllSeries(boolean isrefreshallseries) {
        settingsEditor.putBoolean("isrefreshallseries", isrefreshallseries);
        settingsEditor.commit();
    }

    /**
     * Reads the defalutstreamformat key written by setDefaultStreamFormat and falls back to
     * AppConstants.DEFAULT_STREAM_FORMAT.
     */
    public String getDefaultStreamFormat() {
        return settingsPrefs.getString("defalutstreamformat", AppConstants.DEFAULT_STREAM_FORMAT);
    }

    /**
     * Kept in the custom file rather than the settings file, and false when absent.
     */
    public boolean isSetExtPlayerArn() {
        return customPrefs.getBoolean("setextplayerarn", false);
    }

    public void setSetExtPlayerArn(boolean value) {
        customEditor.putBoolean("setextplayerarn", value);
        customEditor.commit();
    }

    public boolean isAutoLogin() {
        return customPrefs.getBoolean("isautologin", false);
    }

    public boolean isLoginShown() {
        return customPrefs.getBoolean("is_login_shown", false);
    }

    /**
     * Returns true when absent, unlike the login-shown and auto-login flags, which return false.
     */
    public boolean isLogoutSwitchClicked() {
        return customPrefs.getBoolean("is_logout_switch_clicked", true);
    }

    public boolean isChangePlaylistClicked() {
        return customPrefs.getBoolean("is_change_playlist_clicked", true);
    }

    public void setShowInstructionDialog(boolean value) {
        customEditor.putBoolean("show_instruction_dialog", value);
        customEditor.commit();
    }

    /**
     * Returns true until setShowInstructionDialog stores false.
     */
    public boolean isShowInstructionDialog() {
        return customPrefs.getBoolean("show_instruction_dialog", true);
    }

    /**
     * The old-layout, preview and show-all-channels switches read as true when absent. The
     * with-EPG variants below read as false.
     */
    public boolean isGenSetShowEpgOldLayout() {
        return settingsPrefs.getBoolean("gensetshowepgoldlayout", true);
    }

    public void setGenSetShowEpgOldLayout(boolean epgoldlayout) {
        settingsEditor.putBoolean("gensetshowepgoldlayout", epgoldlayout);
        settingsEditor.commit();
    }

    public boolean isGenSetShowEpgPreview() {
        return settingsPrefs.getBoolean("gensetshowepgpreview", true);
    }

    public void setGenSetShowEpgPreview(boolean epgpreview) {
        settingsEditor.putBoolean("gensetshowepgpreview", epgpreview);
        settingsEditor.commit();
    }

    public boolean isGenSetShowAllCh() {
        return settingsPrefs.getBoolean("gensetshowallch", true);
    }

    public void setGenSetShowAllCh(boolean value) {
        settingsEditor.putBoolean("gensetshowallch", value);
        settingsEditor.commit();
    }

    public boolean isGenSetShowAllChWithEpg() {
        return settingsPrefs.getBoolean("gensetshowallchwithepg", false);
    }

    public void setGenSetShowAllChWithEpg(boolean value) {
        settingsEditor.putBoolean("gensetshowallchwithepg", value);
        settingsEditor.commit();
    }

    public boolean isGenSetShowAllChWithEpg247() {
        return settingsPrefs.getBoolean("gensetshowallchwithepg247", false);
    }

    public void setGenSetShowAllChWithEpg247(boolean value) {
        settingsEditor.putBoolean("gensetshowallchwithepg247", value);
        settingsEditor.commit();
    }

    public void setExternalStorageUri(String uri) {
        customEditor.putString("key_external_storage_uri", uri);
        customEditor.commit();
    }

    /**
     * Returns null when no URI has been stored.
     */
    public String getExternalStorageUri() {
        return customPrefs.getString("key_external_storage_uri", null);
    }

    /**
     * Returns a new empty HashSet when the key is absent. A set that getStringSet returns must not
     * be modified by the caller, so changes should be made on a copy and passed to
     * setCurrentlyRecordingStringSet.
     */
    public Set<String> getCurrentRecordings() {
        return customPrefs.getStringSet("currently_recording_string_set", new HashSet<>());
    }

    /**
     * Replaces the whole stored set with the one given. Passing null removes the key, after which
     * getCurrentRecordings returns an empty set.
     */
    public void setCurrentlyRecordingStringSet(Set<String> scheduleNotificationList) {
        customEditor.putStringSet("currently_recording_string_set", scheduleNotificationList);
        customEditor.commit();
    }

    // Default path: app storage (package name replaced) when available, otherwise external storage root
    public String getRecordingPath() {
        // The fallback path is built on every call, even when a path is stored, because Java
        // evaluates arguments first. String.replace swaps every occurrence: with package a.b, a
        // storage path /d/a.b/files becomes /d/RECORDING_DIR_NAME/files, then a slash and the
        // string resource are appended.
        return customPrefs.getString("key_recording_storage_path", (ChannelReporter.isScopedStorage() ? ChannelReporter.getAppStoragePath(context).replace(context.getPackageName(), CastManager.RECORDING_DIR_NAME) : Environment.getExternalStorageDirectory().getAbsolutePath()) + "/" + context.getString(R.string.defaultrecordpath));
    }

    /**
     * Once set, this stored path replaces the computed default in getRecordingPath.
     */
    public void setRecordingPath(String path) {
        customEditor.putString("key_recording_storage_path", path);
        customEditor.commit();
    }

    /**
     * The notification model and id are plain strings in the custom file and read back as empty
     * when absent.
     */
    public String getStoreNotificationModel() {
        return customPrefs.getString("storenotificationmodel", "");
    }

    public void setStoreNotificationModel(String storennmodel) {
        customEditor.putString("storenotificationmodel", storennmodel);
        customEditor.commit();
    }

    public String getStoreNotificationId() {
        return customPrefs.getString("storenotificationid", "");
    }

    public void setStoreNotificationId(String storennmodel) {
        customEditor.putString("storenotificationid", storennmodel);
        customEditor.commit();
    }

    public void setCatchupUrlOption(boolean type) {
        settingsEditor.putBoolean("catchupurloption", type);
        settingsEditor.commit();
    }

    /**
     * Returns true until setCatchupUrlOption stores false.
     */
    public boolean isCatchupUrlOption() {
        return settingsPrefs.getBoolean("catchupurloption", true);
    }

    public void setActiveCodeEnables(boolean value) {
        settingsEditor.putBoolean("activecodeenables", value);
        settingsEditor.commit();
    }

    /**
     * The active-code flag and its ads variant are separate settings booleans, both false until
     * set.
     */
    public boolean isActiveCodeEnables() {
        return settingsPrefs.getBoolean("activecodeenables", false);
    }

    public void setActiveCodeEnablesAds(boolean value) {
        settingsEditor.putBoolean("activecodeenablesads", value);
        settingsEditor.commit();
    }

    public boolean isActiveCodeEnablesAds() {
        return settingsPrefs.getBoolean("activecodeenablesads", false);
    }

    public void setPermissionDialogShown(boolean value) {
        settingsEditor.putBoolean("permissiondialogshown", value);
        settingsEditor.commit();
    }

    /**
     * Returns false until setPermissionDialogShown stores true.
     */
    public boolean isPermissionDialogShown() {
        return settingsPrefs.getBoolean("permissiondialogshown", false);
    }

    /**
     * Movies has two date keys that differ only in case, lastMoviesupdatedate and
     * lastmovieupdatedate. Each has its own accessor pair and they never overlap.
     */
    public void setLastMoviesUpdateDate(String value) {
        customEditor.putString("lastMoviesupdatedate", value);
        customEditor.commit();
    }

    public String getLastMoviesUpdateDate() {
        return customPrefs.getString("lastMoviesupdatedate", "");
    }

    public void setLastShowsUpdateDate(String value) {
        customEditor.putString("lastShowsupdatedate", value);
        customEditor.commit();
    }

    public String getLastShowsUpdateDate() {
        return customPrefs.getString("lastShowsupdatedate", "");
    }

    public void setLastChannelUpdateDate(String value) {
        customEditor.putString("lastchannelupdatedate", value);
        customEditor.commit();
    }

    /**
     * Returns an empty string until a channel update date has been stored.
     */
    public String getLastChannelUpdateDate() {
        return customPrefs.getString("lastchannelupdatedate", "");
    }

    public void setLastChannelUpdateDate247(String value) {
        customEditor.putString("lastchannelupdatedate247", value);
        customEditor.commit();
    }

    public String getLastChannelUpdateDate247() {
        return customPrefs.getString("lastchannelupdatedate247", "");
    }

    public void setLastEpgPDateDate(String value) {
        customEditor.putString("lastepgpdatedate", value);
        customEditor.commit();
    }

    /**
     * Returns an empty string until an EPG date has been stored.
     */
    public String getLastEpgPDateDate() {
        return customPrefs.getString("lastepgpdatedate", "");
    }

    public void setLastMovieUpdateDate(String value) {
        customEditor.putString("lastmovieupdatedate", value);
        customEditor.commit();
    }

    public String getLastMovieUpdateDate() {
        return customPrefs.getString("lastmovieupdatedate", "");
    }

    public void setShowHideTvCategory(boolean oklayoutsa) {
        customEditor.putBoolean("showhide_tv_category", oklayoutsa);
        customEditor.commit();
    }

    /**
     * Every plain show/hide flag reads as false when absent.
     */
    public boolean isShowHideTvCategory() {
        return customPrefs.getBoolean("showhide_tv_category", false);
    }

    public void setShowHideMovieCategory(boolean oklayoutsa) {
        customEditor.putBoolean("showhide_movie_category", oklayoutsa);
        customEditor.commit();
    }

    public boolean isShowHideMovieCategory() {
        return customPrefs.getBoolean("showhide_movie_category", false);
    }

    public void setShowHideSeriesCategory(boolean oklayoutsa) {
        customEditor.putBoolean("showhide_series_category", oklayoutsa);
        customEditor.commit();
    }

    public boolean isShowHideSeriesCategory() {
        return customPrefs.getBoolean("showhide_series_category", false);
    }

    public void setShowHideArchiveCatchup(boolean oklayoutsa) {
        customEditor.putBoolean("showhide_archive_catchup", oklayoutsa);
        customEditor.commit();
    }

    public boolean isShowHideArchiveCatchup() {
        return customPrefs.getBoolean("showhide_archive_catchup", false);
    }

    public void setShowHideArchiveEpg(boolean oklayoutsa) {
        customEditor.putBoolean("showhide_archive_epg", oklayoutsa);
        customEditor.commit();
    }

    public boolean isShowHideArchiveEpg() {
        return customPrefs.getBoolean("showhide_archive_epg", false);
    }

    public void setShowHideArchiveLiveTv(boolean oklayoutsa) {
        customEditor.putBoolean("showhide_archive_livetv", oklayoutsa);
        customEditor.commit();
    }

    public boolean isShowHideArchiveLiveTv() {
        return customPrefs.getBoolean("showhide_archive_livetv", false);
    }

    public void setShowHideArchiveLiveTvChannel(boolean oklayoutsa) {
        customEditor.putBoolean("showhide_archive_livetv_channel", oklayoutsa);
        customEditor.commit();
    }

    public boolean isShowHideArchiveLiveTvChannel() {
        return customPrefs.getBoolean("showhide_archive_livetv_channel", false);
    }

    public void setShowHideArchiveMovie(boolean oklayoutsa) {
        customEditor.putBoolean("showhide_archive_movie", oklayoutsa);
        customEditor.commit();
    }

    public boolean isShowHideArchiveMovie() {
        return customPrefs.getBoolean("showhide_archive_movie", false);
    }

    public void setShowHideArchiveSeries(boolean oklayoutsa) {
        customEditor.putBoolean("showhide_archive_series", oklayoutsa);
        customEditor.commit();
    }

    public boolean isShowHideArchiveSeries() {
        return customPrefs.getBoolean("showhide_archive_series", false);
    }

    public void setShowHideTvCategory247(boolean oklayoutsa) {
        customEditor.putBoolean("showhide_tv_category247", oklayoutsa);
        customEditor.commit();
    }

    public boolean isShowHideTvCategory247() {
        return customPrefs.getBoolean("showhide_tv_category247", false);
    }

    public void setShowHideArchiveLiveTv247(boolean oklayoutsa) {
        customEditor.putBoolean("showhide_archive_livetv247", oklayoutsa);
        customEditor.commit();
    }

    /**
     * The only show/hide flag that falls back to true, so the 24/7 live archive counts as shown
     * until it is explicitly set.
     */
    public boolean isShowHideArchiveLiveTv247() {
        return customPrefs.getBoolean("showhide_archive_livetv247", true);
    }

    public void setShowHideArchiveLiveTvChannel247(boolean oklayoutsa) {
        customEditor.putBoolean("showhide_archive_livetv_channel247", oklayoutsa);
        customEditor.commit();
    }

    public boolean isShowHideArchiveLiveTvChannel247() {
        return customPrefs.getBoolean("showhide_archive_livetv_channel247", false);
    }

    /**
     * Reads the key written by setCurrentlyLive247CatSort. The getter and setter names differ but
     * share the key.
     */
    public int getCategory247SortOrder() {
        return settingsPrefs.getInt("currentlylive247catsort", 1);
    }

    public void setCurrentlyLive247CatSort(int currentlylive247catsort) {
        settingsEditor.putInt("currentlylive247catsort", currentlylive247catsort);
        settingsEditor.commit();
    }

    /**
     * Reads currentlylivetv247sort, the key written by setCurrentlyLive247Sort.
     */
    public int get247SortOrder() {
        return settingsPrefs.getInt("currentlylivetv247sort", 1);
    }

    public void setCurrentlyLive247Sort(int currentlylive247sort) {
        settingsEditor.putInt("currentlylivetv247sort", currentlylive247sort);
        settingsEditor.commit();
    }

    /**
     * Reads the key written by setCurrentlyLiveCatSort and falls back to 1.
     */
    public int getCategoryLiveSortOrder() {
        return settingsPrefs.getInt("currentlylivecatsort", 1);
    }

    public void setCurrentlyLiveCatSort(int currentlylivecatsort) {
        settingsEditor.putInt("currentlylivecatsort", currentlylivecatsort);
        settingsEditor.commit();
    }

    /**
     * Reads the key written by setCurrentlyLiveTvSort and falls back to 1.
     */
    public int getLiveSortOrder() {
        return settingsPrefs.getInt("currentlylivetvsort", 1);
    }

    public void setCurrentlyLiveTvSort(int currentlyLiveTvSort) {
        settingsEditor.putInt("currentlylivetvsort", currentlyLiveTvSort);
        settingsEditor.commit();
    }

    public int getCategoryMovieSortOrder() {
        return settingsPrefs.getInt("currentlymoviescatsort", 1);
    }

    public void setCurrentlyMoviesCatSort(int currentlymoviescatsort) {
        settingsEditor.putInt("currentlymoviescatsort", currentlymoviescatsort);
        settingsEditor.commit();
    }

    /**
     * Falls back to CastManager.DEFAULT_SORT rather than 1, unlike the category sort getters.
     */
    public int getMovieSortMode() {
        return settingsPrefs.getInt("currentlymoviessort", CastManager.DEFAULT_SORT);
    }

    public void setCurrentlyMoviesSort(int currentlymoviessort) {
        settingsEditor.putInt("currentlymoviessort", currentlymoviessort);
        settingsEditor.commit();
    }

    public int getCategorySeriesSortOrder() {
        return settingsPrefs.getInt("currentlyseriescatsort", 1);
    }

    public void setCurrentlySeriesCatSort(int currentlyseriescatsort) {
        settingsEditor.putInt("currentlyseriescatsort", currentlyseriescatsort);
        settingsEditor.commit();
    }

    /**
     * Like the movie sort mode, this falls back to CastManager.DEFAULT_SORT.
     */
    public int getSeriesSortMode() {
        return settingsPrefs.getInt("currentlyseriessort", CastManager.DEFAULT_SORT);
    }

    public void setCurrentlySeriesSort(int currentlyseriessort) {
        settingsEditor.putInt("currentlyseriessort", currentlyseriessort);
        settingsEditor.commit();
    }

    public String getKeySmartTvCode() {
        return customPrefs.getString("key_smart_tv_code", null);
    }

    public void setKeySmartTvCode(String value) {
        customEditor.putString("key_smart_tv_code", value);
        customEditor.commit();
    }

    /**
     * Putting null removes the key, so getKeySmartTvCode returns its null fallback afterwards.
     */
    public void clearSmartTvCode() {
        customEditor.putString("key_smart_tv_code", null);
        customEditor.commit();
    }

    /**
     * Returns an empty string until dates have been stored.
     */
    public String getLastEpgUpdateDates() {
        return customPrefs.getString("lastepgupdatedates", "");
    }

    public void setLastEpgUpdateDates(String value) {
        customEditor.putString("lastepgupdatedates", value);
        customEditor.commit();
    }

    /**
     * Returns -1 when no time has been stored, which marks that no rewarded ad time is known.
     */
    public long getLastRewardedAdTime() {
        return customPrefs.getLong("key_last_rewarded_ad_time", -1);
    }

    public void setLastRewardedAdTime(long time) {
        customEditor.putLong("key_last_rewarded_ad_time", time);
        customEditor.commit();
    }

    /**
     * Stores a raw config string under KREMOTECONFIG. It is separate from the field-by-field copy
     * that saveRemoteConfig writes.
     */
    public void setRemoteConfigString(String value) {
        customEditor.putString("KREMOTECONFIG", value);
        customEditor.commit();
    }

    public String getRemoteConfigString() {
        return customPrefs.getString("KREMOTECONFIG", "");
    }

    /**
     * Logs each call at error level before storing the code in the custom file.
     */
    public void setKeyLanguageCode(String value) {
        Log.e(logTag, "setLanguageCode: called:" + value);
        customEditor.putString("key_language_code", value);
        customEditor.commit();
    }

    /**
     * Falls back to en when no language code has been stored.
     */
    public String getLanguageCode() {
        return customPrefs.getString("key_language_code", "en");
    }

    public void setKeyShowLanguageSelection(boolean value) {
        customEditor.putBoolean("key_show_language_selection", value);
        customEditor.commit();
    }

    /**
     * Reads the older language-selection flag, which is separate from the new key that
     * saveRemoteConfig writes.
     */
    public boolean isKeyShowLanguageSelection() {
        return customPrefs.getBoolean("key_show_language_selection", false);
    }

    public void setDefaultSeriesSort(boolean value) {
        settingsEditor.putBoolean("defaultseriessort", value);
        settingsEditor.commit();
    }

    public void setDefaultMoviesSort(boolean value) {
        settingsEditor.putBoolean("defaultmoviessort", value);
        settingsEditor.commit();
    }

    /**
     * Both default-sort flags read as false until their setter stores true.
     */
    public boolean isDefaultSeriesSort() {
        return settingsPrefs.getBoolean("defaultseriessort", false);
    }

    public boolean isDefaultMoviesSort() {
        return settingsPrefs.getBoolean("defaultmoviessort", false);
    }

    public void setParentalControlPassword(String value) {
        settingsEditor.putString("parental_control_password", value);
        settingsEditor.commit();
    }

    /**
     * Null means no password has been stored.
     */
    public String getParentalPassword() {
        return settingsPrefs.getString("parental_control_password", null);
    }

    /**
     * Each content type has its own player key in the settings file, and each falls back to
     * AppConstants.DEFAULT_PLAYER.
     */
    public void setPlayerFor247(String value) {
        settingsEditor.putString("player_for_247", value);
        settingsEditor.commit();
    }

    public String getPlayerFor247() {
        return settingsPrefs.getString("player_for_247", AppConstants.DEFAULT_PLAYER);
    }

    public void setPlayerForCatchup(String value) {
        settingsEditor.putString("player_for_catchup", value);
        settingsEditor.commit();
    }

    /**
     * Reads player_for_catchup, the key written by setPlayerForCatchup.
     */
    public String getCatchupPlayer() {
        return settingsPrefs.getString("player_for_catchup", AppConstants.DEFAULT_PLAYER);
    }

    public void setPlayerForCloudShift(String value) {
        settingsEditor.putString("player_for_cloudshift", value);
        settingsEditor.commit();
    }

    public String getPlayerForCloudShift() {
        return settingsPrefs.getString("player_for_cloudshift", AppConstants.DEFAULT_PLAYER);
    }

    public void setPlayerForEpg(String value) {
        settingsEditor.putString("player_for_epg", value);
        settingsEditor.commit();
    }

    /**
     * Writes the same key as setPlayerForEpg, so either setter changes what getPlayerForEpg
     * returns.
     */
    public void setPlayerForEpgAlt(String value) {
        settingsEditor.putString("player_for_epg", value);
        settingsEditor.commit();
    }

    public String getPlayerForEpg() {
        return settingsPrefs.getString("player_for_epg", AppConstants.DEFAULT_PLAYER);
    }

    public void setPlayerForLiveTv(String value) {
        settingsEditor.putString("player_for_livetv", value);
        settingsEditor.commit();
    }

    /**
     * Reads player_for_livetv, the key written by setPlayerForLiveTv.
     */
    public String getDefaultPlayer() {
        return settingsPrefs.getString("player_for_livetv", AppConstants.DEFAULT_PLAYER);
    }

    public void setPlayerForMovie(String value) {
        settingsEditor.putString("player_for_movie", value);
        settingsEditor.commit();
    }

    public String getMoviePlayer() {
        return settingsPrefs.getString("player_for_movie", AppConstants.DEFAULT_PLAYER);
    }

    public void setPlayerForSeries(String value) {
        settingsEditor.putString("player_for_series", value);
        settingsEditor.commit();
    }

    public String getSeriesPlayer() {
        return settingsPrefs.getString("player_for_series", AppConstants.DEFAULT_PLAYER);
    }

    /**
     * Reads from the same settings file as the other player getters and returns DEFAULT_PLAYER
     * when the key is absent.
     */
    public String getPlayerForPrivateMedia() {
        return settingsPrefs.getString("player_for_private_media", AppConstants.DEFAULT_PLAYER);
    }

    /**
     * Replaces the stored total, so a caller accumulates by reading, adding and writing back: a
     * stored 1000 plus 250 new bytes is written as 1250.
     */
    public void setKeyTotalHttpDownload(long value) {
        settingsEditor.putLong("KEY_TOTALHTTPDOWNLOAD", value);
        settingsEditor.commit();
    }

    /**
     * Returns 0 when nothing has been counted yet, so the first addition starts from zero.
     */
    public long getTotalHttpDownload() {
        return settingsPrefs.getLong("KEY_TOTALHTTPDOWNLOAD", 0);
    }

    public void setKeyTotalP2pDownload(long value) {
        settingsEditor.putLong("KEY_TOTALP2PDOWNLOAD", value);
        settingsEditor.commit();
    }

    /**
     * Returns 0 when no P2P download has been recorded.
     */
    public long getTotalP2pDownload() {
        return settingsPrefs.getLong("KEY_TOTALP2PDOWNLOAD", 0);
    }

    public void setKeyTotalP2pUpload(long value) {
        settingsEditor.putLong("KEY_TOTALP2PUPLOAD", value);
        settingsEditor.commit();
    }

    /**
     * Returns 0 when no P2P upload has been recorded.
     */
    public long getTotalP2pUpload() {
        return settingsPrefs.getLong("KEY_TOTALP2PUPLOAD", 0);
    }

    public void setKeyP2pSettingDefaultFromServer(boolean value) {
        settingsEditor.putBoolean("KEY_P2PSETTING_DEFAULT_fromServer", value);
        settingsEditor.commit();
    }

    /**
     * The three P2P default flags (server, user, plain) are independent, and each reads as false
     * until set.
     */
    public boolean isKeyP2pSettingDefaultFromServer() {
        return settingsPrefs.getBoolean("KEY_P2PSETTING_DEFAULT_fromServer", false);
    }

    public void setKeyP2pSettingDefaultFromUser(boolean value) {
        settingsEditor.putBoolean("KEY_P2PSETTING_DEFAULT_fromuser", value);
        settingsEditor.commit();
    }

    public boolean isKeyP2pSettingDefaultFromUser() {
        return settingsPrefs.getBoolean("KEY_P2PSETTING_DEFAULT_fromuser", false);
    }

    public void setKeyP2pSettingDefault(boolean value) {
        settingsEditor.putBoolean("KEY_P2PSETTING_DEFAULT", value);
        settingsEditor.commit();
    }

    public boolean isKeyP2pSettingDefault() {
        return settingsPrefs.getBoolean("KEY_P2PSETTING_DEFAULT", false);
    }

    public void setKeyP2pEnableFromServerOnce(boolean value) {
        settingsEditor.putBoolean("keyp2penablefromserveronce", value);
        settingsEditor.commit();
    }

    /**
     * Returns false until setKeyP2pEnableFromServerOnce stores true.
     */
    public boolean isKeyP2pEnableFromServerOnce() {
        return settingsPrefs.getBoolean("keyp2penablefromserveronce", false);
    }
    //Pref Method KeyP2pEnable

    public void setKeyP2pEnable(boolean value) {
        // Stores the P2P switch in the settings file. isKeyP2pEnable reads it back with a false
        // fallback.
        settingsEditor.putBoolean("keyp2penable", value);
        settingsEditor.commit();
    }

    public boolean isKeyP2pEnable() {
        return settingsPrefs.getBoolean("keyp2penable", false);
    }
    //Pref Method KeyShowLanguageSelection New

    public void setKeyShowLanguageSelectionNew(boolean value) {
        // saveRemoteConfig also writes this key, so the stored value is whichever of the two ran
        // last.
        customEditor.putBoolean("key_show_language_selectionnew", value);
        customEditor.commit();
    }

    public boolean isKeyShowLanguageSelectionNew() {
        return customPrefs.getBoolean("key_show_language_selectionnew", false);
    }
    //Pref Method KeyAppType

    public void setKeyAppType(String value) {
        // Stored in the custom file, separate from the same-named key that saveOnlineUser writes
        // in the online file.
        customEditor.putString("key_app_type", value);
        customEditor.commit();
    }

    public String getKeyAppType() {
        // Returns null when no app type has been stored.
        return customPrefs.getString("key_app_type", null);
    }
//Code Mode Preference

    public void setActivateCodeInPref(String value) {
        // All code-mode strings live in the custom file and fall back to an empty string.
        customEditor.putString("ACTIVATE_CODEINPREF", value);
        customEditor.commit();
    }

    public String getActivateCodeInPref() {
        return customPrefs.getString("ACTIVATE_CODEINPREF", "");
    }

    public void setUserActivateCodeInPref(boolean value) {
        customEditor.putBoolean("USERACTIVATE_CODEINPREF", value);
        customEditor.commit();
    }

    /**
     * Returns false until setUserActivateCodeInPref stores true.
     */
    public boolean isUserActivateCodeInPref() {
        return customPrefs.getBoolean("USERACTIVATE_CODEINPREF", false);
    }

    public void setCodeModeCodeInPref(String value) {
        customEditor.putString("CODEMODECODEINPREF", value);
        customEditor.commit();
    }

    public String getCodeModeCodeInPref() {
        return customPrefs.getString("CODEMODECODEINPREF", "");
    }

    public void setCodeModeCodeInPrefReuse(String value) {
        customEditor.putString("CODEMODECODEINPREFREUSE", value);
        customEditor.commit();
    }

    public String getCodeModeCodeInPrefReuse() {
        return customPrefs.getString("CODEMODECODEINPREFREUSE", "");
    }

    public void setCodeModeCurrentCodeInPref(String value) {
        customEditor.putString("CODEMODECURRENTCODEINPREF", value);
        customEditor.commit();
    }

    public String getCodeModeCurrentCodeInPref() {
        return customPrefs.getString("CODEMODECURRENTCODEINPREF", "");
    }

    /**
     * Empties the default file only. The other four files keep their values.
     */
    public void clearDefaultPrefs() {
        defaultEditor.clear();
        defaultEditor.commit();
    }

    /**
     * Removes every key in the online file, including the user id, so getOnlineUser returns null
     * afterwards.
     */
    public void clearOnlinePrefs() {
        onlineEditor.clear();
        onlineEditor.commit();
    }

    public void setLayoutL12(boolean value) {
        settingsEditor.putBoolean("islayoutl12", value);
        settingsEditor.commit();
    }

    /**
     * Returns false until setLayoutL12 stores true.
     */
    public boolean isLayoutL12() {
        return settingsPrefs.getBoolean("islayoutl12", false);
    }

    public void setUsbOtgSelectedPath(boolean value) {
        settingsEditor.putBoolean("isusbotgselectedpath", value);
        settingsEditor.commit();
    }

    /**
     * Returns false until setUsbOtgSelectedPath stores true.
     */
    public boolean isUsbOtgSelectedPath() {
        return settingsPrefs.getBoolean("isusbotgselectedpath", false);
    }

//Shared Methods

    public void setTvLayout(boolean wantedLayout) {
        // Logs at error level before storing, then writes the wanted_layout key that
        // isWantedLayout reads.
        Log.e(logTag, "wantTVLayout: called" + wantedLayout);
        settingsEditor.putBoolean("wanted_layout", wantedLayout);
        settingsEditor.commit();
    }

    public boolean isWantedLayout() {
        return settingsPrefs.getBoolean("wanted_layout", false);
    }

    public void setUserSelectedLayout(boolean wantedLayout) {
        // Logs the value, then stores the user-choice flag separately from the layout wish itself.
        Log.e(logTag, "setUserSelectedLayout: called:" + wantedLayout);
        settingsEditor.putBoolean("wanted_layout_user_selected", wantedLayout);
        settingsEditor.commit();
    }

    public boolean isWantedLayoutUserSelected() {
        return settingsPrefs.getBoolean("wanted_layout_user_selected", false);
    }

    /**
     * Reads stream_format, which is independent of the defalutstreamformat key, although both
     * share the same constant fallback.
     */
    public String getStreamFormat() {
        return settingsPrefs.getString("stream_format", AppConstants.DEFAULT_STREAM_FORMAT);
    }

    public void setStreamFormat(String value) {
        settingsEditor.putString("stream_format", value);
        settingsEditor.commit();
    }

    /**
     * Falls back to AppConstants.DEFAULT_TIME_ZONE when nothing has been stored.
     */
    public String getTimeZone() {
        return settingsPrefs.getString("time_zone", AppConstants.DEFAULT_TIME_ZONE);
    }

    public void setTimeZone(String value) {
        settingsEditor.putString("time_zone", value);
        settingsEditor.commit();
    }

    /**
     * Falls back to AppConstants.DEFAULT_TIME_FORMAT when nothing has been stored.
     */
    public String getTimeFormat() {
        return settingsPrefs.getString("time_format", AppConstants.DEFAULT_TIME_FORMAT);
    }

    public void setTimeFormat(String value) {
        settingsEditor.putString("time_format", value);
        settingsEditor.commit();
    }

    /**
     * Kept in the custom file, and false until set.
     */
    public boolean isSetEpgPopup() {
        return customPrefs.getBoolean("setepgpopup", false);
    }

    public void setSetEpgPopup(boolean value) {
        customEditor.putBoolean("setepgpopup", value);
        customEditor.commit();
    }

    public OnlineUserModel getOnlineUser() {
        // The user id decides whether a user exists at all. Without it, null is returned even if
        // the other online keys hold values.
        if (onlinePrefs.getString(keyOnlineUserId, null) != null) {
            OnlineUserModel onlineUserModel = new OnlineUserModel();
            onlineUserModel.setUserId(onlinePrefs.getString(keyOnlineUserId, null));
            // Falls back to the fixed label Sample Player when no app type was saved with the
            // user.
            onlineUserModel.setApp_type(onlinePrefs.getString(keyAppType, "Sample Player"));
            onlineUserModel.setPrivateAccess(onlinePrefs.getBoolean(keyPrivateAccess, false));
            // The premium flag uses a literal key, unlike the constant-named keys on the
            // neighbouring lines.
            onlineUserModel.setPremium(onlinePrefs.getBoolean("online_user_premium", false));
            return onlineUserModel;
        }
        // Reached when no user id is stored, for example after clearOnlinePrefs or after saving a
        // user whose id was null.
        return null;
    }

    public void saveOnlineUser(OnlineUserModel user) {
        // A null user id removes the key, which makes getOnlineUser return null even though the
        // other fields were just written.
        onlineEditor.putString(keyOnlineUserId, user.getUserId());
        onlineEditor.putString(keyAppType, user.getApp_type());
        onlineEditor.putBoolean(keyPrivateAccess, user.isPrivateAccess());
        onlineEditor.putBoolean("online_user_premium", user.isPremium());
        // All four fields go out in one commit, so they are written to the file together.
        onlineEditor.commit();
    }

    /**
     * Returns false until setIntroLang stores true.
     */
    public boolean isIntroLang() {
        return settingsPrefs.getBoolean("introlang", false);
    }

    public void setIntroLang(boolean value) {
        settingsEditor.putBoolean("introlang", value);
        settingsEditor.commit();
    }

    //Model Preference Set Data
    public void saveRemoteConfig(RemoteConfigModel model) {
        // Each field is put on the shared custom editor and nothing is written until the single
        // commit at the end. A null string or set value removes its key, so getRemoteConfig then
        // returns that field's fallback.
        customEditor.putString(plugin_list, model.getPluginlist());
        customEditor.putBoolean(showAds, model.isShowAds());
        // The encryption level and version code are stored as longs and must be read with getLong,
        // as getRemoteConfig does.
        customEditor.putLong(enc_level, model.getEnc_level());
        customEditor.putBoolean(is_subscribed, model.isIs_subscribed());
        customEditor.putString(packageName, model.getPackage_name());
        customEditor.putString(googleAppAdId, model.getGoogleAppAdId());
        customEditor.putString(googleInterstitialAdID, model.getGoogleInterstitialAdID());
        customEditor.putString(googleBannerAdId, model.getGoogleBannerAdId());
        customEditor.putString(googleRewardedAdId, model.getGoogleRewardedAdId());
        customEditor.putString(onlineLogin, model.getOnlineLogin());
        customEditor.putString(onlineRegister, model.getOnlineRegister());
        customEditor.putString(onlineAddM3uList, model.getOnlineAddM3uList());
        customEditor.putString(onlineAddXstreamList, model.getOnlineAddXstreamList());
        customEditor.putString(onlineGetList, model.getOnlineGetList());
        customEditor.putString(onlineDeleteListItem, model.getOnlineDeleteListItem());
        customEditor.putString(onlineUpdateM3uEpgUrl, model.getOnlineUpdateM3uEpgUrl());
        customEditor.putString(onlineHeaderValue, model.getOnlineHeaderValue());
        customEditor.putString(onlineHeaderKey, model.getOnlineHeaderKey());
        customEditor.putString(yandexKey, model.getYandexKey());
        customEditor.putString(startupMsg, model.getStartupMsg());
        customEditor.putBoolean(version_force_update, model.isVersion_force_update());
        customEditor.putString(version_message, model.getVersion_message());
        customEditor.putString(version_url, model.getVersion_url());
        customEditor.putString(version_url_apk, model.getVersion_url_apk());
        customEditor.putString(version_name, model.getVersion_name());
        customEditor.putLong(version_code, model.getVersion_code());
        customEditor.putString(web_privacy_policy, model.getWeb_privacy_policy());
        customEditor.putString(imdb_api, model.getImdb_api());
        customEditor.putString(imdb_image_api, model.getImdb_image_api());
        customEditor.putString(trakt_api_key, model.getTrakt_api_key());
        customEditor.putString(domain_url, model.getDomain_url());
        customEditor.putString(portal_url, model.getPortal_url());
        customEditor.putBoolean(isPrivateAccessOn, model.isIs_private_access_on());
        customEditor.putString(appType, model.getApp_type());
        customEditor.putString(expire_Date, model.getExpire_Date());
        customEditor.putString(private_domain_url, model.getPrivate_domain_url());
        customEditor.putString(private_4k_url, model.getPrivate_4k_url());
        customEditor.putString(private_4k_gdrive_api_key, model.getPrivate_4k_gdrive_api_key());
        customEditor.putBoolean(isFourKOn, model.isIs_4k_on());
        customEditor.putBoolean(showVpn, model.isIs_vpn_on());
        customEditor.putBoolean(showCast, model.isIs_cast_on());
        customEditor.putBoolean(isRemoteSupport, model.isIs_remote_support());
        customEditor.putBoolean(show_device_type, model.isShow_device_type());
        customEditor.putString(vpn_url, model.getVpn_url());
        customEditor.putString(vpn_gate_url, model.getVpn_gate_url());
        customEditor.putString(vpn_gate_id, model.getVpn_gate_id());
        customEditor.putString(vpn_user_name, model.getVpn_user_name());
        customEditor.putString(vpn_password, model.getVpn_password());
        customEditor.putBoolean(app_img, model.isApp_img());
        customEditor.putString(app_logo, model.getApp_logo());
        customEditor.putString(back_image, model.getBack_image());
        customEditor.putString(app_tv_banner, model.getApp_tv_banner());
        customEditor.putString(splash_image, model.getSplash_image());
        customEditor.putString(app_mobile_icon, model.getApp_mobile_icon());
        customEditor.putString(slack_token, model.getSlack_token());
        customEditor.putString(sub_product_id, model.getSub_product_id());
        customEditor.putString(sub_licence_key, model.getSub_licence_key());
        customEditor.putBoolean(sub_in_app_status, model.getSub_in_app_status());
        customEditor.putString(main_config_url, model.getMain_config_url());
        customEditor.putString(about_name, model.getAbout_name());
        customEditor.putString(about_description, model.getAbout_description());
        customEditor.putString(about_developed, model.getAbout_developed());
        customEditor.putString(about_skype, model.getAbout_skype());
        customEditor.putString(about_whatsapp, model.getAbout_whatsapp());
        customEditor.putString(about_telegram, model.getAbout_telegram());
        customEditor.putString(support_email, model.getSupport_email());
        customEditor.putString(support_skype, model.getSupport_skype());
        customEditor.putString(support_web, model.getSupport_web());
        customEditor.putString(support_email, model.getSupport_email());
        customEditor.putString(support_whatsapp, model.getSupport_whatsapp());
        customEditor.putString(support_telegram, model.getSupport_telegram());
        customEditor.putString(base_m3u_to_json_converter, model.getBase_m3u_to_json_converter());
        customEditor.putString(background_color, model.getBackground_orverlay_color_code());
        // Stores the background image set from the model. A null set removes the key, and
        // getRemoteConfig then returns null for it.
        customEditor.putStringSet(background_image_array, model.getImageBackArray());
        customEditor.putBoolean(background_auto_change, model.isBackground_auto_change());
        customEditor.putBoolean(background_manual_change, model.isBackground_mannual_change());
        customEditor.putBoolean(background_show_wifi, model.isShowWIFI());
        customEditor.putBoolean(background_show_settings, model.isShowSettings());
        customEditor.putBoolean(privateMenu, model.isPrivate_menu());
        // A fresh HashSet is built on every save, so duplicate URLs collapse to one entry and the
        // list order is not kept.
        Set<String> dnsSet = new HashSet<String>();
        // A null or empty DNS list leaves the set empty, and the empty set still replaces any
        // previously stored list.
        if ((model.getDnsArray() != null) && (!model.getDnsArray().isEmpty())) {
            for (DnsModel dnsModel : model.getDnsArray()) {
                dnsSet.add(dnsModel.getmUrl());
            }
        }
        // Always stores a set, possibly empty, so an older DNS list never survives a save.
        customEditor.putStringSet(dnsList, dnsSet);
        customEditor.putString(app_mode, model.getApp_mode());
        customEditor.putBoolean(background_show_app, model.isShowAppList());
        customEditor.putString(theme_defult_layout, model.getTheme_default_layout());
        customEditor.putString(theme_menu_image_status, model.getTheme_menu_image_status());
        customEditor.putString(theme_live_tv, model.getTheme_live_tv());
        customEditor.putString(theme_epg_guide, model.getTheme_epg_guide());
        customEditor.putString(theme_movies, model.getTheme_movies());
        customEditor.putString(theme_series, model.getTheme_series());
        customEditor.putString(theme_vpn, model.getTheme_vpn());
        customEditor.putString(theme_favorite, model.getTheme_favorite());
        customEditor.putString(theme_recording, model.getTheme_recording());
        customEditor.putString(theme_multi_screen, model.getTheme_multi_screen());
        customEditor.putString(theme_catchup, model.getTheme_catchup());
        customEditor.putString(theme_app_settings, model.getTheme_app_settings());
        customEditor.putString(theme_system_settings, model.getTheme_system_settings());
        customEditor.putString(theme_search, model.getTheme_search());
        customEditor.putString(theme_recent, model.getTheme_recent());
        customEditor.putString(theme_account_info, model.getTheme_account_info());
        customEditor.putString(theme_stream_format, model.getTheme_stream_format());
        customEditor.putString(theme_parent_control, model.getTheme_parent_control());
        customEditor.putString(theme_player_selection, model.getTheme_player_selection());
        customEditor.putString(theme_external_player, model.getTheme_external_player());
        customEditor.putString(theme_share_screen, model.getTheme_share_screen());
        customEditor.putString(theme_time_format, model.getTheme_time_format());
        customEditor.putString(theme_clear_cache, model.getTheme_clear_cache());
        customEditor.putString(theme_change_language, model.getTheme_change_language());
        customEditor.putString(theme_privacy_policy, model.getTheme_privacy_policy());
        customEditor.putString(theme_support, model.getTheme_support());
        customEditor.putString(theme_check_update, model.getTheme_check_update());
        customEditor.putString(theme_speed_test, model.getTheme_speed_test());
        customEditor.putString(theme_genEral_setting, model.getTheme_general_setting());
        customEditor.putString(theme_device_type, model.getTheme_device_type());
        customEditor.putBoolean(cloudTimeShift, model.isCloudTimeShift());
        customEditor.putBoolean(cloudCatchup, model.isCloudcatchup());
        customEditor.putBoolean(dashboardTicker, model.getDashbord_ticker());
        customEditor.putBoolean(loginTicker, model.isLogin_ticker());
        customEditor.putBoolean(defaultPlay, model.isDefault_play());
        customEditor.putBoolean(recentPlay, model.isRecent_play());
        // Overwrites the same key that setKeyShowLanguageSelectionNew uses, so the server value
        // replaces any earlier local choice.
        customEditor.putBoolean(keyShowLanguageSelectionNew, model.isShow_language_selection());
        customEditor.putString(cloudRecentFav, model.getCloud_recent_fav());
        customEditor.putString(cloudRecentFavUrl, model.getCloud_recent_fav_url());

        customEditor.putBoolean(isReminderEnable, model.getRemind_me());
        customEditor.putBoolean(cloudRecording, model.isCloud_recording());
        customEditor.putBoolean(appExternalPlugin, model.isApp_external_plugin());
        customEditor.putBoolean(startupPluginInstall, model.isStartup_plugin_install());

        customEditor.putString(chatUrls, model.getChat_url());

        customEditor.putString(channelReporting, model.getChannel_reporting());
        customEditor.putString(appSettingsPasscode, model.getApp_settings_passcode());
        customEditor.putString(recording, model.getRecording());

        // The commit writes every pending field to disk on the calling thread before returning.
        customEditor.commit();
    }

    //Model Preference Get Data
    public RemoteConfigModel getRemoteConfig() {
        // Builds a new model on each call from the custom file, giving every field a fallback that
        // applies when saveRemoteConfig never stored it or removed it as null.
        RemoteConfigModel model = new RemoteConfigModel();
        // Ads count as on until a config saying otherwise has been saved.
        model.setShowAds(customPrefs.getBoolean(showAds, true));
        model.setPluginlist(customPrefs.getString(plugin_list, ""));
        // Returns -1 for the encryption level when none has been stored.
        model.setEnc_level(customPrefs.getLong(enc_level, -1));
        model.setIs_subscribed(customPrefs.getBoolean(is_subscribed, false));
        model.setPackage_name(customPrefs.getString(packageName, ""));
        model.setGoogleAppAdId(customPrefs.getString(googleAppAdId, ""));
        model.setGoogleInterstitialAdID(customPrefs.getString(googleInterstitialAdID, ""));
        model.setGoogleBannerAdId(customPrefs.getString(googleBannerAdId, ""));
        model.setGoogleRewardedAdId(customPrefs.getString(googleRewardedAdId, ""));
        model.setOnlineLogin(customPrefs.getString(onlineLogin, ""));
        model.setOnlineRegister(customPrefs.getString(onlineRegister, ""));
        model.setOnlineAddM3uList(customPrefs.getString(onlineAddM3uList, ""));
        model.setOnlineAddXstreamList(customPrefs.getString(onlineAddXstreamList, ""));
        model.setOnlineGetList(customPrefs.getString(onlineGetList, ""));
        model.setOnlineDeleteListItem(customPrefs.getString(onlineDeleteListItem, ""));
        model.setOnlineUpdateM3uEpgUrl(customPrefs.getString(onlineUpdateM3uEpgUrl, ""));
        model.setOnlineHeaderValue(customPrefs.getString(onlineHeaderValue, ""));
        model.setOnlineHeaderKey(customPrefs.getString(onlineHeaderKey, ""));
        model.setYandexKey(customPrefs.getString(yandexKey, ""));
        model.setStartupMsg(customPrefs.getString(startupMsg, ""));
        model.setVersion_force_update(customPrefs.getBoolean(version_force_update, false));
        model.setVersion_message(customPrefs.getString(version_message, ""));
        model.setVersion_url(customPrefs.getString(version_url, ""));
        model.setVersion_url_apk(customPrefs.getString(version_url_apk, ""));
        model.setVersion_name(customPrefs.getString(version_name, ""));
        // The version code falls back to 1, not 0.
        model.setVersion_code(customPrefs.getLong(version_code, 1));
        model.setWeb_privacy_policy(customPrefs.getString(web_privacy_policy, ""));
        model.setImdb_api(customPrefs.getString(imdb_api, ""));
        model.setImdb_image_api(customPrefs.getString(imdb_image_api, ""));
        model.setTrakt_api_key(customPrefs.getString(trakt_api_key, ""));
        model.setDomain_url(customPrefs.getString(domain_url, ""));
        model.setPortal_url(customPrefs.getString(portal_url, ""));
        model.setIs_private_access_on(customPrefs.getBoolean(isPrivateAccessOn, false));
        model.setApp_type(customPrefs.getString(appType, ""));
        // The expiry date falls back to null, so callers must handle a missing date separately
        // from an empty one.
        model.setExpire_Date(customPrefs.getString(expire_Date, null));
        model.setPrivate_domain_url(customPrefs.getString(private_domain_url, ""));
        model.setPrivate_4k_url(customPrefs.getString(private_4k_url, ""));
        model.setPrivate_4k_gdrive_api_key(customPrefs.getString(private_4k_gdrive_api_key, ""));
        model.setIs_4k_on(customPrefs.getBoolean(isFourKOn, false));
        // The VPN, cast, device-type and remote-support switches all fall back to true.
        model.setIs_vpn_on(customPrefs.getBoolean(showVpn, true));
        model.setIs_cast_on(customPrefs.getBoolean(showCast, true));
        model.setShow_device_type(customPrefs.getBoolean(show_device_type, true));
        model.setIs_remote_support(customPrefs.getBoolean(isRemoteSupport, true));
        model.setPrivate_menu(customPrefs.getBoolean(privateMenu, false));
        model.setVpn_url(customPrefs.getString(vpn_url, ""));
        model.setVpn_gate_url(customPrefs.getString(vpn_gate_url, ""));
        model.setVpn_gate_id(customPrefs.getString(vpn_gate_id, ""));
        model.setVpn_user_name(customPrefs.getString(vpn_user_name, ""));
        model.setVpn_password(customPrefs.getString(vpn_password, ""));
        model.setApp_img(customPrefs.getBoolean(app_img, false));
        model.setApp_logo(customPrefs.getString(app_logo, ""));
        model.setBack_image(customPrefs.getString(back_image, ""));
        model.setApp_tv_banner(customPrefs.getString(app_tv_banner, ""));
        model.setSplash_image(customPrefs.getString(splash_image, ""));
        model.setApp_mobile_icon(customPrefs.getString(app_mobile_icon, ""));
        model.setSlack_token(customPrefs.getString(slack_token, ""));
        model.setSub_product_id(customPrefs.getString(sub_product_id, ""));
        model.setSub_licence_key(customPrefs.getString(sub_licence_key, ""));
        // The in-app subscription status falls back to true.
        model.setSub_in_app_status(customPrefs.getBoolean(sub_in_app_status, true));
        model.setMain_config_url(customPrefs.getString(main_config_url, ""));
        model.setAbout_name(customPrefs.getString(about_name, ""));
        model.setAbout_description(customPrefs.getString(about_description, ""));
        model.setAbout_developed(customPrefs.getString(about_developed, ""));
        model.setAbout_skype(customPrefs.getString(about_skype, ""));
        model.setAbout_whatsapp(customPrefs.getString(about_whatsapp, ""));
        model.setAbout_telegram(customPrefs.getString(about_telegram, ""));
        model.setSupport_email(customPrefs.getString(support_email, ""));
        model.setSupport_skype(customPrefs.getString(support_skype, ""));
        model.setSupport_web(customPrefs.getString(support_web, ""));
        model.setSupport_whatsapp(customPrefs.getString(support_whatsapp, ""));
        model.setSupport_telegram(customPrefs.getString(support_telegram, ""));
        model.setBase_m3u_to_json_converter(customPrefs.getString(base_m3u_to_json_converter, ""));
        // Uses #000000 as the overlay colour when none is stored.
        model.setBackground_orverlay_color_code(customPrefs.getString(background_color, "#000000"));
        // May hand the model a null set when no image list was saved.
        model.setImageBackArray(customPrefs.getStringSet(background_image_array, null));
        model.setBackground_auto_change(customPrefs.getBoolean(background_auto_change, true));
        model.setBackground_mannual_change(customPrefs.getBoolean(background_manual_change, true));
        model.setShowWIFI(customPrefs.getBoolean(background_show_wifi, true));
        model.setShowSettings(customPrefs.getBoolean(background_show_settings, true));
        model.setApp_mode(customPrefs.getString(app_mode, ""));
        model.setShowAppList(customPrefs.getBoolean(background_show_app, false));
        model.setTheme_default_layout(customPrefs.getString(theme_defult_layout, ""));
        model.setTheme_menu_image_status(customPrefs.getString(theme_menu_image_status, ""));
        model.setTheme_live_tv(customPrefs.getString(theme_live_tv, ""));
        model.setTheme_epg_guide(customPrefs.getString(theme_epg_guide, ""));
        model.setTheme_movies(customPrefs.getString(theme_movies, ""));
        model.setTheme_series(customPrefs.getString(theme_series, ""));
        model.setTheme_vpn(customPrefs.getString(theme_vpn, ""));
        model.setTheme_favorite(customPrefs.getString(theme_favorite, ""));
        model.setTheme_recording(customPrefs.getString(theme_recording, ""));
        model.setTheme_multi_screen(customPrefs.getString(theme_multi_screen, ""));
        model.setTheme_catchup(customPrefs.getString(theme_catchup, ""));
        model.setTheme_app_settings(customPrefs.getString(theme_app_settings, ""));
        model.setTheme_system_settings(customPrefs.getString(theme_system_settings, ""));
        model.setTheme_search(customPrefs.getString(theme_search, ""));
        model.setTheme_recent(customPrefs.getString(theme_recent, ""));
        model.setTheme_account_info(customPrefs.getString(theme_account_info, ""));
        model.setTheme_stream_format(customPrefs.getString(theme_stream_format, ""));
        model.setTheme_parent_control(customPrefs.getString(theme_parent_control, ""));
        model.setTheme_player_selection(customPrefs.getString(theme_player_selection, ""));
        model.setTheme_external_player(customPrefs.getString(theme_external_player, ""));
        model.setTheme_share_screen(customPrefs.getString(theme_share_screen, ""));
        model.setTheme_time_format(customPrefs.getString(theme_time_format, ""));
        model.setTheme_clear_cache(customPrefs.getString(theme_clear_cache, ""));
        model.setTheme_change_language(customPrefs.getString(theme_change_language, ""));
        model.setTheme_privacy_policy(customPrefs.getString(theme_privacy_policy, ""));
        model.setTheme_support(customPrefs.getString(theme_support, ""));
        model.setTheme_check_update(customPrefs.getString(theme_check_update, ""));
        model.setTheme_speed_test(customPrefs.getString(theme_speed_test, ""));
        model.setTheme_general_setting(customPrefs.getString(theme_genEral_setting, ""));
        model.setTheme_device_type(customPrefs.getString(theme_device_type, ""));
        // The cloud time-shift and catch-up flags fall back to true, and the other feature flags
        // below fall back to false.
        model.setCloudTimeShift(customPrefs.getBoolean(cloudTimeShift, true));
        model.setCloudcatchup(customPrefs.getBoolean(cloudCatchup, true));
        model.setDashbord_ticker(customPrefs.getBoolean(dashboardTicker, false));
        model.setLogin_ticker(customPrefs.getBoolean(loginTicker, false));
        model.setDefault_play(customPrefs.getBoolean(defaultPlay, false));
        model.setRecent_play(customPrefs.getBoolean(recentPlay, false));
        model.setShow_language_selection(customPrefs.getBoolean(keyShowLanguageSelectionNew, false));
        model.setCloud_recent_fav_url(customPrefs.getString(cloudRecentFavUrl, ""));
        model.setCloud_recent_fav(customPrefs.getString(cloudRecentFav, ""));

        model.setRemind_me(customPrefs.getBoolean(isReminderEnable, false));
        model.setCloud_recording(customPrefs.getBoolean(cloudRecording, false));
        model.setApp_external_plugin(customPrefs.getBoolean(appExternalPlugin, false));
        model.setStartup_plugin_install(customPrefs.getBoolean(startupPluginInstall, false));
        model.setChat_url(customPrefs.getString(chatUrls, ""));
        model.setChannel_reporting(customPrefs.getString(channelReporting, ""));
        model.setApp_settings_passcode(customPrefs.getString(appSettingsPasscode, ""));
        model.setRecording(customPrefs.getString(recording, ""));
        // The model returned is a new object on each call, so changing it does not touch the
        // stored values until saveRemoteConfig runs.
        return model;
    }

    //Xstream Pref
    public void setPassInPrefXtream(String passInPrefXtream) {
        // Stores the Xtream password in the custom file, not in the file opened as xstreamPrefs.
        customEditor.putString("pass_inprefxtream", passInPrefXtream);
        customEditor.commit();
    }

    /**
     * Returns an empty string when no password has been stored.
     */
    public String getPassInPrefXtream() {
        return customPrefs.getString("pass_inprefxtream", "");
    }

    public void setUNameInPrefXtream(String uNameInPrefXtream) {
        customEditor.putString("u_nameinprefxtream", uNameInPrefXtream);
        customEditor.commit();
    }

    /**
     * Returns an empty string when no username has been stored.
     */
    public String getUNameInPrefXtream() {
        return customPrefs.getString("u_nameinprefxtream", "");
    }

    /**
     * Returns an empty string until setPassInPrefCustom has stored a password.
     */
    public String getPassInPrefCustom() {
        return customPrefs.getString("pass_inprefcustom", "");
    }

    public void setPassInPrefCustom(String passInPrefCustom) {
        customEditor.putString("pass_inprefcustom", passInPrefCustom);
        customEditor.commit();
    }

    /**
     * Returns an empty string until setUNameInPrefCustom has stored a username.
     */
    public String getUNameInPrefCustom() {
        return customPrefs.getString("u_nameinprefcustom", "");
    }

    public void setUNameInPrefCustom(String uNameInPrefCustom) {
        customEditor.putString("u_nameinprefcustom", uNameInPrefCustom);
        customEditor.commit();
    }

    /**
     * Returns an empty string when no background list string has been stored.
     */
    public String getBgImgs() {
        return customPrefs.getString("bgimgs", "");
    }

    /**
     * Stores the background list string in the custom file, separately from the image set that
     * saveRemoteConfig writes.
     */
    public void setBgImgs(String bgImgs) {
        customEditor.putString("bgimgs", bgImgs);
        customEditor.commit();
    }

}
