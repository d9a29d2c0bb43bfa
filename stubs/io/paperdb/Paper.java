// Stand-in for paperdb (io.paperdb.Paper, not served here): a small key-value store. Each key of the
// default book is one file under <app files dir>/io.paperdb/, holding the value in Java serialization
// (so values must be Serializable: strings, boxed numbers, collections of those...).
package io.paperdb;

import android.content.Context;

import java.io.File;

public final class Paper {
    private static File root;
    private static Book defaultBook;

    private Paper() {
    }

    public static synchronized void init(Context context) {
        root = new File(context.getApplicationContext().getFilesDir(), "io.paperdb");
        defaultBook = null;
    }

    public static synchronized Book book() {
        if (root == null) {
            throw new IllegalStateException("Paper.init(context) was not called");
        }
        if (defaultBook == null) {
            defaultBook = new Book(root);
        }
        return defaultBook;
    }
}
