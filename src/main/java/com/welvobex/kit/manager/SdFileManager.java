/*
 * Computes each folder path once in the constructor from the storage root, creates the folders,
 * and hands out the paths through getters. clearCache empties those same folders. The instance is
 * created lazily with double-checked locking on a volatile field, so the storage state is sampled
 * only once per process. If external storage is mounted later, the paths still point at the
 * fallback root.
 */
package com.welvobex.kit.manager;

import android.os.Environment;

import java.io.File;

/**
 * Singleton that builds the app folder tree under the external storage root (the app's cache
 * folder when none is mounted) + "/welvobex/" and creates it on first use.
 */
public class SdFileManager {

    /**
     * Starts and ends with a separator so it can sit between the storage root and a DIR_ constant.
     * Each DIR_ constant ends with '/', so mkdir and delete use the path as it is.
     */
    public static final String APP_ROOT = "/welvobex/";

    public static final String DIR_PIC = "pic/";
    public static final String DIR_DB = "db/";

    public static final String DIR_APK = "apk/";
    /**
     * 临时文件夹
     */
    public static final String DIR_TEMP = "temp/";

    public static final String DIR_COMPRESS = "compress/";
    /**
     * 音频存储文件夹
     */
    public static final String DIR_AUDIO = "audio/";

    private volatile static SdFileManager instance;

    private String rootPath = null;
    private String picPath = null;
    private String tempPath = null;
    private String dbPath = null;

    private String apkPath = null;

    private String audioPath = null;
    //压缩路径
    private String compressPath = null;

    /**
     * Paths look like "<external root>/welvobex/pic/". All folders are created here, so the getters
     * return paths that already exist.
     */
    private SdFileManager() {
        rootPath = getDirectoryPath() + APP_ROOT;
        picPath = rootPath + DIR_PIC;
        tempPath = rootPath + DIR_TEMP;
        dbPath = rootPath + DIR_DB;
        apkPath = rootPath + DIR_APK;
        audioPath = rootPath + DIR_AUDIO;
        compressPath = rootPath + DIR_COMPRESS;

        mkdir(picPath, tempPath, dbPath, apkPath,audioPath,compressPath);
    }

    public final static SdFileManager getInstance() {
        if (instance == null) {
            synchronized (SdFileManager.class) {
                if (instance == null) {
                    instance = new SdFileManager();
                }
            }
        }

        return instance;
    }

    /**
     * 获取文件路径
     */
    public String getDirectoryPath() {
        // Without external storage the tree goes in the app's cache folder, which Android gives as
        // java.io.tmpdir.
        File cacheDir = new File(System.getProperty("java.io.tmpdir"));

        if (existSD()) {
            cacheDir = Environment.getExternalStorageDirectory();
        }

        return cacheDir.getPath();
    }

    /**
     * 建立文件夹
     *
     * @param filePaths
     */
    private final void mkdir(String... filePaths) {
        for (String filePath : filePaths) {
            // A path that does not end in a separator is treated as a file path, and its parent
            // folder is used instead; for example, "a/b/c.txt" becomes "a/b". The paths built in
            // the constructor all end in '/', so they are used whole.
            if (!filePath.endsWith(File.separator)) {
                int endIndex = filePath.lastIndexOf(File.separatorChar);
                filePath = filePath.substring(0, endIndex);
            }

            File file = new File(filePath);
            if (!file.exists()) {
                file.mkdirs();
            } else {
                // A plain file in the folder's place is deleted so the folder can be created.
                if (file.isFile()) {
                    file.delete();
                    file.mkdirs();
                }
            }

        }
    }

    /**
     * 清除缓存
     */
    public boolean clearCache() {
        // Always true: six paths are passed, and delete reports success whenever it gets at least
        // one path, whatever the individual deletions do.
        return delete(picPath, tempPath, dbPath, apkPath, audioPath, compressPath);
    }

    /**
     * 删除文件夹下所有内容
     *
     * @param filePaths
     */
    private final boolean delete(String... filePaths) {
        boolean isOk = false;
        if (filePaths != null && filePaths.length > 0) {

            for (String filePath : filePaths) {
                if (!filePath.endsWith(File.separator)) {
                    int endIndex = filePath.lastIndexOf(File.separatorChar);
                    filePath = filePath.substring(0, endIndex);
                }
                File file = new File(filePath);
                if (file != null && file.exists() && file.isDirectory()) {
                    // Only direct children are removed, and File.delete fails on a non-empty
                    // subfolder, so nested content stays. The folders themselves remain, so the
                    // paths stay usable after clearing.
                    for (File item : file.listFiles()) {
                        item.delete();
                    }
                }
            }

            isOk = true;
        }
        return isOk;
    }

    /**
     * 获取根目录
     */
    public final String getRootPath() {
        return rootPath;
    }

    /**
     * 获取图片路径
     */
    public final String getPicPath() {
        return picPath;
    }

    /**
     * 获取临时文件路径
     */
    public final String getTempPath() {
        return tempPath;
    }

    /**
     * 获取数据文件路径
     */
    public final String getDbPath() {
        return dbPath;
    }

    /**
     * 获取apk文件路径
     */
    public final String getApkPath() {
        return apkPath;
    }

    /**
     * 获取音频存储文件夹路径
     */
    public final String getAudioPath() {
        return audioPath;
    }

    public String getImgCompressPath() {
        return compressPath;
    }
    /**
     * 判断SDCard是否存在
     */
    public static boolean existSD() {
        // True only for the MEDIA_MOUNTED state, so a read-only mount counts as absent.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

}
