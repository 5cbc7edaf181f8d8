// Stand-in for the B4A runtime library, written from this app's calls: only the members it uses.
package anywheresoftware.b4a.objects;

import java.util.Base64;

public class StringUtils {
    public String EncodeBase64(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    /** Throws IllegalArgumentException on text that is not Base64. */
    public byte[] DecodeBase64(String data) {
        return Base64.getDecoder().decode(data);
    }
}
