/*
 * Small helpers over the app's private files: append UTF-8 text, read a whole file back as UTF-8,
 * or delete it by name.
 */
package com.fm.openinstall.util;

import android.content.Context;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtils {
    public static void delete(Context context, String name) {
        context.deleteFile(name);
    }

    public static void append(Context context, String name, String text) {
        try (OutputStream out = context.openFileOutput(name, Context.MODE_APPEND)) {
            out.write(text.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String read(Context context, String name) {
        try (DataInputStream in = new DataInputStream(context.openFileInput(name))) {
            // For a local file stream, available() gives the remaining length, which sizes the
            // buffer for one readFully.
            byte[] data = new byte[in.available()];
            in.readFully(data);
            return new String(data, "UTF-8");
        } catch (IOException e) {
            // A missing or unreadable file reads as an empty string, which FlushTask treats as
            // nothing to report.
            return "";
        }
    }
}
