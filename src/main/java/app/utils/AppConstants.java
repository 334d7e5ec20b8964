package app.utils;

public class AppConstants {
    public static final String DEFAULT_PLAYER = "default";
    public static final String DEFAULT_STREAM_FORMAT = "ts";
    public static final String DEFAULT_TIME_ZONE = "default";
    public static final String DEFAULT_TIME_FORMAT = "HH:mm";
    /** The req_name extra that opens the plugin settings screen. */
    public static final String PLUGINS_SCREEN = "plugins";
    /** The other players built into the app. */
    public static final String INTERNAL_PLAYER_SECONDARY = "vlc_player";
    public static final String INTERNAL_PLAYER_TERTIARY = "exo_player";
}
