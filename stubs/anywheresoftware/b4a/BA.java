// Stand-in for the B4A runtime library, written from this app's calls: only the members it uses.
package anywheresoftware.b4a;

import android.content.Context;

import java.nio.charset.StandardCharsets;

public class BA {
    public static Context applicationContext;
    public BA processBA;
    private Exception lastException;

    public BA(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public static String NumberToString(int value) {
        return Integer.toString(value);
    }

    /** Index of the first value equal to test, or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(test)) return i;
        }
        return -1;
    }

    /** The app's hidden strings: decodes nothing, gives the bytes back as text. */
    public static String __b(byte[] bytes, int key) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
