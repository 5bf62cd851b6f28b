/*
 * Runs first in the process as an Android service. Its onCreate builds the shared BA runtime, runs
 * the process-global initializers and raises service_create, and each start command reaches
 * service_start once the pending layouts allow. The service also holds process-wide state: the SQL
 * handle, the ads wrapper and HTML templates decoded from assets. It adds helpers for string
 * encoding, path splitting, numeric input filtering, IPv4 checks and opening links. service_create
 * compares the installer package name against a list of accepted names and either loads the assets
 * or exits the application.
 */
package com.melmevia.codemaker;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.khaan.googleadssdk.MobileAdsWrapper;

public class starter extends  android.app.Service{
	/**
	 * Forwards each broadcast to this service, putting the original intent in an extra so the
	 * start handling can pass it on to service_start.
	 */
	public static class starter_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, starter.class);
            if (intent != null)
                 in.putExtra("b4a_internal_intent", intent);
             ServiceHelper.StarterHelper.startServiceFromReceiver(context, in, true, BA.class);
		}
	}
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return starter.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Only the first create in the process builds the runtime and its table of subs. A later
        // create reuses processBA and only rebinds the service and ServiceHelper below.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.melmevia.codemaker", "com.melmevia.codemaker.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Process globals of every module are set up through main's
                // initializeProcessGlobals, found by reflection. Any failure is rethrown, so the
                // service does not continue half-initialized.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.melmevia.codemaker.starter", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        ServiceHelper.StarterHelper.runWaitForLayouts();
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When the helper does not run the start at once, a queued runnable later raises
    	// service_create and handles the start itself, then removes the wait.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (starter) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
				processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Android does not recreate the service after killing it unless new start intents arrive.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	// service_start is looked up in the table of subs. It receives an IntentWrapper only when
    	// the sub declares a parameter, and nothing is raised if the sub is absent.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		} else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; no destroy event is raised from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public Common __c = null;
public static String _textcache4 = "";
/**
 * Filled in _process_globals: this array holds the digits, and _keybufferb holds the digits plus
 * lowercase letters.
 */
public static char[] _keybuffera = null;
public static char[] _keybufferb = null;
public static String _textcache7 = "";
public static String _htmldesign = "";
public static String _textcache1 = "";
public static String _pagehtml = "";
public static String _trdesignhtml = "";
public static String _trphotohtml = "";
public static MobileAdsWrapper _adswrapper = null;
public static String _textcache6 = "";
/**
 * Created, not opened, in _process_globals. The setting module's load queries through this handle.
 */
public static SQL _sql = null;
public dateutils _dateutils = null;
public main _main = null;
public login _login = null;
public mikrotikdata _mikrotikdata = null;
public dash _dash = null;
public carddesign _carddesign = null;
public contact _contact = null;
public generatecard _generatecard = null;
public lang _lang = null;
public details _details = null;
public setting _setting = null;
public settingactivity _settingactivity = null;

public sizesize _sizesize = null;
public xuiviewsutils _xuiviewsutils = null;
public static anywheresoftware.b4a.objects.collections.List  _common_installer() throws Exception{
anywheresoftware.b4a.objects.collections.List _installer = null;
// Installer package names the app accepts
_installer = new anywheresoftware.b4a.objects.collections.List();
_installer.Initialize();
// Entries are held in encoded form and decoded each time the list is built, so the installer check
// compares against decoded names.
_installer.Add((Object)(_decodestring("")));
_installer.Add((Object)(_decodestring("")));
_installer.Add((Object)(_decodestring("")));
_installer.Add((Object)(_decodestring("")));
_installer.Add((Object)(_decodestring("")));
_installer.Add((Object)(_decodestring("")));
_installer.Add((Object)(_decodestring("")));
_installer.Add((Object)(_decodestring("")));
return _installer;
}
public static String  _decodestring(String _text) throws Exception{
anywheresoftware.b4a.objects.StringUtils _sutil = null;
anywheresoftware.b4a.object.B4XEncryption _crypto = null;
byte[] _data = null;
_sutil = new anywheresoftware.b4a.objects.StringUtils();
_crypto = new anywheresoftware.b4a.object.B4XEncryption();
// The Base64 text becomes bytes, which B4XEncryption decrypts with the same password literal
// _encodestring uses, and the result is read as UTF-8. Text produced by _encodestring therefore
// round-trips through here.
_data = _crypto.Decrypt(_sutil.DecodeBase64(_text),"");
return anywheresoftware.b4a.keywords.Common.BytesToString(_data,(int) (0),_data.length,"UTF8");
}
public static String  _encodestring(String _text) throws Exception{
anywheresoftware.b4a.objects.StringUtils _sutil = null;
anywheresoftware.b4a.object.B4XEncryption _crypto = null;
byte[] _data = null;
_sutil = new anywheresoftware.b4a.objects.StringUtils();
_crypto = new anywheresoftware.b4a.object.B4XEncryption();
_data = _text.getBytes("UTF-8");
_data = _crypto.Encrypt(_data,"");
return _sutil.EncodeBase64(_data);
}
public static String  _getfilename(String _dir) throws Exception{
// lastIndexOf gives -1 when there is no slash, so the +1 yields 0 and the whole string returns.
// "a/b/c.txt" gives "c.txt", and "dir/" gives "".
return _dir.substring(_dir.lastIndexOf("/")+1);
}
/**
 * Examples: "/a/b/" loses its trailing slash to become "/a/b", the last slash sits at 2, and "/a"
 * is returned. For "/a" the slash at 0 is moved to 1, giving "/".
 */
public static String  _getparentpath(String _path) throws Exception{
int _i = 0;
if ((_path).equals("/")) { 
return "/";};
_i = _path.lastIndexOf("/");
// Drop a trailing slash before looking for the parent
if (_i==_path.length()-1) { 
_path = _path.substring((int) (0),_i);};
_i = _path.lastIndexOf("/");
// When the only slash left is the leading one, keep it so the parent is the root "/".
if (_i==0) { 
_i = (int) (1);};
return _path.substring((int) (0),_i);
}
public static String  _setnumericfilter(anywheresoftware.b4a.objects.EditTextWrapper _edittext) throws Exception{
anywheresoftware.b4a.objects.IME _ime = null;
_ime = new anywheresoftware.b4a.objects.IME();
_ime.Initialize("IME");
// Accept only digits and the dot
_ime.SetCustomFilter(_edittext.getObject(),(int) (2),"0123456789.");
return "";
}
public static boolean  _isvalidipaddress(String _text) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m = null;
int _i = 0;
_m = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_m = anywheresoftware.b4a.keywords.Common.Regex.Matcher("^(\\d+)\\.(\\d+)\\.(\\d+)\\.(\\d+)$",_text);
if (_m.Find()==false) { 
return false;};
{
final int step6 = 1;
final int limit6 = (int) (4);
_i = (int) (1) ;
for (;_i <= limit6 ;_i = _i + step6 ) {
if ((double)(Double.parseDouble(_m.Group(_i)))>255 || (double)(Double.parseDouble(_m.Group(_i)))<0) { 
return false;};
 }
};
return true;
}
public static String  _openurl(String _link) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _i = null;
_i = new anywheresoftware.b4a.objects.IntentWrapper();
// An ACTION_VIEW intent carrying the link as its data lets Android pick the app that handles it.
_i.Initialize(_i.ACTION_VIEW,_link);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
return "";
}
public static String  _process_globals() throws Exception{
_sql = new SQL();
_textcache4 = "";
_keybuffera = "0123456789".toCharArray();
;
_keybufferb = "0123456789abcdefghijklmnopqrstuvwxyz".toCharArray();
;
_textcache7 = "";
_htmldesign = "";
_textcache1 = "";
_pagehtml = "";
_trdesignhtml = "";
_trphotohtml = "";
_adswrapper = new MobileAdsWrapper();
_textcache6 = "";
return "";
}
public static String  _service_create() throws Exception{
flm.b4a.packageutils.PackageUtils _pu = null;
_pu = new flm.b4a.packageutils.PackageUtils();
// Continue only when installed by an accepted installer, otherwise quit
if (_pu.GetInstallerPackageName(_pu.GetMyPackageName()) != null && _common_installer().IndexOf((Object)(_pu.GetInstallerPackageName(_pu.GetMyPackageName())))!=-1) {
// Ads start before the templates load. Each template file from assets is read as text and passed
// through _decodestring, so the files must hold text produced by _encodestring.
_adswrapper.Initialize(processBA);
_textcache7 = _decodestring(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),""));
_htmldesign = _decodestring(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"htmldesign.html"));
_textcache1 = _decodestring(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),""));
_pagehtml = _decodestring(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"page.html"));
_trdesignhtml = _decodestring(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trdesign.html"));
_trphotohtml = _decodestring(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"trphoto2.html"));
 }
else {
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
 };
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Takes the service out of the foreground state that Android may have applied automatically when
// it started.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
// Returning true passes the error on to the default exception handling.
return true;
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
}
