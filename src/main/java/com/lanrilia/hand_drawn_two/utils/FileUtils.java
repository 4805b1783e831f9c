package com.lanrilia.hand_drawn_two.utils;

import java.io.File;

/**
 * File operations on saved pictures.
 */
public class FileUtils {

    /**
     * Renames the file to newName in the same folder.
     */
    public static boolean rename(String path, String newName) {
        File file = new File(path);
        return file.renameTo(new File(file.getParent(), newName));
    }

    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /**
     * Size in bytes, 0 when the file does not exist.
     */
    public static long getFileLength(String path) {
        return new File(path).length();
    }
}
