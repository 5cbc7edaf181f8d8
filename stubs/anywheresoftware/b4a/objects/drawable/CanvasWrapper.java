// Stand-in for the B4A runtime library, written from this app's calls: only the members it uses.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

public class CanvasWrapper {
    public static class BitmapWrapper {
        private Bitmap bitmap;

        public void Initialize2(InputStream in) throws IOException {
            bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) throw new IOException("Error loading bitmap.");
        }

        public Bitmap getObject() {
            return bitmap;
        }
    }
}
