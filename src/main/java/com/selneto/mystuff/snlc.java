/*
 * A code module with no state to set up: _process_globals only returns an empty string, and
 * getObject always throws a RuntimeException. Its module fields are never assigned here.
 */
package com.selneto.mystuff;

import anywheresoftware.b4a.keywords.Common;

public class snlc {
private static snlc mostCurrent = new snlc();
public Common __c = null;
public main _main = null;
public english _english = null;
public conv _conv = null;
public ggl _ggl = null;
public list_of_config _list_of_config = null;
public todo _todo = null;

public static String _process_globals() throws Exception{
return "";
}
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
}
