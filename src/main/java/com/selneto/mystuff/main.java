package com.selneto.mystuff;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class main extends Activity {
public static BA processBA;
public static List messages = null;
public static String _datafolder = "";
public static String _filebasename = "";
public static String systemAppsPath = "";

// The start of the process: the globals of every module, then the UI texts.
@Override
protected void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
processBA = new BA(getApplicationContext());
try {
_process_globals();
conv._process_globals();
english._process_globals();
ggl._process_globals();
list_of_config._process_globals();
todo._process_globals();
snlc._process_globals();
english._loadstrings(processBA);
} catch (Exception e) {
// A failure at any setup step is rethrown unchecked, so creating the activity fails instead of
// going on with half-set globals.
throw new RuntimeException(e);
}
}

public static String _process_globals() throws Exception{
// A new list is made on each call, so texts from an earlier start are not kept.
messages = new List();
messages.Initialize();
_datafolder = BA.applicationContext.getFilesDir().getAbsolutePath();
_filebasename = "";
// GglTest replaces this after the start with a temporary folder.
systemAppsPath = "/system/priv-app";
return "";
}
}
