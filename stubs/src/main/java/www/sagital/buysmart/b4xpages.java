// Stand-in for the B4XPages library (written from its callers in this app): the pages share the
// one activity; each page gets a root panel filling it, showing a page hides the others, and back
// asks the shown page's B4XPage_CloseRequest before it closes.
package www.sagital.buysmart;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BALayout;

public class b4xpages {
	public static class _b4xpagesmanager {
		public boolean _logevents;
		public int _transitionanimationduration;
		Object app;
		BALayout container;
		final LinkedHashMap<String, Object> pages = new LinkedHashMap<String, Object>();
		final LinkedHashMap<String, B4XViewWrapper> roots = new LinkedHashMap<String, B4XViewWrapper>();
		final ArrayList<String> stack = new ArrayList<String>();
	}

	static _b4xpagesmanager manager;

	public static _b4xpagesmanager _getmanager(BA ba) {
		return manager;
	}

	/** Puts the pages on a (new) activity; in a new process it creates the main page first. */
	public static void _activitycreate(Activity activity) throws Exception {
		boolean fresh = manager == null || manager.app != BA.applicationContext;
		if (fresh) {
			manager = new _b4xpagesmanager();
			manager.app = BA.applicationContext;
		}
		manager.container = new BALayout(activity);
		activity.setContentView(manager.container);
		if (!fresh) {
			for (B4XViewWrapper root : manager.roots.values()) {
				root.RemoveViewFromParent();
				addRoot(root);
			}
			return;
		}
		b4xmainpage mp = new b4xmainpage();
		mp._initialize(main.processBA);
		_addpageandcreate(main.processBA, "mainpage", mp);
		_showpage(main.processBA, "mainpage");
	}

	static void addRoot(B4XViewWrapper root) {
		android.util.DisplayMetrics dm = BA.activity.getResources().getDisplayMetrics();
		manager.container.addView((android.view.View) root.getObject(),
				new BALayout.LayoutParams(0, 0, dm.widthPixels, dm.heightPixels));
	}

	public static String _addpageandcreate(BA ba, String id, Object page) throws Exception {
		B4XViewWrapper root = B4XViewWrapper.XUI.CreatePanel(BA.of(page), "");
		addRoot(root);
		root.setVisible(false);
		manager.pages.put(id.toLowerCase(), page);
		manager.roots.put(id.toLowerCase(), root);
		BA.of(page).raiseEvent(null, "b4xpage_created", root);
		return "";
	}

	public static b4xmainpage _mainpage(BA ba) {
		return (b4xmainpage) manager.pages.get("mainpage");
	}

	public static String _showpage(BA ba, String id) {
		id = id.toLowerCase();
		String shown = manager.stack.isEmpty() ? null : manager.stack.get(manager.stack.size() - 1);
		manager.stack.remove(id);
		manager.stack.add(id);
		show(shown, id);
		return "";
	}

	public static String _showpageandremovepreviouspages(BA ba, String id) {
		id = id.toLowerCase();
		String shown = manager.stack.isEmpty() ? null : manager.stack.get(manager.stack.size() - 1);
		manager.stack.clear();
		manager.stack.add(id);
		show(shown, id);
		return "";
	}

	static void show(String shown, String id) {
		if (id.equals(shown))
			return;
		if (shown != null) {
			manager.roots.get(shown).setVisible(false);
			BA.of(manager.pages.get(shown)).raiseEvent(null, "b4xpage_disappear");
		}
		B4XViewWrapper root = manager.roots.get(id);
		root.setVisible(true);
		root.BringToFront();
		BA.of(manager.pages.get(id)).raiseEvent(null, "b4xpage_appear");
	}

	/**
	 * Back: the shown page (every page has B4XPage_CloseRequest) may refuse; otherwise it closes and
	 * the page under it shows again.
	 */
	public static void _onbackpressed() {
		final String shown = manager.stack.get(manager.stack.size() - 1);
		final BA pageBA = BA.of(manager.pages.get(shown));
		Object request = pageBA.raiseEvent(null, "b4xpage_closerequest");
		pageBA.waitFor("complete", new BA.ResumableSub() {
			public void resume(BA ba, Object[] result) {
				if (result != null && Boolean.TRUE.equals(result[0]))
					close(shown);
			}
		}, request);
	}

	static void close(String id) {
		if (manager.stack.size() < 2) {
			BA.activity.finish();
			return;
		}
		manager.stack.remove(id);
		show(id, manager.stack.get(manager.stack.size() - 1));
	}
}
