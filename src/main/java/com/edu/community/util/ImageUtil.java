package com.edu.community.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks pictures before they are uploaded.
 */
public class ImageUtil {

    /** Longest side, in pixels, of a compressed picture. */
    private static final int MAX_SIDE = 1280;
    /** Target size, in bytes, of a compressed picture's JPEG. */
    private static final int MAX_BYTES = 200 * 1024;

    private ImageUtil() {
    }

    /**
     * Scales the picture down to at most MAX_SIDE pixels on its longest side and re-encodes it as
     * JPEG, lowering the quality until it fits MAX_BYTES (or quality 10). Returns the decoded
     * result, the input if it cannot be re-encoded, or null for null.
     */
    public static Bitmap compressImage(Bitmap image) {
        if (image == null) {
            return null;
        }
        Bitmap scaled = image;
        int width = image.getWidth();
        int height = image.getHeight();
        int longest = Math.max(width, height);
        if (longest > MAX_SIDE) {
            float ratio = (float) MAX_SIDE / longest;
            scaled = Bitmap.createScaledBitmap(image, Math.max(1, Math.round(width * ratio)),
                    Math.max(1, Math.round(height * ratio)), true);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > MAX_BYTES && quality > 10) {
            out.reset();
            quality -= 10;
            scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        Bitmap result = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return result != null ? result : scaled;
    }

    /**
     * Writes the picture as a JPEG to a new file in dir and returns that file's path, leaving the
     * picture at path as it is. Returns path itself for a null picture or when the file cannot be
     * written, so a caller can always use the result.
     */
    public static String saveBitmapToFile(Bitmap bitmap, File dir, String path) {
        if (bitmap == null) {
            return path;
        }
        File target = null;
        try {
            target = File.createTempFile("compressed", ".jpg", dir);
            try (FileOutputStream out = new FileOutputStream(target)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            String saved = target.getPath();
            target = null;
            return saved;
        } catch (IOException e) {
            e.printStackTrace();
            return path;
        } finally {
            if (target != null) {
                target.delete();
            }
        }
    }
}
