/*
 * Launcher activity driven by the B4A runtime. onCreate builds the shared process BA once and sets
 * up a BALayout, and WaitForLayout polls until that layout has a size. afterFirstLayout then
 * creates the activity BA, runs the globals and raises activity_create and activity_resume.
 * _activity_create opens the SQLite database, creates any missing tables, seeds a default Setting
 * row, starts the login activity and finishes this one. Key, menu, permission and lifecycle
 * callbacks are forwarded as named events or hooks through processBA, and the static fields track
 * which instance is current.
 */
package com.melmevia.codemaker;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity{
	/**
	 * The live instance. onCreate and onResume set it, and onPause clears it unless dontPause is
	 * set. Callbacks that run later compare against it and skip work for stale instances.
	 */
	public static main mostCurrent;
	/**
	 * Reset in onCreate and set by WaitForLayout, so afterFirstLayout runs only once per creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as the first-time flag and cleared right after that event is
	 * raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * An instance that paused without finishing. The next onCreate finishes it if it is still
     * alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    
public Common __c = null;
public dateutils _dateutils = null;
public starter _starter = null;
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
/**
 * Caches whether an activity_keypress sub exists. It is looked up on the first key press only.
 */
private Boolean onKeySubExist = null;
private Boolean onKeyUpSubExist = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The process BA is built only once per process. On later creations, any older instance
        // still held in previousOne is finished, so only one remains.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.melmevia.codemaker", "com.melmevia.codemaker.main");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
                p.finish();
            }
        }
        // Marked paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        // Clears the stale activity BA reference. afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait starts 5 ms later only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    private void afterFirstLayout() {
        // Another instance may have become current while this one waited for its layout.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "com.melmevia.codemaker", "com.melmevia.codemaker.main");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids start from 0 again for each new activity BA.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "com.melmevia.codemaker.main", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals run once per process, but the globals event is raised for every
        // instance.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // The activity_create handler may have replaced the current instance, and resuming a stale
        // one would be wrong.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // Called through reflection so the menu is rebuilt on API 11 and later; failures
                // are only printed.
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


public static String  _process_globals() throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// open the database once per process and create the tables it lacks
if (mostCurrent._starter._sql.IsInitialized()==Common.False) { 
mostCurrent._starter._sql.Initialize(Common.File.getDirInternal(),"codemaker.db",Common.True);
mostCurrent._starter._sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Codes (ID INTEGER PRIMARY KEY, ProfileName TEXT, ProfileType TEXT, Code1 TEXT, Code2 TEXT, Photo TEXT, SelectedDesign INTEGER, ScreenW INTEGER, TextColor INTEGER, FontSize REAL, LabelLeft INTEGER, LabelTop INTEGER, LabelW INTEGER, LabelH INTEGER, Label2Left INTEGER, Label2Top INTEGER, Label2W INTEGER, Label2H INTEGER, GeneratedDate INTEGER)");
mostCurrent._starter._sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS CardDesign (ID INTEGER PRIMARY KEY, ProfileName TEXT, ProfileType TEXT, Color INTEGER, Shape INTEGER, NetworkName TEXT, Url TEXT, Phone TEXT, Price TEXT, Currencys TEXT, Days TEXT, Times TEXT, DesignType INTEGER, S1 INTEGER, S2 INTEGER, Photo TEXT, DesignPhoto TEXT)");
mostCurrent._starter._sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS LoginData (ID INTEGER PRIMARY KEY, IP TEXT, Username TEXT, Password TEXT, Saved INTEGER)");
mostCurrent._starter._sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS LoginOptions (ID INTEGER PRIMARY KEY, SecureConnection TEXT, OldAuth TEXT, Port TEXT, SSLPort TEXT)");
mostCurrent._starter._sql.ExecNonQuery("CREATE TABLE IF NOT EXISTS Setting (ID INTEGER PRIMARY KEY, Lang INTEGER, Theme INTEGER)");
// The count comes back as a string. An empty Setting table gets one row with Lang 1 and Theme 1,
// so the settings load always finds a row.
if ((mostCurrent._starter._sql.ExecQuerySingleResult("SELECT COUNT(*) FROM Setting")).equals("0")) { 
mostCurrent._starter._sql.ExecNonQuery2("INSERT INTO Setting (Lang, Theme) VALUES (?, ?)",Common.ArrayToList(new String[]{"1","1"}));};
 };
// Runs after the table setup because the settings are read from the Setting table.
setting._loadsettings(mostCurrent.activityBA);
Common.StartActivity(processBA,(Object)(mostCurrent._login.getObject()));
// main only prepares data and hands off to login, so it finishes right after starting it.
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

private static class ResumeMessage implements Runnable {
    /**
     * Held weakly so a queued message does not keep a destroyed activity alive.
     */
    private final WeakReference<Activity> activity;

    public ResumeMessage(Activity activity) {
        this.activity = new WeakReference<Activity>(activity);
    }

    @Override
    public void run() {
        final main t = mostCurrent;
        // The resume is raised only if the instance that posted it is still the current one.
        if (t != null && t == activity.get()) {
             processBA.setActivityPaused(false);
             BA.LogInfo("** Activity (main) Resume **");
             if (t != mostCurrent)
                 return;
             processBA.raiseEvent(t._activity, "activity_resume", (Object[]) null);
        }
    }
}
public static void initializeProcessGlobals() {
    // The flag makes later calls do nothing. Checked exceptions from the globals subs are rethrown
    // unchecked.
    if (main.processGlobalsRun == false) {
	    main.processGlobalsRun = true;
		try {
		        main._process_globals();
starter._process_globals();
login._process_globals();
mikrotikdata._process_globals();
dash._process_globals();
carddesign._process_globals();
contact._process_globals();
generatecard._process_globals();
lang._process_globals();
details._process_globals();
setting._process_globals();
settingactivity._process_globals();
sizesize._process_globals();
xuiviewsutils._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
@Override
public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        Object[] o;
        // A result of 0 (granted) is reported as true. Each permission raises its own
        // activity_permissionresult event.
        if (grantResults[i] == 0)
            o = new Object[] {permissions[i], true};
        else
            o = new Object[] {permissions[i], false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
            
    }
}

private class HandleKeyDelayed implements Runnable {
    int keyCode;
	public void run() {
        runDirectly(keyCode);
    }

    /**
     * A false result from activity_keypress means it was not consumed: back then finishes the
     * activity, and other keys fall through. A null or true result counts as consumed.
     */
    public boolean runDirectly(int keyCode) {
        Boolean res =  (Boolean)processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false, keyCode);
        if (res != null && !res) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        return true;
    }
}
@Override
public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
        return true;
	if (onKeySubExist == null)
	    onKeySubExist = processBA.subExists("activity_keypress");
	if (onKeySubExist) {
        // On API 18 and later, back is reported as handled at once and the handler runs from the
        // main handler queue. It can therefore still call finish after the event has been
        // returned.
        if (keyCode == KeyEvent.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
            // the back key is processed later on the main handler
            HandleKeyDelayed hdk = new HandleKeyDelayed();
            hdk.keyCode = keyCode;
            BA.handler.post(hdk);
            return true;
        }
        if (new HandleKeyDelayed().runDirectly(keyCode))
            return true;
	}
	return super.onKeyDown(keyCode, event);
}
@Override
public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
        return true;
	if (onKeyUpSubExist == null)
	    onKeyUpSubExist = processBA.subExists("activity_keyup");
	if (onKeyUpSubExist) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
		// A null result counts as consumed, like true.
		if (res == null || res == true)
		    return true;
    }
    return super.onKeyUp(keyCode, event);
}
@Override
public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
	this.setIntent(intent);
    processBA.runHook("onnewintent", this, new Object[] {intent});
}
    @Override
    public void onPause() {
        super.onPause();
        // A pause before the first layout has no activity events to raise.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		Msgbox.dismiss(true);
        // With dontPause set, the event fires but the process stays unpaused and mostCurrent is
        // kept.
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is not finishing is remembered, so a new onCreate can finish it
        // later.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // During creation, the resume event comes from afterFirstLayout instead.
        if (activityBA != null) { //will be null during activity create (which waits for the first layout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;
        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The menu item title is the event sender, and the event name is the item's lowercase
            // prefix plus _click.
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }
    @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
    	super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler for its click exists. It is done
            // through reflection and failures are only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over building the whole menu.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no items added, the menu is not shown.
        if (menuItems == null)
			return false;
        for (B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
				        java.lang.reflect.Method m = MenuItem.class.getMethod("setShowAsAction", int.class);
				        // Only items marked addToBar get this show-as-action value.
				        m.invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        
        return true;
    }  
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void addMenuItem(B4AMenuItem item) {
	// Created on first use. Items must be added before the menu is built.
	if (menuItems == null)
		menuItems = new ArrayList<B4AMenuItem>();
	menuItems.add(item);
}
       public static Class<?> getObject() {
		return main.class;
	}

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // wait until the layout has been measured
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Fixes the layout params to the measured size before afterFirstLayout runs.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
}
