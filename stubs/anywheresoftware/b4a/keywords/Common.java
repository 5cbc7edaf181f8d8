// Stand-in for the B4A runtime library, written from this app's calls: only the members it uses.
package anywheresoftware.b4a.keywords;

import android.widget.Toast;

import anywheresoftware.b4a.BA;

import java.io.UnsupportedEncodingException;
import java.util.Random;

public class Common {
    public static final Object Null = null;
    private static final Random random = new Random();

    public static int Asc(char c) {
        return c;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    /** A random integer from min (included) to max (excluded). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) throws UnsupportedEncodingException {
        return new String(data, start, length, charset);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
