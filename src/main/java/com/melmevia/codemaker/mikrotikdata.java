/*
 * Keeps the router connection settings and two profile lists as process-wide static fields that
 * other code reads and fills, with no work of its own beyond resetting them. _process_globals must
 * run before any of these fields is used, because the two lists stay null until it assigns them.
 */
package com.melmevia.codemaker;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class mikrotikdata {
	private static mikrotikdata mostCurrent = new mikrotikdata();
	public static anywheresoftware.b4a.objects.collections.List _usermanagerprofiles = null;
	public static anywheresoftware.b4a.objects.collections.List _hotspotprofiles = null;
	public static String _routerip = "";
	public static String _routerport = "";
	public static String _username = "";
	public static String _password = "";
	public static boolean _usessl = false;
	public static boolean _newapi = false;
	/**
	 * Always throws, so other code has to reach the fields statically rather than through an
	 * object of this module.
	 */
	public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public login _login = null;
	public setting _setting = null;
	public dash _dash = null;
	public carddesign _carddesign = null;
	public starter _starter = null;
	public contact _contact = null;
	public generatecard _generatecard = null;
	public lang _lang = null;
	public details _details = null;
	public settingactivity _settingactivity = null;

	public sizesize _sizesize = null;
	public xuiviewsutils _xuiviewsutils = null;
public static String  _process_globals() throws Exception{
// Fresh empty lists replace whatever was there, so a reference taken to an earlier list keeps its
// old entries.
_usermanagerprofiles = new anywheresoftware.b4a.objects.collections.List();
_hotspotprofiles = new anywheresoftware.b4a.objects.collections.List();
_routerip = "";
_routerport = "";
_username = "";
_password = "";
_usessl = false;
_newapi = false;
return "";
}
}
