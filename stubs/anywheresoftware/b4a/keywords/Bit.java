// Stand-in for the B4A runtime library, written from this app's calls: only the members it uses.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int Xor(int a, int b) {
        return a ^ b;
    }
}
