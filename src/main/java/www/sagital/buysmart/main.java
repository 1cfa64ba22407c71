/*
 * Sets up process-wide state once and then hands the activity to b4xpages, which shows the pages.
 * The static fields are shared with every other module for the life of the process: _sql1 is the
 * single database connection, _myprofile is the current user, and the string fields are pieces of
 * server request URLs. Order matters inside _process_globals: codejs must be set up before
 * _loaduser uses its helpers, and _sql1 must be opened and the schema applied before the profile
 * table is queried.
 */
package www.sagital.buysmart;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.InputStream;
import java.util.Scanner;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

/**
 * Activity module, the app's start. At process start it runs the code modules' globals, opens the
 * database (creating it from schema.sql on the first start), prepares the server class and loads
 * the profile; then B4XPages shows the main page on this activity.
 */
public class main extends Activity {
	/**
	 * Process-level BA, null until the first onCreate; it is handed to codejs and mysql as their
	 * context.
	 */
	public static BA processBA;
	public static SQL _sql1 = null;
	public static mysql _mysqlclass = null;
	public static Object _version = "1.0";
	// The list server: _domain + _phpfile + _comstr + command.
	public static String _domain = "http://127.0.0.1:8080/";
	public static String _phpfile = "lists.php";
	public static String _comstr = "?cmd=";
	public static String _uploadus = "uploaduser";
	public static String _getus = "getuser";
	public static String _uploadliststr = "uploadlist";
	public static String _downlist = "downloadlist";
	public static String _downlistnew = "downloadlistifnew";
	public static Object _ltable = "lists";
	public static Object _utable = "users";
	public static String _fenster = "";
	public static boolean _shabbat = false;
	public static long _lastadshown = 0L;
	/**
	 * Null until _loaduser runs, and replaced each time it runs.
	 */
	public static _userprofile _myprofile = null;

	/**
	 * Plain holder whose fields stay null until Initialize fills them with empty strings and an
	 * empty bitmap wrapper.
	 */
	public static class _userprofile {
		public boolean IsInitialized;
		public Object userid;
		public String name;
		public String status;
		public B4XViewWrapper.B4XBitmapWrapper photo;

		public void Initialize() {
			IsInitialized = true;
			userid = "";
			name = "";
			status = "";
			photo = new B4XViewWrapper.B4XBitmapWrapper();
		}
	}

	public static Object getObject() {
		return main.class;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// toast and other modules read BA.activity; onResume sets it again so they keep using this
		// activity after another one has been in front.
		BA.activity = this;
		try {
			// A new Application object is a new process.
			if (processBA == null || BA.applicationContext != getApplicationContext()) {
				BA.applicationContext = getApplicationContext();
				processBA = new BA(null, main.class, null, "www.sagital.buysmart.main");
				processBA.loadHtSubs(main.class);
				_process_globals();
			}
			b4xpages._activitycreate(this);
		} catch (Exception e) {
			// Checked exceptions from opening the database or reading the asset stop the activity
			// from starting instead of leaving it without a database.
			throw new RuntimeException(e);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		BA.activity = this;
	}

	@Override
	public void onBackPressed() {
		// super is not called, so b4xpages alone decides whether Back closes a page or the
		// activity.
		b4xpages._onbackpressed();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		BA.onActivityResult(requestCode, resultCode, data);
	}

	public static String _process_globals() throws Exception {
		codejs._process_globals();
		b4x_transition._process_globals();
		_sql1 = new SQL();
		// The last argument asks SQL to create buysmart.db in internal storage when it does not
		// exist.
		_sql1.Initialize(File.getDirInternal(), "buysmart.db", true);
		// The count comes back as a string and is "0" only before the schema has run, so the
		// script runs once; later starts skip it whatever the other tables hold.
		if (_sql1.ExecQuerySingleResult("SELECT count(*) FROM sqlite_master WHERE name = 'lists'").equals("0")) {
			InputStream in = BA.applicationContext.getAssets().open("schema.sql");
			// With the "\A" delimiter, next() returns the whole asset as one string, so ExecScript
			// gets the full script at once; an empty asset would make next() throw.
			_sql1.ExecScript(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
			in.close();
		}
		_mysqlclass = new mysql();
		_mysqlclass._initialize(processBA);
		// Runs last because it reads the profile table that the script creates and uses codejs
		// helpers.
		_loaduser();
		return "";
	}

	/**
	 * Loads the stored profile. With none stored yet, the user gets a new 6-digit user number and
	 * the default icon, stored at once so that the number stays across starts.
	 */
	public static String _loaduser() throws Exception {
		_myprofile = new _userprofile();
		_myprofile.Initialize();
		SQL.ResultSetWrapper _rs = (SQL.ResultSetWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.ResultSetWrapper(),
				_sql1.ExecQuery("SELECT userid, name, photo, status FROM profile"));
		// Only the first profile row is read; any further rows are ignored.
		if (_rs.NextRow()) {
			_myprofile.userid = _rs.GetString("userid");
			_myprofile.name = _rs.GetString("name");
			_myprofile.status = _rs.GetString("status");
			_myprofile.photo = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
					new B4XViewWrapper.B4XBitmapWrapper(), codejs._base64toimage(processBA, _rs.GetString("photo")).getObject());
		} else {
			// A 6-character id from codejs; MainListTest expects it to be six digits.
			_myprofile.userid = codejs._randomstring(processBA, 6, false, true, false);
			_myprofile.photo = codejs._xui.LoadBitmap(File.getDirAssets(), "usericon.png");
			// The values must follow the profile table's column order. The default icon is stored
			// as base64, so on the next start the first branch decodes it instead of making a new
			// id.
			_sql1.ExecNonQuery2("INSERT INTO profile VALUES (?, ?, ?, ?, ?)", Common.ArrayToList(new Object[]{_myprofile.userid, "",
					codejs._imagetobase64(processBA, (CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(
							new CanvasWrapper.BitmapWrapper(), (Bitmap) _myprofile.photo.getObject())), "", ""}));
		}
		_rs.Close();
		return "";
	}
}
