// Stand-in for the CustomListView library class (written from its callers in this app): a vertical scrolling list of row panels.
package b4a.example3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.BALayout;

public class customlistview {
	/** The panel the layout placed; the list fills it. */
	private B4XViewWrapper base;
	private ScrollView scroll;
	/** Holds the rows, stacked top to bottom; as tall as the rows together. */
	private BALayout rowsPanel;
	private final ArrayList<Row> rows = new ArrayList<Row>();

	private static class Row {
		final View view;
		final int height;

		Row(View view, int height) {
			this.view = view;
			this.height = height;
		}
	}

	public String _initialize(BA ba, Object callback, String eventName) {
		return "";
	}

	/** Called by the layout loader with the base panel it placed: builds the scrolling rows inside it. */
	public String _designercreateview(B4XViewWrapper base) {
		this.base = base;
		Context ctx = BA.activity != null ? BA.activity : BA.applicationContext;
		scroll = new ScrollView(ctx);
		scroll.setVerticalScrollBarEnabled(true);
		rowsPanel = new BALayout(ctx) {
			@Override
			protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
				// A scroll view measures its child with no height limit: the rows decide the height.
				super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(contentHeight(), View.MeasureSpec.EXACTLY));
			}
		};
		scroll.addView(rowsPanel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		base.AddView(scroll, 0, 0, Math.max(0, base.getWidth()), Math.max(0, base.getHeight()));
		return "";
	}

	/** Called when the base panel gets its size: the scroll view fills it and the rows take its width. */
	public String _base_resize(double width, double height) {
		B4XViewWrapper sv = wrap(scroll);
		sv.setWidth((int) width);
		sv.setHeight((int) height);
		for (Row r : rows)
			wrap(r.view).setWidth((int) width);
		rowsPanel.requestLayout();
		return "";
	}

	/** Adds a row below the others: as tall as the panel, as wide as the list. */
	public String _add(B4XViewWrapper pnl, Object value) {
		View v = (View) pnl.getObject();
		int h = pnl.getHeight();
		if (v.getParent() instanceof ViewGroup)
			((ViewGroup) v.getParent()).removeView(v);
		int top = contentHeight();
		rows.add(new Row(v, h));
		wrap(rowsPanel).AddView(v, 0, top, base.getWidth(), h);
		rowsPanel.requestLayout();
		return "";
	}

	public String _clear() {
		rows.clear();
		rowsPanel.removeAllViews();
		rowsPanel.requestLayout();
		scroll.scrollTo(0, 0);
		return "";
	}

	public int _getsize() {
		return rows.size();
	}

	public B4XViewWrapper _asview() {
		return base;
	}

	/** The index of the row holding the view (the row itself or any view inside it), or -1. */
	public int _getitemfromview(B4XViewWrapper anyViewInARow) {
		View v = (View) anyViewInARow.getObject();
		while (v != null) {
			ViewParent p = v.getParent();
			if (p == rowsPanel) {
				for (int i = 0; i < rows.size(); i++)
					if (rows.get(i).view == v)
						return i;
				return -1;
			}
			v = p instanceof View ? (View) p : null;
		}
		return -1;
	}

	private int contentHeight() {
		int h = 0;
		for (Row r : rows)
			h += r.height;
		return h;
	}

	private static B4XViewWrapper wrap(View v) {
		return (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), v);
	}
}
