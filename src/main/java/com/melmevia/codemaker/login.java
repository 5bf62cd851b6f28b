/*
 * Runs the router login screen: it builds and styles a four-tab layout, restores a saved login
 * from the SQL tables LoginData and LoginOptions, and on the login button connects through
 * mikrotikapi, signs in, fetches two profile lists into mikrotikdata and opens dash. A discover
 * button broadcasts UDP probes and collects the addresses of replying hosts into _discoveredhosts
 * for the user to pick from. Both button flows are state machines: each resume call runs states
 * until a WaitFor or Sleep, returns, and is re-entered with the awaited event's arguments in
 * result. The Android lifecycle methods forward to the BA runtime, which raises activity_create,
 * activity_resume and the other named events into the static subs, and those subs reach views
 * through the static mostCurrent.
 */
package com.melmevia.codemaker;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.SocketWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class login extends Activity implements B4AActivity{
	/**
	 * The live instance. onCreate and onResume set it, and onPause clears it unless dontPause is
	 * set. Every static sub and both resumable subs read views through it, so they expect an
	 * instance to be showing.
	 */
	public static login mostCurrent;
	/**
	 * Static so that WaitForLayout can read it. onCreate sets it to false, and it becomes true
	 * once the layout has a nonzero width.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process. It is passed as the firsttime argument
	 * and then cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Because fullScreen is true and includeTitle is false, onCreate removes the title bar and
	 * sets the fullscreen window flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that paused without finishing. A later onCreate finishes
     * that instance if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the process marked as running and
     * keeps mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Static, so one socket serves every instance of this screen. Discovery sends through it,
     * _udp_packetarrived receives from it, and a successful login closes it.
     */
    public static SocketWrapper.UDPSocket _udpsocket;

/**
 * Login flow as a resumable state machine. Each resume runs states in the loop, and break jumps to
 * this.state. A return either ends the flow for good (a validation failure or state -1) or
 * suspends it after a WaitFor; the runtime then calls resume again with the event arguments in
 * result.
 */
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
public ResumableSub_Button1_Click(com.melmevia.codemaker.login parent) {
this.parent = parent;
}
/**
 * Null when created by _button1_click. parent.mostCurrent and parent.processBA still resolve,
 * because Java binds static fields to the type, so the null reference is never dereferenced.
 */
com.melmevia.codemaker.login parent;
mikrotikapi _mk = null;
boolean _ssl = false;
int _port = 0;
int _portssl = 0;
boolean _successful = false;
boolean _newapi = false;
byte[] _buffer1 = null;
byte[] _buffer2 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 4;
// The checks run in order: IP empty, IP malformed, username empty. The first failure shows a
// message and returns. Nothing resumes this instance afterwards, and the next click starts a fresh
// one.
if (parent.mostCurrent._edittext1.getText().trim().equals("")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.mostCurrent._uihelper._showcoloredmessagebox(parent.mostCurrent._lang._you_must_enter_ip_address(parent.mostCurrent.activityBA,parent.mostCurrent._setting._mylang),"",parent.mostCurrent._uihelper._accentcolor,parent.mostCurrent._uihelper._oddrowcolor);
if (true) return ;

case 4:
this.state = 7;
// The result is compared against False, so only an explicit false from _isvalidipaddress shows the
// wrong-address message.
if (parent.mostCurrent._starter._isvalidipaddress(parent.mostCurrent._edittext1.getText())==parent.mostCurrent.__c.False) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.mostCurrent._uihelper._showcoloredmessagebox(parent.mostCurrent._lang._worng_ip_address(parent.mostCurrent.activityBA,parent.mostCurrent._setting._mylang),"",parent.mostCurrent._uihelper._accentcolor,parent.mostCurrent._uihelper._oddrowcolor);
if (true) return ;

case 7:
this.state = 10;
// Only the username is required. An empty password field is passed to _signin as it stands.
if (parent.mostCurrent._edittext2.getText().trim().equals("")) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.mostCurrent._uihelper._showcoloredmessagebox(parent.mostCurrent._lang._you_must_enter_username(parent.mostCurrent.activityBA,parent.mostCurrent._setting._mylang),"",parent.mostCurrent._uihelper._accentcolor,parent.mostCurrent._uihelper._oddrowcolor);
if (true) return ;

case 10:
this.state = 11;
// A fresh mikrotikapi is created for each attempt. Both paths that follow a successful connect
// call _disconnect on it, and each WaitFor below names it as the event sender.
_mk = new mikrotikapi();
_mk._initialize(parent.processBA,login.getObject());
_ssl = parent.mostCurrent._ascheckbox1._getchecked();
// Ports fall back to 8728 (plain) and 8729 (secure) when their fields are empty; otherwise the
// field text is converted to a number. Example: secure unchecked with an empty port field gives
// 8728; secure checked with the secure-port field holding 9000 gives 9000.
_port = (int) (8728);
if (parent.mostCurrent._edittext4.getText().equals("")) { 
_port = (int) (8728);
 }else {
_port = (int)(BA.ObjectToNumber(parent.mostCurrent._edittext4.getText()));
 };
_portssl = (int) (8729);
if (parent.mostCurrent._edittext5.getText().equals("")) { 
_portssl = (int) (8729);
 }else {
_portssl = (int)(BA.ObjectToNumber(parent.mostCurrent._edittext5.getText()));
 };
// Only one of the two ports is used, chosen by the secure checkbox. The same choice is stored
// later as _routerport.
_mk._connect(parent.mostCurrent._edittext1.getText(),_ssl,(int)(BA.ObjectToNumber(_ssl ? _portssl : _port)));
// Suspends until _mk raises mk_connected. Resume then continues at state 21 with the success flag
// in result[0].
parent.mostCurrent.__c.WaitFor("mk_connected", parent.processBA, this, (Object)(_mk));
this.state = 21;
return;
case 21:
this.state = 11;
_successful = (boolean) result[0];
if (true) break;

case 11:
this.state = 14;
// A failed connect shows a message and ends the flow without trying to sign in.
if (parent.mostCurrent.__c.Not(_successful)) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
parent.mostCurrent._uihelper._showcoloredmessagebox(parent.mostCurrent._lang._unable_to_connect(parent.mostCurrent.activityBA,parent.mostCurrent._setting._mylang),"",parent.mostCurrent._uihelper._accentcolor,parent.mostCurrent._uihelper._oddrowcolor);
if (true) return ;

case 14:
this.state = 15;
// This checkbox sits beside the label for the old authentication method, so its value is inverted:
// unchecked means _newapi is true.
_newapi = parent.mostCurrent.__c.Not(parent.mostCurrent._ascheckbox2._getchecked());
// The password is sent as typed. It is only encoded when _savelogindata writes it to the database.
_mk._signin(parent.mostCurrent._edittext2.getText(),parent.mostCurrent._edittext3.getText(),_newapi);
parent.mostCurrent.__c.WaitFor("login_result", parent.processBA, this, (Object)(_mk));
this.state = 22;
return;
case 22:
this.state = 15;
_successful = (boolean) result[0];
if (true) break;

case 15:
this.state = 20;
// On success two lists are fetched in sequence. Each send waits for its own data_back before the
// next request goes out, so result[0] always holds the reply to the request just sent.
if (_successful) { 
this.state = 17;
}else {
this.state = 19;
}if (true) break;

case 17:
this.state = 20;
_mk._send("/tool/user-manager/profile/print",parent.mostCurrent.__c.True,parent.mostCurrent.__c.True);
parent.mostCurrent.__c.WaitFor("data_back", parent.processBA, this, (Object)(_mk));
this.state = 23;
return;
case 23:
this.state = 20;
_buffer1 = (byte[]) result[0];
// The raw reply bytes are parsed by _parsesentences and kept in mikrotikdata for later screens.
parent.mostCurrent._mikrotikdata._usermanagerprofiles = _mk._parsesentences(_buffer1);
_mk._send("/ip/hotspot/user/profile/print",parent.mostCurrent.__c.True,parent.mostCurrent.__c.True);
parent.mostCurrent.__c.WaitFor("data_back", parent.processBA, this, (Object)(_mk));
this.state = 24;
return;
case 24:
this.state = 20;
_buffer2 = (byte[]) result[0];
parent.mostCurrent._mikrotikdata._hotspotprofiles = _mk._parsesentences(_buffer2);
// Connection details are copied into mikrotikdata only after both lists have arrived. A flow that
// stops earlier therefore leaves the previous values there.
_mk._disconnect();
parent.mostCurrent._mikrotikdata._routerip = parent.mostCurrent._edittext1.getText();
parent.mostCurrent._mikrotikdata._routerport = BA.ObjectToString(_ssl ? _portssl : _port);
parent.mostCurrent._mikrotikdata._username = parent.mostCurrent._edittext2.getText();
parent.mostCurrent._mikrotikdata._password = parent.mostCurrent._edittext3.getText();
parent.mostCurrent._mikrotikdata._usessl = _ssl;
parent.mostCurrent._mikrotikdata._newapi = _newapi;
// The discovery socket is closed before leaving. _savelogindata then writes the fields whether or
// not the save box is checked, and this activity finishes so dash replaces it.
_udpsocket.Close();
_savelogindata();
parent.mostCurrent.__c.StartActivity(parent.processBA,(Object)(parent.mostCurrent._dash.getObject()));
parent.mostCurrent._activity.Finish();
if (true) break;

case 19:
this.state = 20;
// A failed sign-in keeps the user on this screen with the fields intact and closes the connection.
parent.mostCurrent._uihelper._showcoloredmessagebox(parent.mostCurrent._lang._unable_to_login(parent.mostCurrent.activityBA,parent.mostCurrent._setting._mylang),"",parent.mostCurrent._uihelper._accentcolor,parent.mostCurrent._uihelper._oddrowcolor);
_mk._disconnect();
if (true) break;

case 20:
this.state = -1;
if (true) break;

            }
        }
    }
}
/**
 * Discovery flow: it clears the host list, shows a progress dialog, sends three broadcast probes
 * and pauses five seconds while _udp_packetarrived fills _discoveredhosts. It then offers the
 * hosts in a list dialog.
 */
public static class ResumableSub_btnDiscover_Click extends BA.ResumableSub {
public ResumableSub_btnDiscover_Click(com.melmevia.codemaker.login parent) {
this.parent = parent;
}
/**
 * Null when created by _btndiscover_click. Every parent access below goes to a static field, as in
 * the login flow.
 */
com.melmevia.codemaker.login parent;
/**
 * Loop bounds are kept in fields so the loop survives between states. _i runs from 0 to 2 with
 * step 1.
 */
int limit5;
int step5;
CSBuilder _cs = null;
int _i = 0;
anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _packet = null;
byte[] _data = null;
int _index = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Initializing the list empties it of any earlier results. It also lets _udp_packetarrived accept
// packets, since that method ignores them while the list is uninitialized.
parent.mostCurrent._discoveredhosts.Initialize();
_cs = new CSBuilder();
_cs.Initialize().Typeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(parent.mostCurrent._uihelper._fontfilename)).Color(parent.mostCurrent._uihelper._accentcolor).Append(BA.ObjectToCharSequence(parent.mostCurrent._lang._please_wait(parent.mostCurrent.activityBA,parent.mostCurrent._setting._mylang))).PopAll();
// The False argument makes the progress dialog non-cancelable, so it stays up for the whole wait.
parent.mostCurrent.__c.ProgressDialogShow2(parent.mostCurrent.activityBA,BA.ObjectToCharSequence(_cs.getObject()),parent.mostCurrent.__c.False);
if (true) break;

case 1:
// Loop trace: _i=0 passes the test in state 13, state 3 sends, and state 14 adds step5. After
// sends at 0, 1 and 2, _i becomes 3, the test fails and control moves to state 4, so three probes
// go out.
this.state = 4;
this.step5 = 1;
this.limit5 = 2;
_i = (int) (0) ;
this.state = 13;
if (true) break;

case 13:
this.state = 4;
// This test covers both step signs. Here step5 is always 1, so only the first half applies.
if ((step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5)) this.state = 3;
if (true) break;

case 14:
this.state = 13;
_i = ((int)(0 + _i + step5)) ;
if (true) break;

case 3:
this.state = 14;
_packet = new SocketWrapper.UDPSocket.UDPPacket();
// A four-byte payload is sent to the socket's broadcast address on port 5678, the same port the
// socket is bound to in _activity_create.
_data = new byte[(int) (4)];
_data[(int) (0)] = (byte) (0);
_data[(int) (1)] = (byte) (0);
_data[(int) (2)] = (byte) (0);
_data[(int) (3)] = (byte) (0);
_packet.Initialize(_data,_udpsocket.GetBroadcastAddress(),(int) (5678));
_udpsocket.Send(_packet);
if (true) break;

case 4:
this.state = 5;
// Replies are collected during this 5000 ms pause. Resume continues at state 15, which closes the
// progress dialog.
parent.mostCurrent.__c.Sleep(parent.mostCurrent.activityBA,this,(int) (5000));
this.state = 15;
return;
case 15:
this.state = 5;
parent.mostCurrent.__c.ProgressDialogHide();
if (true) break;

case 5:
this.state = 12;
// If no host replied, the flow ends with no message.
if (parent.mostCurrent._discoveredhosts.getSize()>0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
parent.mostCurrent.__c.InputListAsync(parent.mostCurrent._discoveredhosts,BA.ObjectToCharSequence(""),(int) (0),parent.processBA,parent.mostCurrent.__c.False);
// The chosen index arrives in result[0] at state 16.
parent.mostCurrent.__c.WaitFor("inputlist_result", parent.processBA, this, null);
this.state = 16;
return;
case 16:
this.state = 8;
_index = (int) result[0];
if (true) break;

case 8:
this.state = 11;
// On any choice other than CANCEL, the host address fills the IP field and focus moves to the
// username field.
if (_index!=parent.mostCurrent.__c.DialogResponse.CANCEL) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
parent.mostCurrent._edittext1.setText(BA.ObjectToCharSequence(parent.mostCurrent._discoveredhosts.Get(_index)));
parent.mostCurrent._edittext2.RequestFocus();
if (true) break;

case 11:
this.state = 12;
if (true) break;

case 12:
this.state = -1;
if (true) break;

            }
        }
    }
}
    /**
     * The process BA is created on first use; on later creates, a still-alive previous instance is
     * finished instead. The window is configured before setContentView, because Android requires
     * requestFeature before content is added. WaitForLayout then delays activity_create until the
     * layout has a size.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "com.melmevia.codemaker", "com.melmevia.codemaker.login");
			processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (login).");
				p.finish();
			}
		}
        // The process stays marked as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		
		
        // Drops the reference to the old activity BA. afterFirstLayout publishes the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a nonzero width, then fixes the layout
	 * params to the measured size and calls afterFirstLayout once. It returns without effect if
	 * that already happened or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and the activity wrapper, runs process globals and then activity
	 * globals, and raises activity_create with isFirst. If this is still the live instance, it
	 * then raises activity_resume. The order matters: process globals create _udpsocket, which
	 * activity_create binds, and _globals creates the wrappers that the layout loading fills.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.melmevia.codemaker", "com.melmevia.codemaker.login");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.melmevia.codemaker.login", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (login) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create runs application code. If that code has replaced or paused this instance
		// meanwhile, no resume is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (login) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection, and a
        // failure only prints a stack trace.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }
	/**
	 * Items queued here are turned into real menu entries in onCreateOptionsMenu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the home button when an actionbarhomeclick sub exists, and lets a hook take over the
	 * menu entirely. Otherwise it adds each queued item with its icon, optional action-bar
	 * placement and a listener that raises the item's click event. It returns false when nothing
	 * was queued, so Android shows no menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		} 
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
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
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
        // This id is handled as the action bar home button: it raises activity_actionbarhomeclick
        // and consumes the selection.
        if (item.getItemId() == 16908332) {
        	processBA.raiseEvent(null, "activity_actionbarhomeclick");
        	return true;
        }
        else
            return super.onOptionsItemSelected(item); 
            }
        @Override
        public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	/**
	 * The event name is lowercased once at creation. _click is appended when raised, and the item
	 * title is passed as sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return login.class;
	}
    /**
     * Caches whether the key subs exist, so subExists runs at most once per instance for each
     * direction. Null means not looked up yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and later, the back key is consumed at once and its event is raised from a
		// posted runnable rather than inside onKeyDown. Other keys are raised directly and reach
		// the default handling only when the sub returns false.
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result consumes the key. False for back finishes the activity; false for
		 * any other key lets the system handle it.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// As in onKeyDown, a null result counts as handled.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes the new intent the one that later getIntent calls return.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before the activity is created or when another instance is current. Otherwise
     * it dismisses message boxes and raises activity_pause with whether the activity is finishing.
     * Unless dontPause is set, it also marks the process paused and clears mostCurrent. A
     * non-finishing instance is remembered in previousOne.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (login) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (login) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference so a later onCreate does not try to finish this destroyed instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // The resume event is posted rather than raised here. ResumeMessage checks that this is
        // still the current instance when it runs.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so a pending message does not keep a closed activity alive. It
     * does nothing unless that activity is still mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (login) Resume **");
		    if (mostCurrent != null)
		        processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The BA handles the result first; the hook then sees only the request and result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which reaches _globals and creates fresh view wrappers for this
	 * instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises one activity_permissionresult per permission, with true when grantResults holds 0,
     * Android's granted value. A request for two permissions therefore raises two events.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Looks up the class main in the application package by name and invokes its static
     * initializeProcessGlobals. Any failure, such as a missing class, is rethrown as a
     * RuntimeException.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
/**
 * View and module references, created by _globals and filled when the Login layouts load. They are
 * instance fields, so each new instance starts with its own wrappers.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.TabStripViewPager _tabstrip1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext3 = null;
public com.melmevia.codemaker.ascheckbox _ascheckbox1 = null;
public com.melmevia.codemaker.ascheckbox _ascheckbox2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext4 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _edittext5 = null;
public com.melmevia.codemaker.uihelper _uihelper = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblhelp = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btndiscover = null;
/**
 * Uninitialized from _globals until a discovery run initializes it. _udp_packetarrived uses that
 * state to drop packets that arrive outside a discovery.
 */
public anywheresoftware.b4a.objects.collections.List _discoveredhosts = null;
public com.melmevia.codemaker.ascheckbox _ascheckboxsave = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelsave = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsave = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btncontactus = null;
public b4a.example.dateutils _dateutils = null;
public com.melmevia.codemaker.main _main = null;
public com.melmevia.codemaker.mikrotikdata _mikrotikdata = null;
public com.melmevia.codemaker.dash _dash = null;
public com.melmevia.codemaker.carddesign _carddesign = null;
public com.melmevia.codemaker.starter _starter = null;
public com.melmevia.codemaker.contact _contact = null;
public com.melmevia.codemaker.generatecard _generatecard = null;
public com.melmevia.codemaker.lang _lang = null;
public com.melmevia.codemaker.details _details = null;
public com.melmevia.codemaker.setting _setting = null;
public com.melmevia.codemaker.settingactivity _settingactivity = null;
public com.melmevia.codemaker.sizesize _sizesize = null;
public com.melmevia.codemaker.xuiviewsutils _xuiviewsutils = null;
/**
 * Loads the Login layout and four tab pages, styles every control, sets the layout direction from
 * the language, and finally restores saved login data. Sizes read here, such as button heights
 * used for corner radii, come from the loaded layout, so all styling must follow LoadLayout.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _back = null;
anywheresoftware.b4a.agraham.reflection.Reflection _r = null;
mostCurrent._activity.LoadLayout("Login",mostCurrent.activityBA);
// The UDP socket is a process global: it is bound on the first create, and again once a login
// has closed it, and reused otherwise: port 5678, 128 byte receive buffer.
if (_firsttime || _udpsocket.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_udpsocket.Initialize(processBA,"udp",(int) (5678),(int) (128));
 };
mostCurrent._uihelper._initialize(mostCurrent.activityBA,getObject());
mostCurrent._activity.setColor(mostCurrent._uihelper._backcolor);
// Tabs are added in this order, so the pages sit at positions 0 login, 1 options, 2 help and 3
// contact. _tabstrip1_pageselected relies on position 3.
mostCurrent._tabstrip1.LoadLayout("LoginTab1",BA.ObjectToCharSequence(mostCurrent._lang._loginlabel(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._tabstrip1.LoadLayout("LoginTab2",BA.ObjectToCharSequence(mostCurrent._lang._optionslabel(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._tabstrip1.LoadLayout("LoginTab3",BA.ObjectToCharSequence(mostCurrent._lang._how_to_use(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._tabstrip1.LoadLayout("LoginTab4",BA.ObjectToCharSequence(mostCurrent._lang._contact_us(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._uihelper._styletabstrip(mostCurrent._tabstrip1);
_back = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// A corner radius of half the height gives fully rounded ends: a 60 px tall button gets a radius
// of 30.
_back.Initialize(mostCurrent._uihelper._oddrowcolor,(int)(mostCurrent._button1.getHeight()/(double)2));
mostCurrent._button1.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._button1.setTextColor(mostCurrent._uihelper._textcolor);
mostCurrent._button1.setText(BA.ObjectToCharSequence(mostCurrent._lang._loginlabel(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._button1.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._button1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._uihelper._fontfilename));
mostCurrent._sizesize._fittexttobutton(mostCurrent.activityBA,mostCurrent._button1,mostCurrent._button1.getText(),(float) (0.4));
// _back is reinitialized for edittext1. edittext2 and edittext3 take its drawable without
// reinitializing it, so they get the colour and the radius derived from edittext1's height.
_back.Initialize(mostCurrent._uihelper._evenrowcolor,(int)(mostCurrent._edittext1.getHeight()/(double)2));
mostCurrent._edittext1.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._edittext1.setTextColor(mostCurrent._uihelper._textcolor);
mostCurrent._edittext1.setHint(mostCurrent._lang._router_ip_address(mostCurrent.activityBA,mostCurrent._setting._mylang));
mostCurrent._edittext1.setHintColor(mostCurrent._uihelper._hintcolor);
mostCurrent._edittext1.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._edittext1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._edittext1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._uihelper._fontfilename));
mostCurrent._sizesize._fittexttoedittext(mostCurrent.activityBA,mostCurrent._edittext1,mostCurrent._edittext1.getText(),(float) (0.4));
mostCurrent._starter._setnumericfilter(mostCurrent._edittext1);
mostCurrent._edittext2.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._edittext2.setTextColor(mostCurrent._uihelper._textcolor);
mostCurrent._edittext2.setHint(mostCurrent._lang._winbox_username(mostCurrent.activityBA,mostCurrent._setting._mylang));
mostCurrent._edittext2.setHintColor(mostCurrent._uihelper._hintcolor);
mostCurrent._edittext2.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._edittext2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._edittext2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._uihelper._fontfilename));
mostCurrent._sizesize._fittexttoedittext(mostCurrent.activityBA,mostCurrent._edittext2,mostCurrent._edittext2.getText(),(float) (0.4));
mostCurrent._edittext3.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._edittext3.setTextColor(mostCurrent._uihelper._textcolor);
mostCurrent._edittext3.setHint(mostCurrent._lang._passwordlabel(mostCurrent.activityBA,mostCurrent._setting._mylang));
mostCurrent._edittext3.setHintColor(mostCurrent._uihelper._hintcolor);
mostCurrent._edittext3.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._edittext3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._edittext3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._uihelper._fontfilename));
mostCurrent._edittext3.setPasswordMode(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._edittext1.RequestFocus();
// language 4 is laid out right to left
if (mostCurrent._setting._mylang==4) { 
mostCurrent._uihelper._setlayoutrtl();
mostCurrent._label2.setLeft((int) (0));
// The label fills 99 percent of the width minus the checkbox width, and the checkbox sits right
// after it. On a 1000 px wide screen with an 80 px checkbox, label2 spans 0 to 910 and the
// checkbox starts at 910.
mostCurrent._label2.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-mostCurrent._ascheckbox1._checkbox.getWidth()));
mostCurrent._ascheckbox1._checkbox.setLeft((int) (mostCurrent._label2.getLeft()+mostCurrent._label2.getWidth()));
mostCurrent._label3.setLeft((int) (0));
mostCurrent._label3.setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (99),mostCurrent.activityBA)-mostCurrent._ascheckbox2._checkbox.getWidth()));
mostCurrent._ascheckbox2._checkbox.setLeft((int) (mostCurrent._label3.getLeft()+mostCurrent._label3.getWidth()));
mostCurrent._label2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._label3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
 }else {
mostCurrent._uihelper._setlayoutltr();
mostCurrent._label2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._label3.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
 };
// A radius of 0 gives square label backgrounds; label3 reuses this drawable.
_back.Initialize(mostCurrent._uihelper._backcolor,(int) (0));
mostCurrent._label2.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._label2.setTextColor(mostCurrent._uihelper._textcolor);
mostCurrent._label2.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))});
mostCurrent._label2.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._uihelper._fontfilename));
mostCurrent._label2.setText(BA.ObjectToCharSequence(mostCurrent._lang._secure_connection(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._sizesize._fittexttolabel(mostCurrent.activityBA,mostCurrent._label2,mostCurrent._label2.getText(),(float) (0.6));
mostCurrent._label3.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._label3.setTextColor(mostCurrent._uihelper._textcolor);
mostCurrent._label3.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))});
mostCurrent._label3.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._uihelper._fontfilename));
mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent._lang._use_old_auth_method(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._sizesize._fittexttolabel(mostCurrent.activityBA,mostCurrent._label3,mostCurrent._label3.getText(),(float) (0.6));
mostCurrent._labelsave.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._labelsave.setTextColor(mostCurrent._uihelper._textcolor);
mostCurrent._labelsave.setPadding(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))});
mostCurrent._labelsave.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._uihelper._fontfilename));
mostCurrent._labelsave.setText(BA.ObjectToCharSequence(mostCurrent._lang._save_login_data(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._labelsave.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._sizesize._fittexttolabel(mostCurrent.activityBA,mostCurrent._labelsave,mostCurrent._labelsave.getText(),(float) (0.6));
// Initialize2 gives pnlsave a transparent fill with 7 dip rounded corners and a border of width 2
// in the odd-row colour.
_back.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7)),(int) (2),mostCurrent._uihelper._oddrowcolor);
mostCurrent._pnlsave.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
_back.Initialize(mostCurrent._uihelper._evenrowcolor,(int)(mostCurrent._edittext4.getHeight()/(double)2));
mostCurrent._edittext4.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._edittext4.setTextColor(mostCurrent._uihelper._textcolor);
mostCurrent._edittext4.setHint(mostCurrent._lang._connection_port(mostCurrent.activityBA,mostCurrent._setting._mylang));
mostCurrent._edittext4.setHintColor(mostCurrent._uihelper._hintcolor);
mostCurrent._edittext4.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._edittext4.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._edittext4.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._uihelper._fontfilename));
mostCurrent._sizesize._fittexttoedittext(mostCurrent.activityBA,mostCurrent._edittext4,mostCurrent._edittext4.getText(),(float) (0.6));
mostCurrent._edittext5.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._edittext5.setTextColor(mostCurrent._uihelper._textcolor);
mostCurrent._edittext5.setHint(mostCurrent._lang._secure_connection_port(mostCurrent.activityBA,mostCurrent._setting._mylang));
mostCurrent._edittext5.setHintColor(mostCurrent._uihelper._hintcolor);
mostCurrent._edittext5.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._edittext5.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._edittext5.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._uihelper._fontfilename));
mostCurrent._sizesize._fittexttoedittext(mostCurrent.activityBA,mostCurrent._edittext5,mostCurrent._edittext5.getText(),(float) (0.6));
mostCurrent._ascheckbox1._checkbox.setColor(mostCurrent._uihelper._backcolor);
mostCurrent._ascheckbox1._settextcolor(mostCurrent._uihelper._oddrowcolor);
mostCurrent._ascheckbox2._checkbox.setColor(mostCurrent._uihelper._backcolor);
mostCurrent._ascheckbox2._settextcolor(mostCurrent._uihelper._oddrowcolor);
mostCurrent._ascheckboxsave._checkbox.setColor(mostCurrent._uihelper._backcolor);
mostCurrent._ascheckboxsave._settextcolor(mostCurrent._uihelper._oddrowcolor);
mostCurrent._ascheckbox2._checkbox.setColor(mostCurrent._uihelper._backcolor);
mostCurrent._ascheckbox2._settextcolor(mostCurrent._uihelper._oddrowcolor);
mostCurrent._label1.setTextColor(mostCurrent._uihelper._oddrowcolor);
mostCurrent._label1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The character is drawn with the FontAwesome typeface set below, so label1 shows an icon.
mostCurrent._label1.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xf2c0))));
mostCurrent._label1.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getFONTAWESOME());
mostCurrent._label1.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._label1.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._sizesize._fittexttolabel(mostCurrent.activityBA,mostCurrent._label1,mostCurrent._label1.getText(),(float) (1));
_back.Initialize(mostCurrent._uihelper._backcolor,(int) (0));
mostCurrent._lblhelp.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._lblhelp.setTextColor(mostCurrent._uihelper._textcolor);
mostCurrent._lblhelp.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._lblhelp.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._uihelper._fontfilename));
mostCurrent._lblhelp.setText(BA.ObjectToCharSequence(mostCurrent._lang._help_informations(mostCurrent.activityBA,mostCurrent._setting._mylang)));
// The help box takes 90 percent of the width and height and is offset by 5 percent, leaving equal
// margins: 5 + 90 + 5 = 100.
mostCurrent._lblhelp.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lblhelp.setHeight(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lblhelp.setLeft(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA));
mostCurrent._lblhelp.setTop(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA));
_r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(mostCurrent._lblhelp.getObject());
// Calls TextView.setLineSpacing through reflection, with extra spacing of 1 and a multiplier of
// 1.75.
_r.RunMethod3("setLineSpacing",BA.NumberToString(1),"java.lang.float",BA.NumberToString(1.75),"java.lang.float");
if (mostCurrent._setting._mylang==4) { 
mostCurrent._lblhelp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
 }else {
mostCurrent._lblhelp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
 };
// The fill factor is 0.5 when the screen is wider than it is tall and 0.4 otherwise. For example,
// a 1920x1080 landscape screen uses 0.5.
mostCurrent._sizesize._fittexttolabel(mostCurrent.activityBA,mostCurrent._lblhelp,mostCurrent._lblhelp.getText(),(float)(BA.ObjectToNumber((anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA) ? 0.5 : 0.4))));
_back = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The discover button gets a transparent background, rounded by half its own height.
_back.Initialize(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int)(mostCurrent._btndiscover.getHeight()/(double)2));
mostCurrent._btndiscover.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._btndiscover.setTextColor(mostCurrent._uihelper._textcolor);
mostCurrent._btndiscover.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._btndiscover.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._sizesize._fittexttobutton(mostCurrent.activityBA,mostCurrent._btndiscover,mostCurrent._btndiscover.getText(),(float) (0.6));
// btncontactus takes its corner radius from button1's height, not its own.
_back.Initialize(mostCurrent._uihelper._oddrowcolor,(int)(mostCurrent._button1.getHeight()/(double)2));
mostCurrent._btncontactus.setBackground((android.graphics.drawable.Drawable)(_back.getObject()));
mostCurrent._btncontactus.setTextColor(mostCurrent._uihelper._textcolor);
mostCurrent._btncontactus.setText(BA.ObjectToCharSequence(mostCurrent._lang._contact_us(mostCurrent.activityBA,mostCurrent._setting._mylang)));
mostCurrent._btncontactus.setPadding(new int[]{(int) (0),(int) (0),(int) (0),(int) (0)});
mostCurrent._btncontactus.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._uihelper._fontfilename));
mostCurrent._sizesize._fittexttobutton(mostCurrent.activityBA,mostCurrent._btncontactus,mostCurrent._btncontactus.getText(),(float) (0.4));
// Runs after every per-view typeface is set. _applycustomfonts receives the activity's root view
// wrapped as a panel.
mostCurrent._uihelper._applycustomfonts((anywheresoftware.b4a.objects.PanelWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))));
// The last step fills fields from the database. When nothing is saved, the fields keep their hints
// and the checkboxes keep their current state.
_loadsavedlogin();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btncontactus_click() throws Exception{
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._contact.getObject()));
return "";
}
public static void  _btndiscover_click() throws Exception{
// Each click builds a new discovery state machine and runs it up to its first wait.
ResumableSub_btnDiscover_Click rsub = new ResumableSub_btnDiscover_Click(null);
rsub.resume(processBA, null);
}
public static void  _button1_click() throws Exception{
// Each click builds a new login state machine and runs it up to its first return.
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(null);
rsub.resume(processBA, null);
}
/**
 * Empty body: the login flow waits on data_back with WaitFor and reads the reply bytes from
 * result[0].
 */
public static void  _data_back(byte[] _data) throws Exception{
}
/**
 * Clamps the port field: text above 65535 becomes 65535, and a lone 0 is cleared. Empty text
 * returns early, because parseDouble throws on an empty string. Example: typing 70000 parses to
 * 70000 > 65535, so the field becomes 65535; that setText fires this handler again with 65535,
 * which changes nothing, so it stops.
 */
public static String  _edittext4_textchanged(String _old,String _new) throws Exception{
if (_new.equals("")) { 
if (true) return "";};
if (Double.parseDouble(_new)>65535) { 
mostCurrent._edittext4.setText(BA.ObjectToCharSequence("65535"));
 };
if (_new.equals("0")) { 
mostCurrent._edittext4.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Applies the same clamping to the secure-port field, with the same early return on empty text.
 */
public static String  _edittext5_textchanged(String _old,String _new) throws Exception{
if (_new.equals("")) { 
if (true) return "";};
if (Double.parseDouble(_new)>65535) { 
mostCurrent._edittext5.setText(BA.ObjectToCharSequence("65535"));
 };
if (_new.equals("0")) { 
mostCurrent._edittext5.setText(BA.ObjectToCharSequence(""));
 };
return "";
}
/**
 * Creates unbound wrappers for this instance's views. They become usable only after the layout
 * loading in _activity_create binds them. The host list is replaced by a new uninitialized List,
 * which turns off packet collection.
 */
public static String  _globals() throws Exception{
mostCurrent._tabstrip1 = new anywheresoftware.b4a.objects.TabStripViewPager();
mostCurrent._button1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._edittext1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext2 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext3 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ascheckbox1 = new com.melmevia.codemaker.ascheckbox();
mostCurrent._ascheckbox2 = new com.melmevia.codemaker.ascheckbox();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittext4 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._edittext5 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._uihelper = new com.melmevia.codemaker.uihelper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._lblhelp = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._btndiscover = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._discoveredhosts = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._ascheckboxsave = new com.melmevia.codemaker.ascheckbox();
mostCurrent._labelsave = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pnlsave = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._btncontactus = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Makes sure each table has a row, then restores the fields only when LoginData holds a row with
 * Saved = 1. Options are loaded only in that case, so without a saved login the port fields and
 * checkboxes are not restored.
 */
public static String  _loadsavedlogin() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _my = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _op = null;
// COUNT comes back as text and is parsed. On a fresh database it is 0, and a blank unsaved
// LoginData row plus a default LoginOptions row are inserted.
if ((int)(Double.parseDouble(mostCurrent._starter._sql.ExecQuerySingleResult("SELECT COUNT(ID) FROM LoginData")))==0) { 
mostCurrent._starter._sql.ExecNonQuery2("INSERT INTO LoginData (IP, Username, Password, Saved) VALUES (?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"","","","0"}));
mostCurrent._starter._sql.ExecNonQuery2("INSERT INTO LoginOptions (SecureConnection, OldAuth, Port, SSLPort) VALUES (?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"0","0","",""}));
 };
// Inserts a default LoginOptions row when that table is still empty after the check above.
if ((int)(Double.parseDouble(mostCurrent._starter._sql.ExecQuerySingleResult("SELECT COUNT(ID) FROM LoginOptions")))==0) { 
mostCurrent._starter._sql.ExecNonQuery2("INSERT INTO LoginOptions (SecureConnection, OldAuth, Port, SSLPort) VALUES (?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"0","0","",""}));
 };
_my = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_my = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_my, mostCurrent._starter._sql.ExecQuery("SELECT IP, Username, Password FROM LoginData WHERE Saved = 1"));
if (_my.getRowCount()==0) { 
_my.Close();
if (true) return "";};
// Only the first saved row is read.
_my.setPosition((int) (0));
mostCurrent._edittext1.setText(BA.ObjectToCharSequence(_my.GetString("IP")));
mostCurrent._edittext2.setText(BA.ObjectToCharSequence(_my.GetString("Username")));
// The stored password is passed through _decodestring before it is shown; _savelogindata stores it
// through _encodestring.
mostCurrent._edittext3.setText(BA.ObjectToCharSequence(mostCurrent._starter._decodestring(_my.GetString("Password"))));
mostCurrent._ascheckboxsave._setchecked(anywheresoftware.b4a.keywords.Common.True);
_my.Close();
_op = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_op = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_op, mostCurrent._starter._sql.ExecQuery("SELECT SecureConnection, OldAuth, Port, SSLPort FROM LoginOptions"));
_op.setPosition((int) (0));
// Flags are stored as the text 1 or 0, and any other value leaves the box unchecked.
mostCurrent._ascheckbox1._setchecked((_op.GetString("SecureConnection")).equals("1"));
mostCurrent._ascheckbox2._setchecked((_op.GetString("OldAuth")).equals("1"));
// Ports are restored as stored text. An empty value stays empty, which the login flow turns into
// the default port.
mostCurrent._edittext4.setText(BA.ObjectToCharSequence(_op.GetString("Port")));
mostCurrent._edittext5.setText(BA.ObjectToCharSequence(_op.GetString("SSLPort")));
_op.Close();
return "";
}
/**
 * Empty body: the login flow waits on login_result and reads the success flag from result[0].
 */
public static void  _login_result(boolean _successful) throws Exception{
}
/**
 * Only creates the socket object. It is bound in _activity_create.
 */
public static String  _process_globals() throws Exception{
_udpsocket = new anywheresoftware.b4a.objects.SocketWrapper.UDPSocket();
return "";
}
/**
 * Empty body: the discovery flow waits on inputlist_result and reads the chosen index from
 * result[0].
 */
public static void  _inputlist_result(int _index) throws Exception{
}
/**
 * Empty body: the login flow waits on mk_connected and reads the success flag from result[0].
 */
public static void  _mk_connected(boolean _successful) throws Exception{
}
/**
 * UPDATE without WHERE rewrites every row in both tables. The IP, username and encoded password
 * are written even when the save box is unchecked; Saved=0 then stops _loadsavedlogin from
 * restoring them.
 */
public static String  _savelogindata() throws Exception{
mostCurrent._starter._sql.ExecNonQuery2("UPDATE LoginData SET IP=?, Username=?, Password=?, Saved=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mostCurrent._edittext1.getText(),mostCurrent._edittext2.getText(),mostCurrent._starter._encodestring(mostCurrent._edittext3.getText()),BA.ObjectToString(mostCurrent._ascheckboxsave._getchecked()==anywheresoftware.b4a.keywords.Common.True ? "1" : "0")}));
mostCurrent._starter._sql.ExecNonQuery2("UPDATE LoginOptions SET SecureConnection=?, OldAuth=?, Port=?, SSLPort=?",anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{BA.ObjectToString(mostCurrent._ascheckbox1._getchecked()==anywheresoftware.b4a.keywords.Common.True ? "1" : "0"),BA.ObjectToString(mostCurrent._ascheckbox2._getchecked()==anywheresoftware.b4a.keywords.Common.True ? "1" : "0"),mostCurrent._edittext4.getText(),mostCurrent._edittext5.getText()}));
return "";
}
/**
 * Position 3 is the contact tab. Selecting it opens the contact activity, just as the contact
 * button does.
 */
public static String  _tabstrip1_pageselected(int _position) throws Exception{
if (_position==3) { 
mostCurrent.__c.StartActivity(processBA,(Object)(mostCurrent._contact.getObject()));
 };
return "";
}
/**
 * Handles each datagram the bound socket receives. It drops the packet when no discovery has
 * initialized the list or the sender is already listed. Otherwise it decodes the payload and adds
 * the sender's address when the lowercased text contains the marker tested below.
 */
public static String  _udp_packetarrived(anywheresoftware.b4a.objects.SocketWrapper.UDPSocket.UDPPacket _packet) throws Exception{
byte[] _data = null;
String _str = "";
if (mostCurrent._discoveredhosts.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
if (mostCurrent._discoveredhosts.IndexOf((Object)(_packet.getHostAddress()))>=0) { 
if (true) return "";};
_data = _packet.getData();
// ISO-8859-1 maps every byte to one character, so any payload decodes without error. The offset
// and length limit decoding to the received part of the 128-byte buffer.
_str = anywheresoftware.b4a.keywords.Common.BytesToString(_data,_packet.getOffset(),_packet.getLength(),"ISO-8859-1");
if (_str.toLowerCase().contains("mikrotik")) { 
mostCurrent._discoveredhosts.Add((Object)(_packet.getHostAddress()));
 };
return "";
}
}
