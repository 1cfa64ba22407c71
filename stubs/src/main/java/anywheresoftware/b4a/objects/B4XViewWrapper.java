// Stand-in for the B4A runtime's B4XView wrapper, XUI, B4XBitmap and B4XFont (written from their callers
// in this app): a wrapper over any android View whose geometry lives in its BALayout.LayoutParams.
package anywheresoftware.b4a.objects;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.InputStream;
import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class B4XViewWrapper extends AbsObjectWrapper<Object> {

	/** A wrapper given as the object stands for the view it wraps. */
	@Override
	public void setObject(Object object) {
		if (object instanceof AbsObjectWrapper)
			object = ((AbsObjectWrapper<?>) object).getObject();
		super.setObject(object);
	}

	private View view() {
		return (View) getObject();
	}

	private ViewGroup group() {
		return (ViewGroup) getObject();
	}

	private static B4XViewWrapper wrap(Object o) {
		B4XViewWrapper w = new B4XViewWrapper();
		w.setObject(o);
		return w;
	}

	// ---- geometry: read and written through the layout params, so it holds before any layout pass

	private ViewGroup.LayoutParams params() {
		View v = view();
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		if (lp == null) {
			lp = new BALayout.LayoutParams(0, 0, 0, 0);
			v.setLayoutParams(lp);
		}
		return lp;
	}

	private static int sizeOf(View v, boolean width) {
		ViewGroup.LayoutParams lp = v.getLayoutParams();
		int size = lp == null ? -1 : width ? lp.width : lp.height;
		if (size >= 0)
			return size;
		int actual = width ? v.getWidth() : v.getHeight();
		if (actual > 0 || lp == null || size != ViewGroup.LayoutParams.MATCH_PARENT)
			return actual;
		ViewParent p = v.getParent();
		if (p instanceof View)
			return sizeOf((View) p, width);
		DisplayMetrics dm = v.getResources().getDisplayMetrics();
		return width ? dm.widthPixels : dm.heightPixels;
	}

	public int getLeft() {
		ViewGroup.LayoutParams lp = view().getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return ((BALayout.LayoutParams) lp).left;
		if (lp instanceof ViewGroup.MarginLayoutParams)
			return ((ViewGroup.MarginLayoutParams) lp).leftMargin;
		return view().getLeft();
	}

	public int getTop() {
		ViewGroup.LayoutParams lp = view().getLayoutParams();
		if (lp instanceof BALayout.LayoutParams)
			return ((BALayout.LayoutParams) lp).top;
		if (lp instanceof ViewGroup.MarginLayoutParams)
			return ((ViewGroup.MarginLayoutParams) lp).topMargin;
		return view().getTop();
	}

	public int getWidth() {
		return sizeOf(view(), true);
	}

	public int getHeight() {
		return sizeOf(view(), false);
	}

	public void setLeft(int left) {
		ViewGroup.LayoutParams lp = params();
		if (lp instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) lp).left = left;
		else if (lp instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
		view().setLayoutParams(lp);
	}

	public void setTop(int top) {
		ViewGroup.LayoutParams lp = params();
		if (lp instanceof BALayout.LayoutParams)
			((BALayout.LayoutParams) lp).top = top;
		else if (lp instanceof ViewGroup.MarginLayoutParams)
			((ViewGroup.MarginLayoutParams) lp).topMargin = top;
		view().setLayoutParams(lp);
	}

	public void setWidth(int width) {
		ViewGroup.LayoutParams lp = params();
		lp.width = width;
		view().setLayoutParams(lp);
	}

	public void setHeight(int height) {
		ViewGroup.LayoutParams lp = params();
		lp.height = height;
		view().setLayoutParams(lp);
	}

	/** Applied at once (no animation). */
	public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
		ViewGroup.LayoutParams lp = params();
		if (lp instanceof BALayout.LayoutParams) {
			((BALayout.LayoutParams) lp).left = left;
			((BALayout.LayoutParams) lp).top = top;
		} else if (lp instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
			((ViewGroup.MarginLayoutParams) lp).topMargin = top;
		}
		lp.width = width;
		lp.height = height;
		view().setLayoutParams(lp);
	}

	// ---- the view tree

	public void AddView(View child, int left, int top, int width, int height) {
		ViewGroup g = group();
		if (g instanceof BALayout) {
			g.addView(child, new BALayout.LayoutParams(left, top, width, height));
		} else {
			ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(width, height);
			lp.leftMargin = left;
			lp.topMargin = top;
			g.addView(child, lp);
		}
	}

	public B4XViewWrapper GetView(int index) {
		return wrap(group().getChildAt(index));
	}

	/** The parent view (uninitialized when there is none). */
	public B4XViewWrapper getParent() {
		ViewParent p = view().getParent();
		return wrap(p instanceof View ? p : null);
	}

	/** Every descendant, depth first; Get answers the View itself (callers wrap it with ConvertToWrapper). */
	public BA.IterableList GetAllViewsRecursive() {
		final ArrayList<View> all = new ArrayList<View>();
		collect(group(), all);
		return new BA.IterableList() {
			public Object Get(int index) {
				return all.get(index);
			}

			public int getSize() {
				return all.size();
			}
		};
	}

	private static void collect(ViewGroup g, ArrayList<View> all) {
		for (int i = 0; i < g.getChildCount(); i++) {
			View c = g.getChildAt(i);
			all.add(c);
			if (c instanceof ViewGroup)
				collect((ViewGroup) c, all);
		}
	}

	public void RemoveViewFromParent() {
		ViewParent p = view().getParent();
		if (p instanceof ViewGroup)
			((ViewGroup) p).removeView(view());
	}

	public void RemoveAllViews() {
		group().removeAllViews();
	}

	public void BringToFront() {
		view().bringToFront();
	}

	public boolean RequestFocus() {
		View v = view();
		v.setFocusable(true);
		v.setFocusableInTouchMode(true);
		return v.requestFocus();
	}

	/** Reads the layout file src/main/assets/name.json into this panel (LayoutBuilder.loadLayout). */
	public Object LoadLayout(String name, BA ba) {
		return LayoutBuilder.loadLayout(name, ba, group());
	}

	// ---- looks

	public void setVisible(boolean visible) {
		view().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/** Applied at once (no animation). */
	public void SetVisibleAnimated(int duration, boolean visible) {
		setVisible(visible);
	}

	public void setColor(int color) {
		Drawable bg = view().getBackground();
		if (bg instanceof GradientDrawable)
			((GradientDrawable) bg.mutate()).setColor(color);
		else
			view().setBackgroundColor(color);
	}

	public void SetColorAndBorder(int color, int borderWidth, int borderColor, int cornerRadius) {
		GradientDrawable gd = new GradientDrawable();
		gd.setColor(color);
		gd.setCornerRadius(cornerRadius);
		if (borderWidth > 0)
			gd.setStroke(borderWidth, borderColor);
		view().setBackground(gd);
	}

	public void setTag(Object tag) {
		view().setTag(tag);
	}

	public Object getTag() {
		return view().getTag();
	}

	/** ImageView: its image; any other view: its background. */
	public void SetBitmap(Bitmap bitmap) {
		View v = view();
		if (v instanceof ImageView)
			((ImageView) v).setImageBitmap(bitmap);
		else
			v.setBackground(new BitmapDrawable(v.getResources(), bitmap));
	}

	/** ImageView: its image; else the background bitmap; else a snapshot of the view. */
	public B4XBitmapWrapper GetBitmap() {
		View v = view();
		Drawable d = v instanceof ImageView ? ((ImageView) v).getDrawable() : null;
		if (!(d instanceof BitmapDrawable))
			d = v.getBackground();
		if (d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() != null)
			return B4XBitmapWrapper.of(((BitmapDrawable) d).getBitmap());
		return Snapshot();
	}

	/** The view drawn into a new bitmap of its size (laid out first if it never was). */
	public B4XBitmapWrapper Snapshot() {
		View v = view();
		int w = v.getWidth() > 0 ? v.getWidth() : getWidth();
		int h = v.getHeight() > 0 ? v.getHeight() : getHeight();
		if ((v.getWidth() == 0 || v.getHeight() == 0) && w > 0 && h > 0) {
			v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
			v.layout(getLeft(), getTop(), getLeft() + w, getTop() + h);
		}
		Bitmap b = Bitmap.createBitmap(Math.max(1, w), Math.max(1, h), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		return B4XBitmapWrapper.of(b);
	}

	// ---- text (TextView and its kinds; other views ignore the text setters)

	private TextView textView() {
		Object o = getObject();
		return o instanceof TextView ? (TextView) o : null;
	}

	public void setText(CharSequence text) {
		TextView tv = textView();
		if (tv != null)
			tv.setText(text);
	}

	public String getText() {
		TextView tv = textView();
		return tv == null ? "" : String.valueOf(tv.getText());
	}

	public void setTextColor(int color) {
		TextView tv = textView();
		if (tv != null)
			tv.setTextColor(color);
	}

	/** In sp. */
	public void setTextSize(float size) {
		TextView tv = textView();
		if (tv != null)
			tv.setTextSize(size);
	}

	public void setFont(B4XFont font) {
		TextView tv = textView();
		if (tv == null || font == null)
			return;
		if (font.typeface != null)
			tv.setTypeface(font.typeface);
		if (font.size > 0)
			tv.setTextSize(font.size);
	}

	/** vertical: TOP / CENTER / BOTTOM; horizontal: LEFT / CENTER / RIGHT. */
	public void SetTextAlignment(String vertical, String horizontal) {
		TextView tv = textView();
		if (tv != null)
			tv.setGravity(gravity(vertical, horizontal));
	}

	/** The gravity of a vertical and a horizontal alignment name. */
	static int gravity(String vertical, String horizontal) {
		int g;
		if ("TOP".equalsIgnoreCase(vertical))
			g = Gravity.TOP;
		else if ("BOTTOM".equalsIgnoreCase(vertical))
			g = Gravity.BOTTOM;
		else
			g = Gravity.CENTER_VERTICAL;
		if ("LEFT".equalsIgnoreCase(horizontal))
			g |= Gravity.LEFT;
		else if ("RIGHT".equalsIgnoreCase(horizontal))
			g |= Gravity.RIGHT;
		else
			g |= Gravity.CENTER_HORIZONTAL;
		return g;
	}

	// ---- nested types

	public static class XUI {
		public final int Color_White = Color.WHITE;
		public final int DialogResponse_Positive = DialogInterface.BUTTON_POSITIVE;
		private static Typeface fontAwesome;

		public XUI() {
		}

		/** A BALayout panel; click / long click raise prefix_click / prefix_longclick on ba. */
		public static B4XViewWrapper CreatePanel(BA ba, String eventName) {
			BALayout panel = new BALayout(BA.activity);
			BALayout.setEvents(panel, ba, eventName);
			return wrap(panel);
		}

		public static int Color_ARGB(int alpha, int red, int green, int blue) {
			return Color.argb(alpha, red, green, blue);
		}

		public static B4XFont CreateFontAwesome(float size) {
			synchronized (XUI.class) {
				if (fontAwesome == null)
					fontAwesome = Typeface.createFromAsset(BA.applicationContext.getAssets(), "fontawesome.ttf");
			}
			return new B4XFont(fontAwesome, size);
		}

		public B4XFont CreateDefaultFont(float size) {
			return new B4XFont(Typeface.DEFAULT, size);
		}

		public B4XFont CreateDefaultBoldFont(float size) {
			return new B4XFont(Typeface.DEFAULT_BOLD, size);
		}

		public boolean getIsB4i() {
			return false;
		}

		public B4XBitmapWrapper LoadBitmap(String dir, String fileName) {
			try {
				InputStream is = File.OpenInput(dir, fileName).getObject();
				try {
					Bitmap b = BitmapFactory.decodeStream(is);
					if (b == null)
						throw new RuntimeException("Cannot decode bitmap: " + fileName);
					return B4XBitmapWrapper.of(b);
				} finally {
					is.close();
				}
			} catch (java.io.IOException e) {
				throw new RuntimeException(e);
			}
		}

		/**
		 * An AlertDialog on BA.activity with the positive and cancel buttons (the app always passes
		 * negative = ""); a button or a cancel raises msgbox_result(POSITIVE -1 / CANCEL -3) on ba with
		 * the dialog, which is returned, as sender.
		 */
		public static Object Msgbox2Async(final BA ba, CharSequence message, CharSequence title, String positive,
				String cancel, String negative, CanvasWrapper.BitmapWrapper icon) {
			// The icon and negative arguments are never used, so no icon and no negative button
			// appear, unlike B4A's XUI, which shows a negative button when its text is not empty
			// and shows an initialized icon.
			AlertDialog.Builder b = new AlertDialog.Builder(BA.activity);
			b.setMessage(message).setTitle(title);
			final Object[] dialog = new Object[1];
			final boolean[] done = new boolean[1];
			DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface d, int which) {
					if (done[0])
						return;
					done[0] = true;
					ba.raiseEvent(dialog[0], "msgbox_result", which);
				}
			};
			b.setPositiveButton(positive, click);
			b.setNeutralButton(cancel, click);
			b.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface d) {
					if (done[0])
						return;
					done[0] = true;
					ba.raiseEvent(dialog[0], "msgbox_result", DialogInterface.BUTTON_NEUTRAL);
				}
			});
			AlertDialog d = b.create();
			dialog[0] = d;
			d.show();
			return d;
		}
	}

	public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {

		static B4XBitmapWrapper of(Bitmap b) {
			B4XBitmapWrapper w = new B4XBitmapWrapper();
			w.setObject(b);
			return w;
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}

		public B4XBitmapWrapper Crop(int left, int top, int width, int height) {
			return of(Bitmap.createBitmap(getObject(), left, top, width, height));
		}

		/** Only called with keepAspectRatio False: stretched to width x height. */
		public B4XBitmapWrapper Resize(int width, int height, boolean keepAspectRatio) {
			// keepAspectRatio is ignored and the bitmap is always stretched to width x height,
			// unlike B4A's B4XBitmap, which keeps the proportions and fits the result inside width
			// x height when it is true.
			return of(Bitmap.createScaledBitmap(getObject(), Math.max(1, width), Math.max(1, height), true));
		}
	}

	/** A typeface and a size (sp). */
	public static class B4XFont {
		private final Typeface typeface;
		private final float size;

		public B4XFont() {
			this(Typeface.DEFAULT, 0);
		}

		B4XFont(Typeface typeface, float size) {
			this.typeface = typeface;
			this.size = size;
		}
	}
}
