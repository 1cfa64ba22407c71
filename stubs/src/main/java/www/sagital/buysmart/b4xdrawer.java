// Stand-in for the B4XDrawer library class (written from its callers in this app): a centre panel and a side menu that slides over it from the left.
package www.sagital.buysmart;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xdrawer {
	private B4XViewWrapper centerPanel;
	private B4XViewWrapper leftPanel;
	/** Half-transparent shade over the centre while the menu is open; a click on it closes the menu. */
	private B4XViewWrapper shade;
	private int leftWidth;
	private boolean leftOpen;

	/** Builds the panels in parent; both have their final sizes when this returns. */
	public String _initialize(BA ba, Object callback, String eventName, B4XViewWrapper parent, int sideWidth) {
		int pw = parent.getWidth() > 0 ? parent.getWidth() : sideWidth;
		int ph = parent.getHeight();
		// The side panel is as wide as the caller asks; its layout covers part of it.
		leftWidth = sideWidth;

		centerPanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
		parent.AddView((View) centerPanel.getObject(), 0, 0, pw, ph);

		shade = B4XViewWrapper.XUI.CreatePanel(ba, "");
		shade.setColor(0x80000000);
		parent.AddView((View) shade.getObject(), 0, 0, pw, ph);
		((View) shade.getObject()).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				_setleftopen(false);
			}
		});

		// Transparent: where the layout leaves it uncovered, the shade shows and takes the taps.
		leftPanel = B4XViewWrapper.XUI.CreatePanel(ba, "");
		parent.AddView((View) leftPanel.getObject(), -leftWidth, 0, leftWidth, ph);

		leftOpen = true;
		_setleftopen(false);
		return "";
	}

	public B4XViewWrapper _getcenterpanel() {
		return centerPanel;
	}

	public B4XViewWrapper _getleftpanel() {
		return leftPanel;
	}

	public boolean _getleftopen() {
		return leftOpen;
	}

	/** Open: the menu at x = 0 over the shade; closed: both hidden, the menu off-screen. */
	public String _setleftopen(boolean open) {
		if (open == leftOpen)
			return "";
		leftOpen = open;
		View left = (View) leftPanel.getObject();
		left.animate().cancel();
		left.setTranslationX(0);
		if (open) {
			leftPanel.setLeft(0);
			shade.setVisible(true);
			leftPanel.setVisible(true);
			shade.BringToFront();
			leftPanel.BringToFront();
			left.setTranslationX(-leftWidth);
			left.animate().translationX(0).setDuration(200);
		} else {
			leftPanel.setVisible(false);
			leftPanel.setLeft(-leftWidth);
			shade.setVisible(false);
		}
		return "";
	}
}
