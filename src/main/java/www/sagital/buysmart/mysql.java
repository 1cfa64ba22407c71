/*
 * Sends list and user records to a remote PHP endpoint and reads them back, turning the JSON
 * replies into List and Map values. Each public sub builds a ResumableSub that puts a table name
 * read from main and the call's arguments into a JSON body. It posts that body with an httpjob to
 * a URL made from main's domain, php file, a common string and a per-operation string, then
 * suspends on "jobdone" until the job finishes. Download subs pass the reply through
 * _unescapeunicode, drop everything before the first "[", parse the array and copy chosen keys
 * into the result. _initialize must run first, because it creates the ba every sub resumes with
 * and the _xui that uploadUser reads.
 */
package www.sagital.buysmart;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class mysql extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one table of subs; the first instance to initialize fills it
     * by reflection over this class, and later instances pass the filled table into their new BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call creates the BA; a repeated _initialize keeps it but still reruns
        // class_globals below, which replaces _xui.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "www.sagital.buysmart.mysql");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run class_globals, and this has to come after ba exists because
        // raiseEvent2 is called on it.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", mysql.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Every request reads its table name and its URL parts through this field as parent._main.
 */
public www.sagital.buysmart.main _main = null;
public www.sagital.buysmart.b4x_transition _b4x_transition = null;
public www.sagital.buysmart.codejs _codejs = null;
public www.sagital.buysmart.starter _starter = null;
public www.sagital.buysmart.shabatmodule _shabatmodule = null;
public www.sagital.buysmart.toast _toast = null;
public www.sagital.buysmart.b4xpages _b4xpages = null;
public www.sagital.buysmart.b4xcollections _b4xcollections = null;
public www.sagital.buysmart.xuiviewsutils _xuiviewsutils = null;
public www.sagital.buysmart.httputils2service _httputils2service = null;
/**
 * Creates the XUI that uploadUser asks for the platform when it fills the "os" field.
 */
public String  _class_globals() throws Exception{
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
return "";
}
/**
 * Runs the state machine at once up to its first WaitFor and hands the caller a wrapper to wait
 * on. The eventual result is a List of maps, which is empty when the request fails or the reply
 * holds no array.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _downloadlist(String _userid,String _listid) throws Exception{
ResumableSub_downLoadList rsub = new ResumableSub_downLoadList(this,_userid,_listid);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Locals live as fields because resume returns at each wait and is later re-entered with the same
 * object.
 */
public static class ResumableSub_downLoadList extends BA.ResumableSub {
public ResumableSub_downLoadList(www.sagital.buysmart.mysql parent,String _userid,String _listid) {
this.parent = parent;
this._userid = _userid;
this._listid = _listid;
}
www.sagital.buysmart.mysql parent;
String _userid;
String _listid;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
boolean _jobsuccess = false;
String _str = "";
/**
 * Created after the response whether or not the job succeeded, so every return path below hands
 * back an initialized List.
 */
anywheresoftware.b4a.objects.collections.List _downloadlists = null;
int _index = 0;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
/**
 * Cursor of the for-each over _root; groupLen2 is read once before the loop starts.
 */
BA.IterableList group2;
int index2;
int groupLen2;
www.sagital.buysmart.httpjob _j = null;

// Wait For state machine: posts the request, then collects every returned row as a map
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
// Terminal state, which reports null to any waiter.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_j = new www.sagital.buysmart.httpjob();
// The job gets an empty name and this module as its target; WaitFor below matches "jobdone" with
// _j as the sender.
_j._initialize(ba,"",parent);
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// The server is told which table to read and which user and list to filter on.
_json.Initialize(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("mytable"),(Object)(parent._main._ltable),(Object)("userid"),(Object)(_userid),(Object)("listid"),(Object)(_listid)}));
// The URL is domain + php file + common string + download-list string, all read from main; the
// body is the JSON with an indent of 0.
_j._poststring(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", parent._main._domain+parent._main._phpfile)+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", parent._main._comstr)+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", parent._main._downlist),_json.ToPrettyString((int) (0)));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
// Suspends here; the runtime calls resume again in state 25 once the job raises jobdone.
this.state = 25;
return;
case 25:
this.state = 1;
// result[0] is the finished job that raised the event.
_j = (www.sagital.buysmart.httpjob) result[0];
_jobsuccess = _j._success;
// Reset so that a failed job leaves an empty string behind.
_str = "";
if (true) break;

case 1:
this.state = 6;
if (_jobsuccess) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_str = parent._unescapeunicode(_j._getstring());
 if (true) break;

case 6:
this.state = 7;
// Released on both the success and failure paths.
_j._release();
_downloadlists = new anywheresoftware.b4a.objects.collections.List();
_downloadlists.Initialize();
if (true) break;

case 7:
this.state = 24;
if (_jobsuccess) { 
this.state = 9;
}else {
// A failed job goes to state 23, which returns the empty list.
this.state = 23;
}if (true) break;

case 9:
this.state = 10;
// Whatever precedes the JSON array is discarded; for a reply ok[{"listid":1}] the index is 2 and
// the substring kept is [{"listid":1}].
_index = _str.indexOf("[");
 if (true) break;

case 10:
this.state = 13;
// A reply without "[" logs the raw text and "error", then returns the empty list.
if (_index==-1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("713762579",_str,0);
anywheresoftware.b4a.keywords.Common.LogImpl("713762580","error",0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _downloadlists);
return;

case 13:
this.state = 14;
_str = _str.substring(_index);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_str);
_root = new anywheresoftware.b4a.objects.collections.List();
// The List created just above is replaced by the parsed array.
_root = _parser.NextArray();
if (true) break;

case 14:
this.state = 21;
// An empty array skips the loop and returns the empty list.
if (_root.getSize()>0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 20;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group2 = _root;
index2 = 0;
groupLen2 = group2.getSize();
this.state = 26;
if (true) break;

case 26:
this.state = 20;
// Each array element is wrapped as a Map, so each element must be a JSON object.
if (index2 < groupLen2) {
this.state = 19;
_colroot = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), group2.Get(index2)));
}if (true) break;

case 27:
this.state = 26;
// Advances to the next row, then loops back to the bound check.
index2 = index2 + 1;
if (true) break;

case 19:
this.state = 27;
// Only these seven keys are copied into a fresh map per row; a key the row lacks is stored as
// null.
_downloadlists.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("listid"),_colroot.Get((Object)("listid")),(Object)("userid"),_colroot.Get((Object)("userid")),(Object)("shareuserid"),_colroot.Get((Object)("shareuserid")),(Object)("name"),_colroot.Get((Object)("name")),(Object)("uploaddate"),_colroot.Get((Object)("uploaddate")),(Object)("items"),_colroot.Get((Object)("items")),(Object)("info"),_colroot.Get((Object)("info"))}).getObject()));
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 24;
// Returns one map per row, in server order.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _downloadlists);
return;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _downloadlists);
return;

case 24:
this.state = -1;
 if (true) break;
            }
        }
    }
}
/**
 * Follows the same flow as downLoadList, but the server receives a list id and an upload date and
 * decides which rows to return. The result is a List of maps with the same seven keys, or an empty
 * List on failure or when the reply holds no array.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _downloadlistifnew(String _listid,String _uploaddate) throws Exception{
ResumableSub_downLoadListIfNew rsub = new ResumableSub_downLoadListIfNew(this,_listid,_uploaddate);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_downLoadListIfNew extends BA.ResumableSub {
public ResumableSub_downLoadListIfNew(www.sagital.buysmart.mysql parent,String _listid,String _uploaddate) {
this.parent = parent;
this._listid = _listid;
this._uploaddate = _uploaddate;
}
www.sagital.buysmart.mysql parent;
String _listid;
String _uploaddate;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
boolean _jobsuccess = false;
String _str = "";
anywheresoftware.b4a.objects.collections.List _downloadlists = null;
int _index = 0;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
BA.IterableList group2;
int index2;
int groupLen2;
www.sagital.buysmart.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_j = new www.sagital.buysmart.httpjob();
_j._initialize(ba,"",parent);
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// Unlike downLoadList, the body carries uploaddate instead of userid.
_json.Initialize(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("mytable"),(Object)(parent._main._ltable),(Object)("listid"),(Object)(_listid),(Object)("uploaddate"),(Object)(_uploaddate)}));
// Same URL prefix, ending in the list-if-new string from main.
_j._poststring(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", parent._main._domain+parent._main._phpfile)+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", parent._main._comstr)+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", parent._main._downlistnew),_json.ToPrettyString((int) (0)));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 25;
return;
case 25:
this.state = 1;
_j = (www.sagital.buysmart.httpjob) result[0];
_jobsuccess = _j._success;
_str = "";
if (true) break;

case 1:
this.state = 6;
if (_jobsuccess) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_str = parent._unescapeunicode(_j._getstring());
 if (true) break;

case 6:
this.state = 7;
_j._release();
// Initialized after the job on every path, so each return below yields a List.
_downloadlists = new anywheresoftware.b4a.objects.collections.List();
_downloadlists.Initialize();
if (true) break;

case 7:
this.state = 24;
if (_jobsuccess) { 
this.state = 9;
}else {
this.state = 23;
}if (true) break;

case 9:
this.state = 10;
_index = _str.indexOf("[");
 if (true) break;

case 10:
this.state = 13;
// No array in the reply: the raw text is logged and the empty list is returned.
if (_index==-1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("713828115",_str,0);
anywheresoftware.b4a.keywords.Common.LogImpl("713828116","error",0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _downloadlists);
return;

case 13:
this.state = 14;
_str = _str.substring(_index);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_str);
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
if (true) break;

case 14:
this.state = 21;
// An empty array returns the empty list without looping.
if (_root.getSize()>0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 20;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group2 = _root;
index2 = 0;
groupLen2 = group2.getSize();
this.state = 26;
if (true) break;

case 26:
this.state = 20;
if (index2 < groupLen2) {
this.state = 19;
_colroot = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), group2.Get(index2)));
}if (true) break;

case 27:
this.state = 26;
index2 = index2 + 1;
if (true) break;

case 19:
this.state = 27;
// Same seven keys as downLoadList, so callers can treat both results alike.
_downloadlists.Add((Object)(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("listid"),_colroot.Get((Object)("listid")),(Object)("userid"),_colroot.Get((Object)("userid")),(Object)("shareuserid"),_colroot.Get((Object)("shareuserid")),(Object)("name"),_colroot.Get((Object)("name")),(Object)("uploaddate"),_colroot.Get((Object)("uploaddate")),(Object)("items"),_colroot.Get((Object)("items")),(Object)("info"),_colroot.Get((Object)("info"))}).getObject()));
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 24;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _downloadlists);
return;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _downloadlists);
return;

case 24:
this.state = -1;
 if (true) break;
            }
        }
    }
}
/**
 * Starts the user lookup and returns a wrapper whose result is a Map, which is empty on failure or
 * when no row comes back.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getuser(String _userid) throws Exception{
ResumableSub_getUser rsub = new ResumableSub_getUser(this,_userid);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_getUser extends BA.ResumableSub {
public ResumableSub_getUser(www.sagital.buysmart.mysql parent,String _userid) {
this.parent = parent;
this._userid = _userid;
}
www.sagital.buysmart.mysql parent;
String _userid;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
boolean _jobsuccess = false;
String _str = "";
anywheresoftware.b4a.objects.collections.Map _usermap = null;
int _index = 0;
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _root = null;
anywheresoftware.b4a.objects.collections.Map _colroot = null;
BA.IterableList group2;
int index2;
int groupLen2;
www.sagital.buysmart.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_j = new www.sagital.buysmart.httpjob();
_j._initialize(ba,"",parent);
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// The body targets the user table from main and carries only the user id.
_json.Initialize(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("mytable"),(Object)(parent._main._utable),(Object)("userid"),(Object)(_userid)}));
// The URL ends in the get-user string from main.
_j._poststring(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", parent._main._domain+parent._main._phpfile)+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", parent._main._comstr)+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", parent._main._getus),_json.ToPrettyString((int) (0)));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 25;
return;
case 25:
this.state = 1;
_j = (www.sagital.buysmart.httpjob) result[0];
_jobsuccess = _j._success;
_str = "";
if (true) break;

case 1:
this.state = 6;
if (_jobsuccess) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
_str = parent._unescapeunicode(_j._getstring());
 if (true) break;

case 6:
this.state = 7;
_j._release();
// Initialized after the job, so every return below yields a Map.
_usermap = new anywheresoftware.b4a.objects.collections.Map();
_usermap.Initialize();
if (true) break;

case 7:
this.state = 24;
if (_jobsuccess) { 
this.state = 9;
}else {
this.state = 23;
}if (true) break;

case 9:
this.state = 10;
_index = _str.indexOf("[");
 if (true) break;

case 10:
this.state = 13;
// No array in the reply: the raw text is logged and the empty map is returned.
if (_index==-1) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("713631506",_str,0);
anywheresoftware.b4a.keywords.Common.LogImpl("713631507","error",0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _usermap);
return;

case 13:
this.state = 14;
_str = _str.substring(_index);
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(_str);
_root = new anywheresoftware.b4a.objects.collections.List();
_root = _parser.NextArray();
if (true) break;

case 14:
this.state = 21;
// An empty array leaves the map empty.
if (_root.getSize()>0) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 20;
_colroot = new anywheresoftware.b4a.objects.collections.Map();
group2 = _root;
index2 = 0;
groupLen2 = group2.getSize();
this.state = 26;
if (true) break;

case 26:
this.state = 20;
if (index2 < groupLen2) {
this.state = 19;
_colroot = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), group2.Get(index2)));
}if (true) break;

case 27:
this.state = 26;
index2 = index2 + 1;
if (true) break;

case 19:
this.state = 27;
// Each row replaces _usermap instead of adding to it, so with rows [A, B] the result holds only
// B's five fields.
_usermap = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("userid"),_colroot.Get((Object)("userid")),(Object)("name"),_colroot.Get((Object)("name")),(Object)("photo"),_colroot.Get((Object)("photo")),(Object)("status"),_colroot.Get((Object)("status")),(Object)("info"),_colroot.Get((Object)("info"))});
 if (true) break;

case 20:
this.state = 21;
 if (true) break;

case 21:
this.state = 24;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _usermap);
return;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _usermap);
return;

case 24:
this.state = -1;
 if (true) break;
            }
        }
    }
}
/**
 * Must be called before any other sub, since they all resume with ba, which is set here.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Does nothing; job results are read inside the resumable subs after their WaitFor("jobdone")
 * resumes them.
 */
public void  _jobdone(www.sagital.buysmart.httpjob _job) throws Exception{
}
// Replaces backslash-u hex escapes in the server response with the characters they encode
public String  _unescapeunicode(String _content) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _result = null;
int _i = 0;
char _c = '\0';
anywheresoftware.b4a.keywords.StringBuilderWrapper _temp = null;
int _lowerc = 0;
anywheresoftware.b4a.keywords.Bit _bit = null;
// The output is built one character or one decoded escape at a time.
_result = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_result.Initialize();
{
final int step4 = 1;
// For an empty string the limit is -1, so the loop never runs and "" is returned.
final int limit4 = (int) (_content.length()-1);
for (_i = (int) (0) ; (step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4); _i = ((int)(0 + _i + step4)) ) {
_c = _content.charAt(_i);
// The bound on _i keeps charAt(_i+1) inside the string, so a lone backslash at the end is copied
// as is.
if ((_c==BA.ObjectToChar("\\")) && _i<_content.length()-1 && (_content.charAt((int) (_i+1))==BA.ObjectToChar("u"))) { 
_temp = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_temp.Initialize();
// Skips the backslash and the u so that scanning starts at the first hex digit.
_i = (int) (_i+2);
{
final int step9 = 1;
final int limit9 = (int) (_content.length()-1);
// The run of hex digits ends after four digits, at the first non-hex character or at the end of
// the string.
for (_i = _i ; (step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9); _i = ((int)(0 + _i + step9)) ) {
// Lowercased so that A-F and a-f both pass the range test below.
_lowerc = anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar(BA.ObjectToString(_content.charAt(_i)).toLowerCase()));
if (_temp.getLength()<4 && ((_lowerc>=anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("0")) && _lowerc<=anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("9"))) || (_lowerc>=anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("a")) && _lowerc<=anywheresoftware.b4a.keywords.Common.Asc(BA.ObjectToChar("f"))))) { 
_temp.Append(BA.ObjectToString(_content.charAt(_i)));
 }else {
// step back so the outer loop picks up the first non-hex character
_i = (int) (_i-1);
if (true) break;
 };
 }
};
_bit = anywheresoftware.b4a.keywords.Common.Bit;
// An escape without hex digits is kept as it was.
if (_temp.getLength()==0) { 
_result.Append("\\u");
 }else {
// The collected digits are read in base 16 and turned into one char, so "0041" gives 'A'; a short
// run such as "41" at the end of the string is decoded the same way.
_result.Append(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr(_bit.ParseInt(_temp.ToString(),(int) (16)))));
 };
 }else {
// Any character not starting an escape is copied unchanged.
_result.Append(BA.ObjectToString(_c));
 };
 }
};
return _result.ToString();
}
/**
 * Posts one list and returns a wrapper whose result is the job's success flag.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _uploadlist(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
ResumableSub_uploadList rsub = new ResumableSub_uploadList(this,_m);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_uploadList extends BA.ResumableSub {
public ResumableSub_uploadList(www.sagital.buysmart.mysql parent,anywheresoftware.b4a.objects.collections.Map _m) {
this.parent = parent;
this._m = _m;
}
www.sagital.buysmart.mysql parent;
anywheresoftware.b4a.objects.collections.Map _m;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
boolean _jobsuccess = false;
www.sagital.buysmart.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_j = new www.sagital.buysmart.httpjob();
_j._initialize(ba,"",parent);
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// uploaddate is always the current time in milliseconds, whatever _m holds; the other six values
// come from _m, and any key missing from _m is sent as null.
_json.Initialize(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("mytable"),(Object)(parent._main._ltable),(Object)("listid"),(Object)(_m.Get((Object)("listid"))),(Object)("userid"),(Object)(_m.Get((Object)("userid"))),(Object)("shareuserid"),(Object)(_m.Get((Object)("shareuserid"))),(Object)("name"),(Object)(_m.Get((Object)("name"))),(Object)("uploaddate"),(Object)(anywheresoftware.b4a.keywords.DateTime.getNow()),(Object)("items"),(Object)(_m.Get((Object)("items"))),(Object)("info"),(Object)(_m.Get((Object)("info")))}));
// The URL ends in the upload-list string from main.
_j._poststring(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", parent._main._domain+parent._main._phpfile)+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", parent._main._comstr)+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", parent._main._uploadliststr),_json.ToPrettyString((int) (0)));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
// Resumes in state 7 with the finished job.
this.state = 7;
return;
case 7:
this.state = 1;
_j = (www.sagital.buysmart.httpjob) result[0];
_jobsuccess = _j._success;
// Released at once, because the reply body is not used.
_j._release();
if (true) break;

case 1:
this.state = 6;
// Success and failure only differ in what they log.
if (_jobsuccess) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("713697042","list uploaded",0);
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("713697044","error uploading list",0);
 if (true) break;

case 6:
this.state = -1;
// Returns the boolean, so a caller can retry or report on false.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _jobsuccess);
return;
            }
        }
    }
}
/**
 * Posts one user record and returns a wrapper whose result is the job's success flag.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _uploaduser(anywheresoftware.b4a.objects.collections.Map _m) throws Exception{
ResumableSub_uploadUser rsub = new ResumableSub_uploadUser(this,_m);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_uploadUser extends BA.ResumableSub {
public ResumableSub_uploadUser(www.sagital.buysmart.mysql parent,anywheresoftware.b4a.objects.collections.Map _m) {
this.parent = parent;
this._m = _m;
}
www.sagital.buysmart.mysql parent;
anywheresoftware.b4a.objects.collections.Map _m;
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
boolean _jobsuccess = false;
www.sagital.buysmart.httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_j = new www.sagital.buysmart.httpjob();
_j._initialize(ba,"",parent);
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
// joindate is the current time and os is "ios" or "android" from _xui, which is null unless
// class_globals has already run.
_json.Initialize(anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("mytable"),(Object)(parent._main._utable),(Object)("userid"),(Object)(_m.Get((Object)("userid"))),(Object)("name"),(Object)(_m.Get((Object)("name"))),(Object)("photo"),(Object)(_m.Get((Object)("photo"))),(Object)("status"),(Object)(_m.Get((Object)("status"))),(Object)("info"),(Object)(_m.Get((Object)("info"))),(Object)("joindate"),(Object)(anywheresoftware.b4a.keywords.DateTime.getNow()),(Object)("os"),(Object)(parent._xui.getIsB4i() ? "ios" : "android")}));
// The URL ends in the upload-user string from main.
_j._poststring(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", parent._main._domain+parent._main._phpfile)+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", parent._main._comstr)+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("", parent._main._uploadus),_json.ToPrettyString((int) (0)));
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (www.sagital.buysmart.httpjob) result[0];
_jobsuccess = _j._success;
// Released right away, since only the success flag is kept.
_j._release();
if (true) break;

case 1:
this.state = 6;
if (_jobsuccess) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("713565971","user uploaded",0);
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("713565973","error uploading user",0);
 if (true) break;

case 6:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _jobsuccess);
return;
            }
        }
    }
}
/**
 * Records the sender, then reports SubNotFound for every name, so no sub is dispatched through
 * this method.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
