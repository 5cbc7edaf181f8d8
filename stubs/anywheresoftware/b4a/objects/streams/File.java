// Stand-in for the B4A runtime library, written from this app's calls: only the members it uses.
package anywheresoftware.b4a.objects.streams;

import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
    public static boolean Exists(String dir, String fileName) {
        return new java.io.File(dir, fileName).exists();
    }

    public static String Combine(String dir, String fileName) {
        return new java.io.File(dir, fileName).toString();
    }

    public static boolean Delete(String dir, String fileName) {
        return new java.io.File(dir, fileName).delete();
    }

    public static long Size(String dir, String fileName) {
        return new java.io.File(dir, fileName).length();
    }

    /**
     * Every dir is taken as a plain folder path; unlike B4A's File, this stub can't open the
     * assets dir.
     */
    public static InputStreamWrapper OpenInput(String dir, String fileName) throws FileNotFoundException {
        InputStreamWrapper in = new InputStreamWrapper();
        in.stream = new FileInputStream(new java.io.File(dir, fileName));
        return in;
    }

    public static OutputStreamWrapper OpenOutput(String dir, String fileName, boolean append) throws FileNotFoundException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.stream = new FileOutputStream(new java.io.File(dir, fileName), append);
        return out;
    }

    public static class InputStreamWrapper {
        private InputStream stream;

        public void InitializeFromBytesArray(byte[] buffer, int start, int length) {
            stream = new ByteArrayInputStream(buffer, start, length);
        }

        public InputStream getObject() {
            return stream;
        }

        /** Reads up to length bytes; returns how many were read, -1 at the end. */
        public int ReadBytes(byte[] buffer, int start, int length) throws IOException {
            return stream.read(buffer, start, length);
        }

        public void Close() throws IOException {
            stream.close();
        }
    }

    public static class OutputStreamWrapper {
        private OutputStream stream;

        public void WriteBytes(byte[] buffer, int start, int length) throws IOException {
            stream.write(buffer, start, length);
        }

        public void Close() throws IOException {
            stream.close();
        }
    }
}
