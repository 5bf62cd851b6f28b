/*
 * Opens a TCP connection, plain or TLS accepting any certificate, to a device API and exchanges
 * length-prefixed words with it. Outgoing words pass through _encodelength. Incoming buffers
 * collect in _receivedchunks until the newest buffer holds a "!done" or "!trap" word; the joined
 * reply is then raised as MK_NewDate, which Send and Signin pick up through Wait For. _initialize
 * must run first, then _connect; writing only works after _tcpclient_connected has wrapped the
 * socket in AsyncStreams. Results reach the callback module as MK_Connected, Data_Back and
 * Login_Result.
 */
package com.melmevia.codemaker;

import anywheresoftware.b4.md5.md5;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * htSubs is static, so the sub table is loaded once by the first instance and shared by every
 * later one.
 */
public class mikrotikapi extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * The BA is created only once per instance, but class_globals runs on every call, so
     * initializing again replaces the socket, streams and chunk list with new objects.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.melmevia.codemaker.mikrotikapi");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", mikrotikapi.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set only by _tcpclient_connected, from the connect outcome.
 */
public boolean _connected = false;
public String _ip_address = "";
public int _api_port = 0;
public boolean _use_ssl = false;
public anywheresoftware.b4a.objects.SocketWrapper _tcp_client = null;
/**
 * Receiver of the delayed MK_Connected, Data_Back and Login_Result calls; set by _initialize.
 */
public Object _callbackmodule = null;
public anywheresoftware.b4a.randomaccessfile.AsyncStreams _asyncstreams = null;
/**
 * Raw buffers of the reply still being received, in arrival order; emptied after each complete
 * reply and by _initialize.
 */
public anywheresoftware.b4a.objects.collections.List _receivedchunks = null;
public b4a.example.dateutils _dateutils = null;
public com.melmevia.codemaker.main _main = null;
public com.melmevia.codemaker.login _login = null;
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
 * A stream failure is turned into MK_NewDate with False and the error message bytes, so a pending
 * Wait For in Send or Signin resumes instead of waiting forever.
 */
public String  _asyncstream_error() throws Exception{
__c.CallSubDelayed3(ba,this,"MK_NewDate",__c.False,__c.LastException(getActivityBA()).getMessage().getBytes("UTF8"));
__c.LogImpl("04259842",__c.LastException(getActivityBA()).getMessage(),0);
return "";
}
/**
 * Only the newly arrived buffer is parsed for a terminator, but once one is found every stored
 * chunk is joined and delivered.
 */
public String  _asyncstream_newdata(byte[] _buffer) throws Exception{
List _sentencelist = null;
boolean _complete = false;
boolean _isdone = false;
int _i = 0;
int _totalbytes = 0;
byte[] _allbytes = null;
ByteConverter _ba = null;
int _offset = 0;
byte[] _chunk = null;
// Stored before parsing so the joined reply includes this buffer too.
_receivedchunks.Add((Object)(_buffer));
_sentencelist = new List();
_sentencelist = _parsesentences(_buffer);
// the reply is complete at the first "!done" or "!trap" sentence
_complete = false;
// This starting value only matters when a terminator is found, because without one the method
// returns early.
_isdone = true;
{
final int limit13 = (int) (_sentencelist.getSize()-1);
for (_i = 0 ; _i <= limit13; _i++) {
String _sentence = BA.ObjectToString(_sentencelist.Get(_i));
if (_sentence.equals("!done")) {
_complete = true;
_isdone = true;
break;
}
if (_sentence.equals("!trap")) {
_complete = true;
_isdone = false;
break;
}
 }
};
// keep collecting chunks until the reply is complete
if (!_complete) { 
if (true) return "";};
// Two passes: the first sums chunk lengths to size the array exactly, the second copies each chunk
// at a running offset; chunks of 10 and 6 bytes give 16 bytes, the second copied at offset 10.
_totalbytes = (int) (0);
{
final int limit22 = _receivedchunks.getSize();
for (_i = 1 ; _i <= limit22; _i++) {
_totalbytes = (int) (_totalbytes+((byte[])_receivedchunks.Get((int) (_i-1))).length);
 }
};
_allbytes = new byte[_totalbytes];
_ba = new ByteConverter();
_offset = (int) (0);
{
final int limit31 = _receivedchunks.getSize();
for (_i = 1 ; _i <= limit31; _i++) {
_chunk = (byte[])(_receivedchunks.Get((int) (_i-1)));
_ba.ArrayCopy(_chunk,(int) (0),_allbytes,_offset,_chunk.length);
_offset = (int) (_offset+_chunk.length);
 }
};
// Cleared before raising the event so the next reply starts from an empty list.
_receivedchunks.Initialize();
// Delayed so the waiting sub resumes after this handler returns; the buffer holds the whole reply,
// terminator words included.
__c.CallSubDelayed3(ba,this,"MK_NewDate",_isdone,_allbytes);
return "";
}
/**
 * A stream delivered as a file is read whole and always reported as a successful reply.
 */
public String  _asyncstream_newstream(String _filedir,String _filename) throws Exception{
__c.CallSubDelayed3(ba,this,"MK_NewDate",__c.True,__c.File.ReadBytes(_filedir,_filename));
return "";
}
public String  _class_globals() throws Exception{
_connected = false;
_ip_address = "";
_api_port = 0;
_use_ssl = false;
// Fresh objects are created on every run, which is why _initialize has to initialize the chunk
// list afterwards.
_tcp_client = new anywheresoftware.b4a.objects.SocketWrapper();
_callbackmodule = new Object();
_asyncstreams = new anywheresoftware.b4a.randomaccessfile.AsyncStreams();
_receivedchunks = new anywheresoftware.b4a.objects.collections.List();
return "";
}
public String  _disconnect() throws Exception{
_tcp_client.Close();
return "";
}
/**
 * Connecting is asynchronous; the outcome arrives later in _tcpclient_connected, and nothing can
 * be written before that.
 */
public String  _connect(String _ipaddress,boolean _usessl,int _port) throws Exception{
_ip_address = _ipaddress;
_api_port = _port;
_use_ssl = _usessl;
// the default API port switches to the API-SSL port
if ((_usessl==__c.True && _port==8728)) { 
// Only the exact pair SSL with 8728 is changed; for example SSL with 9000 stays 9000, and without
// SSL 8728 stays 8728.
_api_port = (int) (8729);};
if ((_usessl==__c.False)) { 
// The "TcpClient" event name is what routes the connect result to _tcpclient_connected.
_tcp_client.Initialize("TcpClient");
 }else {
_tcp_client.InitializeSSLAcceptAll("TcpClient");
 };
_tcp_client.Connect(ba,_ip_address,_api_port,(int) (0));
return "";
}
/**
 * ByteConverter turns the int into four big-endian bytes, and only the low bytes needed are kept
 * after OR-ing in the marker bits.
 */
public byte[]  _encodelength(int _length) throws Exception{
ByteConverter _ba = null;
int[] _resulti = null;
byte[] _result = null;
_ba = new ByteConverter();
_resulti = new int[]{_length};
_result = new byte[(int) (0)];
;
// the length prefix takes one to five bytes depending on the value
if (_length<0x80) { 
// Example: length 5 gives bytes 00 00 00 05 and the single byte 05 is returned.
_result = _ba.IntsToBytes(_resulti);
if (true) return new byte[]{_result[(int) (_result.length-1)]};
 }else if(_length<0x4000) { 
// Example: length 300 (0x12C) OR 0x8000 gives 0x812C, returned as the two bytes 81 2C.
_resulti[(int) (0)] = __c.Bit.Or(_length,(int) (0x8000));
_result = _ba.IntsToBytes(_resulti);
if (true) return new byte[]{_result[(int) (2)],_result[(int) (3)]};
 }else if(_length<0x200000) { 
// Example: length 0x4000 OR 0xC00000 gives 0xC04000, returned as C0 40 00.
_resulti[(int) (0)] = __c.Bit.Or(_length,(int) (0xc00000));
_result = _ba.IntsToBytes(_resulti);
if (true) return new byte[]{_result[(int) (1)],_result[(int) (2)],_result[(int) (3)]};
 }else if(_length<0x10000000) { 
_resulti[(int) (0)] = __c.Bit.Or(_length,(int) (0xe0000000));
_result = _ba.IntsToBytes(_resulti);
if (true) return new byte[]{_result[(int) (0)],_result[(int) (1)],_result[(int) (2)],_result[(int) (3)]};
 }else {
_resulti[(int) (0)] = __c.Bit.Or(_length,(int) (0xe0000000));
_result = _ba.IntsToBytes(_resulti);
if (true) return new byte[]{(byte) (0xf0),_result[(int) (0)],_result[(int) (1)],_result[(int) (2)],_result[(int) (3)]};
 };
return null;
}
/**
 * The result is what Signin sends after "=response=00"; the secret and challenge bytes are laid
 * out in an int array and then turned into a string for getMD5.
 */
public String  _chapresponse(String _secret,String _challengeresponse) throws Exception{
int _iterator = 0;
md5 _md5helper = null;
ByteConverter _ba = null;
int _challengelength = 0;
int[] _chalbytesarr = null;
char[] _responsearray = null;
String _hexpiece = "";
int _parsedhex = 0;
int _responselength = 0;
int[] _responsestring = null;
byte[] _responsebytes = null;
String _bytestr1 = "";
String _bytestr2 = "";
_md5helper = new md5();
_ba = new ByteConverter();
// the challenge arrives as hex text, two digits per byte
_challengelength = (int) (_challengeresponse.length()/(double)2);
_chalbytesarr = new int[_challengelength];
_responsearray = _ba.ToChars(_challengeresponse);
{
final int step7 = (int) (2);
final int limit7 = (int) (_responsearray.length-2);
_iterator = (int) (0) ;
// Steps two characters at a time; the limit of length minus 2 keeps the second read at index +1
// inside the array.
for (;_iterator <= limit7 ;_iterator = _iterator + step7 ) {
_hexpiece = BA.ObjectToString(_responsearray[_iterator])+BA.ObjectToString(_responsearray[(int) (_iterator+1)]);
_parsedhex = __c.Bit.ParseInt(_hexpiece,(int) (16));
_chalbytesarr[(int) (_iterator/(double)2)] = _parsedhex;
 }
};
// a zero byte, the secret and the challenge bytes are hashed together
_responselength = (int) (_secret.length()+1+_challengelength);
_responsestring = new int[_responselength];
;
_responsestring[(int) (0)] = (int) (0x00);
_responsebytes = _secret.getBytes("UTF8");
{
final int step16 = 1;
final int limit16 = (int) (_responsebytes.length-1);
_iterator = (int) (0) ;
for (;_iterator <= limit16 ;_iterator = _iterator + step16 ) {
_responsestring[(int) (_iterator+1)] = _responsebytes[_iterator];
 }
};
{
final int step19 = 1;
final int limit19 = (int) (_challengelength-1);
_iterator = (int) (0) ;
for (;_iterator <= limit19 ;_iterator = _iterator + step19 ) {
// Challenge bytes start right after the leading zero and the secret, at index secret length plus
// one.
_responsestring[(int) (_iterator+(_secret.length()+1))] = _chalbytesarr[_iterator];
 }
};
_bytestr1 = "";
_bytestr2 = "";
{
final int step24 = 1;
final int limit24 = (int) (_responselength-1);
_iterator = (int) (0) ;
for (;_iterator <= limit24 ;_iterator = _iterator + step24 ) {
_bytestr1 = _bytestr1+BA.NumberToString(_responsestring[_iterator]);
 }
};
{
final int step28 = 1;
final int limit28 = (int) (_responselength-1);
_iterator = (int) (0) ;
for (;_iterator <= limit28 ;_iterator = _iterator + step28 ) {
// Chr maps each value to the character with that code, so the string has one character per slot,
// in the same order.
_bytestr2 = _bytestr2+BA.ObjectToString(__c.Chr(_responsestring[_iterator]));
 }
};
if (true) return _md5helper.getMD5(_bytestr2);
return "";
}
/**
 * Must be called before any other member: it creates the BA, resets globals and makes the chunk
 * list usable.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba1,Object _callbackmod) throws Exception{
innerInitialize(_ba1);
_callbackmodule = _callbackmod;
_receivedchunks.Initialize();
return "";
}
/**
 * Returns every non-empty word of the buffer in order as one flat list; sentence boundaries are
 * not kept, so "!done" and the words around it sit side by side.
 */
public List  _parsesentences(byte[] _buffer) throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _instream = null;
List _sentencelist = null;
byte[] _bytebuffer = null;
byte[] _charbuffer = null;
long _ch = 0L;
long _len = 0L;
String _temp = "";
int _i = 0;
ByteConverter _ba = null;
_instream = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
// The stream reads the given array in place, starting at index 0 and covering its full length.
_instream.InitializeFromBytesArray(_buffer,(int) (0),_buffer.length);
_sentencelist = new List();
_sentencelist.Initialize();
_ba = new ByteConverter();
_temp = "";
_len = 0L;
while (_instream.BytesAvailable()>0) {
_bytebuffer = new byte[(int) (1)];
_instream.ReadBytes(_bytebuffer,(int) (0),(int) (1));
// Masking with 0xff turns the signed Java byte into 0 to 255 before the bit tests.
_ch = (long) (_bytebuffer[(int) (0)] & 0xff);
// the high bits of the first byte tell how many more bytes hold the word length
if (_ch>0) { 
if (__c.Bit.And((int) (_ch),(int) (0x80))!=0x00) { 
if (__c.Bit.And((int) (_ch),(int) (0xc0))==0x80) { 
// Two-byte form: the low six bits and the next byte make the length; 81 2C gives (1 shl 8) + 0x2C
// = 300.
_len = __c.Bit.And((int) (_ch),__c.Bit.Not((int) (0xc0)));
_len = (long) (__c.Bit.ShiftLeft((int) (_len),(int) (8)));
_instream.ReadBytes(_bytebuffer,(int) (0),(int) (1));
_len = _len+(long) (_bytebuffer[(int) (0)] & 0xff);
 }else 
{ if (__c.Bit.And((int) (_ch),(int) (0xe0))==0xc0) { 
// Three-byte form: the low five bits and the next two bytes; C0 40 00 gives 0x4000.
_len = __c.Bit.And((int) (_ch),__c.Bit.Not((int) (0xe0)));
_len = (long) (__c.Bit.ShiftLeft((int) (_len),(int) (8)));
_instream.ReadBytes(_bytebuffer,(int) (0),(int) (1));
_len = _len+(long) (_bytebuffer[(int) (0)] & 0xff);
_len = (long) (__c.Bit.ShiftLeft((int) (_len),(int) (8)));
_instream.ReadBytes(_bytebuffer,(int) (0),(int) (1));
_len = _len+(long) (_bytebuffer[(int) (0)] & 0xff);
 }else 
{ if (__c.Bit.And((int) (_ch),(int) (0xf0))==0xe0) { 
// Four-byte form: the low four bits and the next three bytes.
_len = __c.Bit.And((int) (_ch),__c.Bit.Not((int) (0xf0)));
_len = (long) (__c.Bit.ShiftLeft((int) (_len),(int) (8)));
_instream.ReadBytes(_bytebuffer,(int) (0),(int) (1));
_len = _len+(long) (_bytebuffer[(int) (0)] & 0xff);
_len = (long) (__c.Bit.ShiftLeft((int) (_len),(int) (8)));
_instream.ReadBytes(_bytebuffer,(int) (0),(int) (1));
_len = _len+(long) (_bytebuffer[(int) (0)] & 0xff);
_len = (long) (__c.Bit.ShiftLeft((int) (_len),(int) (8)));
_instream.ReadBytes(_bytebuffer,(int) (0),(int) (1));
_len = _len+(long) (_bytebuffer[(int) (0)] & 0xff);
 }else 
{ if (__c.Bit.And((int) (_ch),(int) (0xf8))==0xf0) { 
_instream.ReadBytes(_bytebuffer,(int) (0),(int) (1));
_len = _ch+(long) (_bytebuffer[(int) (0)] & 0xff);
_len = (long) (__c.Bit.ShiftLeft((int) (_len),(int) (8)));
_instream.ReadBytes(_bytebuffer,(int) (0),(int) (1));
_len = _len+(long) (_bytebuffer[(int) (0)] & 0xff);
_len = (long) (__c.Bit.ShiftLeft((int) (_len),(int) (8)));
_len = _len+(long) (_bytebuffer[(int) (0)] & 0xff);
_len = (long) (__c.Bit.ShiftLeft((int) (_len),(int) (8)));
_instream.ReadBytes(_bytebuffer,(int) (0),(int) (1));
_len = _len+(long) (_bytebuffer[(int) (0)] & 0xff);
 };};};};
 }else {
_len = _ch;
 };
 }else {
// A zero byte gives length 0, so no bytes are read and no word is added; this is how a sentence's
// terminating zero is skipped.
_len = _ch;
 };
// the word's bytes are gathered first and decoded as UTF-8 together
_charbuffer = new byte[(int) (_len)];
{
final int step81 = 1;
final int limit81 = (int) (_len-1);
_i = (int) (0) ;
for (;_i <= limit81 ;_i = _i + step81 ) {
_instream.ReadBytes(_charbuffer,_i,(int) (1));
 }
};
_temp = _ba.StringFromBytes(_charbuffer,"UTF8");
// Empty words are dropped, so the list never holds "".
if (_len>0) { 
_sentencelist.Add((Object)(_temp));
_temp = "";
 };
 }
;
if (true) return _sentencelist;
return null;
}
/**
 * The resumable sub runs synchronously up to its first Wait For, so with _waitfordata false the
 * whole send completes before this returns.
 */
public void  _send(String _datatosend,boolean _endofpacket,boolean _waitfordata) throws Exception{
ResumableSub_Send rsub = new ResumableSub_Send(this,_datatosend,_endofpacket,_waitfordata);
rsub.resume(ba, null);
}
/**
 * State machine for Send: each case sets the next state and loops, and returning from the Wait For
 * case suspends it until MK_NewDate resumes it with the result array.
 */
public static class ResumableSub_Send extends BA.ResumableSub {
public ResumableSub_Send(com.melmevia.codemaker.mikrotikapi parent,String _datatosend,boolean _endofpacket,boolean _waitfordata) {
this.parent = parent;
this._datatosend = _datatosend;
this._endofpacket = _endofpacket;
this._waitfordata = _waitfordata;
}
com.melmevia.codemaker.mikrotikapi parent;
String _datatosend;
boolean _endofpacket;
boolean _waitfordata;
byte[] _datatosendasbyte = null;
byte[] _sendsize = null;
byte[] _nullbyte = null;
boolean _result = false;
byte[] _buffer = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// The prefix counts UTF-8 bytes rather than characters, so non-ASCII text gets the right length.
_datatosendasbyte = _datatosend.getBytes("UTF8");
_sendsize = parent._encodelength(_datatosendasbyte.length);
// Both elements are zero because Java arrays start zeroed.
_nullbyte = new byte[(int) (2)];
;
_nullbyte[(int) (0)] = (byte) (0);
parent._asyncstreams.Write2(_sendsize,(int) (0),_sendsize.length);
parent._asyncstreams.Write2(_datatosendasbyte,(int) (0),_datatosendasbyte.length);
if (true) break;

case 1:
this.state = 4;
// Only the last word of a sentence should pass _endofpacket true; earlier words are sent bare so
// they join one sentence.
if (_endofpacket) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// zero bytes close the sentence
parent._asyncstreams.Write(_nullbyte);
 if (true) break;

case 4:
this.state = 7;
// With _waitfordata true the next MK_NewDate reply is forwarded to Data_Back whether it ended with
// "!done" or "!trap".
if (_waitfordata) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.WaitFor("mk_newdate", ba, this, parent);
this.state = 8;
return;

case 7:
this.state = -1;
;
if (true) break;

case 8:
this.state = 7;
// MK_NewDate supplies a Boolean and a byte array, in that order.
_result = (Boolean) result[0];
_buffer = (byte[]) result[1];
parent.__c.CallSubDelayed2(ba,parent._callbackmodule,"Data_Back",(Object)(_buffer));
 if (true) break;
            }
        }
    }
}
/**
 * Writes raw bytes with no length prefix; 300 bytes go out as writes of 127, 127 and 46.
 */
public String  _writedata(byte[] _data) throws Exception{
int _offset = 0;
int _bytestosend = 0;
_offset = (int) (0);
_bytestosend = 0;
// the data goes out in pieces of at most 127 bytes
while (!(_offset>_data.length-1)) {
_bytestosend = (int) (__c.Min(127,_data.length-_offset));
_asyncstreams.Write2(_data,_offset,_bytestosend);
_offset = (int) (_offset+_bytestosend);
 }
;
return "";
}
/**
 * Every Send call made here passes _waitfordata false, so the Wait For inside Signin is the only
 * one that receives each reply.
 */
public void  _signin(String _user,String _password,boolean _newapi) throws Exception{
ResumableSub_Signin rsub = new ResumableSub_Signin(this,_user,_password,_newapi);
rsub.resume(ba, null);
}
/**
 * State machine for Signin: the legacy path waits twice, first for the challenge and then for the
 * login reply, while the newer path waits once.
 */
public static class ResumableSub_Signin extends BA.ResumableSub {
public ResumableSub_Signin(com.melmevia.codemaker.mikrotikapi parent,String _user,String _password,boolean _newapi) {
this.parent = parent;
this._user = _user;
this._password = _password;
this._newapi = _newapi;
}
com.melmevia.codemaker.mikrotikapi parent;
String _user;
String _password;
boolean _newapi;
boolean _result = false;
byte[] _buffer1 = null;
anywheresoftware.b4a.objects.collections.List _databack = null;
adr.stringfunctions.stringfunctions _sf = null;
String _hash = "";
byte[] _buffer = null;
boolean _successful = false;
anywheresoftware.b4a.objects.collections.List _receiveresult = null;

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
// the new API takes the password directly, the old one a challenge response
this.state = 13;
if (_newapi) { 
this.state = 12;
}else {
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// Bare "/login" with the end flag, sent as a full sentence to ask for a challenge.
parent._send("/login",parent.__c.True,parent.__c.False);
parent.__c.WaitFor("mk_newdate", ba, this, parent);
this.state = 24;
return;
case 24:
this.state = 4;
_result = (Boolean) result[0];
_buffer1 = (byte[]) result[1];
;
_databack = new anywheresoftware.b4a.objects.collections.List();
_databack = parent._parsesentences(_buffer1);
if (true) break;

case 4:
this.state = 7;
if (_databack== null) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.CallSubDelayed2(ba,parent._callbackmodule,"Login_Result",(Object)(parent.__c.False));
if (true) return ;
 if (true) break;

case 7:
this.state = 10;
// The challenge is read from the second word, so a reply with fewer than two words fails the login
// at once.
if (_databack.getSize()==1 || _databack.getSize()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.__c.CallSubDelayed2(ba,parent._callbackmodule,"Login_Result",(Object)(parent.__c.False));
if (true) return ;
 if (true) break;

case 10:
this.state = 13;
_sf = new adr.stringfunctions.stringfunctions();
_sf._initialize(ba);
// The second word looks like "=ret=<hex>"; splitting on "=ret=" gives an empty string and the hex,
// and index 1 takes the hex.
_hash = BA.ObjectToString(_sf._split(BA.ObjectToString(_databack.Get((int) (1))),"=ret=").Get((int) (1)));
parent._send("/login",parent.__c.False,parent.__c.False);
parent._send("=name="+_user,parent.__c.False,parent.__c.False);
// Only this last word carries the end flag, which closes the three-word sentence.
parent._send("=response=00"+parent._chapresponse(_password,_hash),parent.__c.True,parent.__c.False);
 if (true) break;

case 12:
this.state = 13;
parent._send("/login",parent.__c.False,parent.__c.False);
parent._send("=name="+_user,parent.__c.False,parent.__c.False);
parent._send("=password="+_password,parent.__c.True,parent.__c.False);
 if (true) break;

case 13:
this.state = 14;
;
parent.__c.WaitFor("mk_newdate", ba, this, parent);
this.state = 25;
return;
case 25:
this.state = 14;
_result = (Boolean) result[0];
_buffer = (byte[]) result[1];
;
// Starts false, so a "!trap" reply or a stream error keeps the login unsuccessful.
_successful = parent.__c.False;
if (true) break;

case 14:
this.state = 23;
if (_result) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
_receiveresult = new anywheresoftware.b4a.objects.collections.List();
_receiveresult = parent._parsesentences(_buffer);
if (true) break;

case 17:
this.state = 22;
// Success requires the first word of the reply to be exactly "!done".
if (BA.ObjectToString(_receiveresult.Get((int) (0))).equals("!done")) { 
this.state = 19;
}else {
this.state = 21;
}if (true) break;

case 19:
this.state = 22;
_successful = parent.__c.True;
 if (true) break;

case 21:
this.state = 22;
_successful = parent.__c.False;
 if (true) break;

case 22:
this.state = 23;
;
 if (true) break;

case 23:
this.state = -1;
;
parent.__c.CallSubDelayed2(ba,parent._callbackmodule,"Login_Result",(Object)(_successful));
if (true) break;

            }
        }
    }
}
/**
 * The "AsyncStream" prefix routes data, error and new-stream events to the _asyncstream_ handlers;
 * they are created only on success, and MK_Connected is raised in both cases.
 */
public String  _tcpclient_connected(boolean _success) throws Exception{
_connected = _success;
if (_success) { 
_asyncstreams.Initialize(ba,_tcp_client.getInputStream(),_tcp_client.getOutputStream(),"AsyncStream");};
__c.CallSubDelayed2(ba,_callbackmodule,"MK_Connected",(Object)(_success));
return "";
}
/**
 * Records the sender, then returns SubNotFound for every name, so no sub is handled here.
 */
@Override
public Object  callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Its parameters match the Boolean and byte array that Send and Signin read from result[0] and
 * result[1].
 */
public void  _mk_newdate(boolean _result,byte[] _buffer) throws Exception{
// raised through CallSubDelayed3 and received by Wait For
}
}
