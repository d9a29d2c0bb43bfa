// Stand-in for paperdb's Book (io.paperdb, not served here): read/write/delete of one key, each key a
// file in the book's folder (see Paper).
package io.paperdb;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class Book {
    private final File dir;

    Book(File dir) {
        this.dir = dir;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T read(String key) {
        File file = fileOf(key);
        if (!file.isFile()) {
            return null;
        }
        // Values are stored with Java serialization, so each must be Serializable, while paperdb
        // itself stores them with Kryo; a failed read here throws a plain RuntimeException rather
        // than PaperDbException.
        try (ObjectInputStream in = new ObjectInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            return (T) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new RuntimeException("Cannot read key " + key, e);
        }
    }

    public synchronized <T> Book write(String key, T value) {
        if (value == null) {
            throw new IllegalArgumentException("Paper doesn't support writing null root values");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new RuntimeException("Cannot create " + dir);
        }
        File file = fileOf(key);
        File tmp = new File(file.getPath() + ".tmp");
        try (ObjectOutputStream out = new ObjectOutputStream(new BufferedOutputStream(new FileOutputStream(tmp)))) {
            out.writeObject(value);
        } catch (IOException e) {
            tmp.delete();
            throw new RuntimeException("Cannot write key " + key, e);
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new RuntimeException("Cannot write key " + key);
        }
        return this;
    }

    public synchronized void delete(String key) {
        fileOf(key).delete();
    }

    private File fileOf(String key) {
        try {
            return new File(dir, URLEncoder.encode(key, "UTF-8") + ".pt");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
