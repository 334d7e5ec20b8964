package app.utils;

import com.google.android.gms.cast.framework.CastSession;

public class CastManager {
    /** The sort order last chosen in the sort dialog: 1 default, 2 latest, 3 A-Z, 4 Z-A. */
    public static int sortOrder;
    /** Movies and series are listed latest first unless the user chose otherwise. */
    public static final int DEFAULT_SORT = 2;
    /** The folder name recordings are kept under. */
    public static final String RECORDING_DIR_NAME = "Recordings";
    /** The package of the recording plugin app. */
    public static final String RECORDING_PLUGIN_PACKAGE = "com.gogo.premium.recordingplugin";
    /** The session with a cast device, while one is connected. */
    public static CastSession castSession;
    /** The package of the MX player plugin app, which plays time-shifted programmes. */
    public static final String MX_PLUGIN_PACKAGE = "com.gogo.premium.mxplugin";
}
