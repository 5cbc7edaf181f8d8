/*
 * Holds references to the other modules and an empty _process_globals, with no state or logic of
 * its own; getObject always throws because only static access is supported.
 */
package com.selneto.mystuff;

import anywheresoftware.b4a.keywords.Common;

public class list_of_config {
private static list_of_config mostCurrent = new list_of_config();
public Common __c = null;
public main _main = null;
public english _english = null;
public conv _conv = null;
public snlc _snlc = null;
public ggl _ggl = null;
public todo _todo = null;

public static String _process_globals() throws Exception{
return "";
}
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
}
