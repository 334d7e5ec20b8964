package app.prefs;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The storage volumes of the device and the folders inside them, for the folder picker.
 */
public class PrefStore {
    /** The path of the entry that leads back to the storage roots. */
    public static final String ROOT = "root";

    private final Context context;

    public PrefStore(Context context) {
        this.context = context;
    }

    /** The primary external storage, then every other mounted volume. */
    public ArrayList<StorageItem> getStorageRoots() {
        ArrayList<StorageItem> roots = new ArrayList<>();
        String primary = Environment.getExternalStorageDirectory().getAbsolutePath();
        roots.add(new StorageItem(primary, primary));
        for (File appDir : context.getExternalFilesDirs(null)) {
            if (appDir == null) {
                continue;
            }
            // A volume's app folder is <volume>/Android/data/<package>/files.
            String path = appDir.getAbsolutePath();
            int android = path.indexOf("/Android/");
            String volume = android < 0 ? path : path.substring(0, android);
            if (!volume.equals(primary)) {
                roots.add(new StorageItem(new File(volume).getName(), volume));
            }
        }
        return roots;
    }

    /** The entry back to the roots, then the sub-folders of the path by name. */
    public ArrayList<StorageItem> getFolders(String path, boolean showHidden) {
        ArrayList<StorageItem> folders = new ArrayList<>();
        folders.add(new StorageItem("..", ROOT));
        File[] files = new File(path).listFiles(file -> file.isDirectory() && (showHidden || !file.getName().startsWith(".")));
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                folders.add(new StorageItem(file.getName(), file.getAbsolutePath()));
            }
        }
        return folders;
    }

    public static class StorageItem {
        private final String name;
        private final String path;

        public StorageItem(String name, String path) {
            this.name = name;
            this.path = path;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }
    }
}
