/*
 * Measures the app's cache and empties it. getTotalCacheSize sums the internal cache and, when
 * external storage is mounted, the external cache through the recursive getFolderSize, then turns
 * the byte count into text with getFormatSize. clearAllCache walks the same directories with
 * deleteContents.
 */
package com.edu.community.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * The app's cache: its size as text ("0B", "35.2KB", "1.2MB") and clearing it. The cache is the
 * internal cache directory and, when external storage is mounted, the external one.
 */
public class DataCleanManager {

    private DataCleanManager() {
    }

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /** Deletes everything inside dir and keeps dir itself. */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] children = dir.listFiles();
        // listFiles returns null when the directory cannot be read, so there is nothing to delete.
        if (children == null) {
            return;
        }
        for (File child : children) {
            // A directory's contents are removed first, because File.delete fails on a directory
            // that is not empty.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unit = 0;
        // Divides until below 1024 or at TB; for example, 1536 bytes becomes 1.5 with unit KB.
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        // Bytes keep no decimals, larger units keep two. toPlainString shows 10 bytes as "10", not
        // "1E+1".
        BigDecimal value = new BigDecimal(size).setScale(unit == 0 ? 0 : 2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros();
        return value.toPlainString() + units[unit];
    }
}
