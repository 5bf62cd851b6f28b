/*
 * Keeps the app's language and theme choices in two static ints. The globals initializer sets both
 * to 1. Loading the settings replaces them with the values read from the Setting table through the
 * starter's shared SQL handle, so that handle must be open before the load runs.
 */
package com.melmevia.codemaker;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class setting {
	private static setting mostCurrent = new setting();
	public static int _mylang = 0;
	public static int _mytheme = 0;
	public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
	public Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public login _login = null;
	public mikrotikdata _mikrotikdata = null;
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
_mylang = (int) (1);
_mytheme = (int) (1);
return "";
}
public static String  _loadsettings(anywheresoftware.b4a.BA _ba) throws  Exception{
// Each single-value query result is text, so it goes through Double.parseDouble before the int
// cast: a stored "2.0" becomes 2. A non-numeric value throws here and leaves the theme unread.
_mylang = (int)(Double.parseDouble(mostCurrent._starter._sql.ExecQuerySingleResult("SELECT Lang FROM Setting")));
_mytheme = (int)(Double.parseDouble(mostCurrent._starter._sql.ExecQuerySingleResult("SELECT Theme FROM Setting")));
return "";
}
}
