/*
 * Holds the application context set by init, unpacks a zip stored as a raw resource into a folder,
 * and keeps an advertising identifier in a fixed file under external storage. getAppContext throws
 * until init has been called. saveOaid and readOaid share the same folder and file path.
 */
package com.evrotia.common.utils;

import android.content.Context;
import android.os.Environment;

import cn.finalteam.toolsfinal.io.FileUtils;

import com.evrotia.common.utils.log.AppLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class Utils {

    /**
     * Keeps only the application context, so no activity is retained.
     */
    private static Context appContext;

    /**
     * Throws so that even a reflective instantiation fails.
     */
    private Utils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 初始化工具类
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        Utils.appContext = context.getApplicationContext();
    }

    /**
     * 获取ApplicationContext
     *
     * @return ApplicationContext
     */
    public static Context getAppContext() {
        if (appContext != null) return appContext;
        // Reached only when init has not run yet.
        throw new NullPointerException("u should init first");
    }


    /**
     * 从raw解压资源
     *
     * @param rawResId          从Resource ID
     * @param toPath            要保存到的路径，必须带/
     * @param unzipFoldName     解压到的名称
     * @param isOverWrittenFile 如果有文件是否覆盖
     * @return 解压是否成功
     * @throws IOException e
     */
    public static boolean unzipRawResource(Context context,int rawResId, String toPath, String unzipFoldName, boolean isOverWrittenFile) throws IOException {
        // toPath is joined to entry names by plain string concatenation, so it needs a trailing
        // separator; for example, "/a/b/" + "x.txt".
        File fold = new File(toPath);
        if (!fold.exists()) {
            fold.mkdirs();
        }
        InputStream in = context.getResources().openRawResource(rawResId);
        ZipInputStream zip = new ZipInputStream(new BufferedInputStream(in));
        ZipEntry zipEntry;

        try {
            // getNextEntry advances to each entry in archive order, and each entry is written to
            // toPath plus its name.
            while ((zipEntry = zip.getNextEntry()) != null) {
                byte[] buffer = new byte[2048];
                // FileOutputStream truncates any existing file of that name.
                FileOutputStream fos = new FileOutputStream(toPath + zipEntry.getName());
                BufferedOutputStream bos = new BufferedOutputStream(fos, buffer.length);
                try {
                    int count;
                    // read returns -1 at the end of the current entry, not of the whole archive.
                    while ((count = zip.read(buffer, 0, buffer.length)) != -1) {
                        bos.write(buffer, 0, count);
                    }
                    bos.flush();
                } finally {
                    bos.close();
                }
            }
        } finally {
            zip.close();
            in.close();
        }
        // Reaching this line means success; failures surface as an IOException instead of false.
        return true;
    }

    //region广告识别码生成的处理

    private static final String OAID_FOLD_PATH =    "/Android";
    /**
     * Fixed file name inside OAID_FOLD_PATH, used for both writing and reading.
     */
    private static final String OAID_FILE_NAME =    "/Oaidc9c19e1fa1847ee1.txt";


    /**
     * Builds the folder path on external storage, creates the file if needed, and passes the file
     * and text to FileUtils.a.
     */
    public static void saveOaid(String oaid){
        try {
            String foldPath = Environment.getExternalStorageDirectory().getAbsolutePath() + OAID_FOLD_PATH;
            File foldFile = new File(foldPath);
            FileUtils.m(foldFile);

            String filePath = foldPath + OAID_FILE_NAME;
            File file = new File(filePath);
            if(!file.exists()){
                file.createNewFile();
            }

            FileUtils.a(file,oaid,"UTF-8");
        } catch (IOException e) {
            // An IOException is logged, and the identifier is simply not saved.
            AppLog.logException(e);
        }
    }

    /**
     * Returns the FileUtils.a result when the file exists. Otherwise it creates an empty file and
     * returns an empty string, which is also the result after an IOException.
     */
    public static String readOaid(){
        try {
            String foldPath = Environment.getExternalStorageDirectory().getAbsolutePath() + OAID_FOLD_PATH;
            File foldFile = new File(foldPath);
            FileUtils.m(foldFile);

            String filePath = foldPath + OAID_FILE_NAME;
            File file = new File(filePath);
            if(file.exists()){
                return FileUtils.a(file,"UTF-8");
            }else{
                file.createNewFile();
            }

        } catch (IOException e) {
            AppLog.logException(e);
        }

        return "";
    }
}
