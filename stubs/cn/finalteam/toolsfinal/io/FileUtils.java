// Stand-in for toolsfinal's io.FileUtils (cn.finalteam.toolsfinal, not served here). Callers use single
// letters, kept here: m(dir): make the folder and its parents;  a(file, text, charset): write the text;
// a(file, charset): read the whole file as text.
package cn.finalteam.toolsfinal.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileUtils {
    private FileUtils() {
    }

    public static void m(File directory) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs() && !directory.isDirectory()) {
            throw new IOException("Cannot create directory " + directory);
        }
    }

    public static void a(File file, String data, String charsetName) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) {
            m(parent);
        }
        try (OutputStream out = new FileOutputStream(file)) {
            if (data != null) {
                out.write(data.getBytes(charsetName));
            }
        }
    }

    public static String a(File file, String charsetName) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                bytes.write(buffer, 0, n);
            }
            return new String(bytes.toByteArray(), charsetName);
        }
    }
}
