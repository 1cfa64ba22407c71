// Stand-in for the B4A runtime's B4XCanvas, B4XRect and B4XPath (written from their callers in this
// app): a Canvas over a bitmap of the panel's size that is shown as the panel's background.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class B4XCanvas {
	private View target;
	private Bitmap bitmap;
	private Canvas canvas;
	private BitmapDrawable drawable;
	private int baseSave;

	/** A bitmap of the panel's size, starting with the panel's current background, as its background. */
	public void Initialize(B4XViewWrapper panel) {
		target = (View) panel.getObject();
		int w = Math.max(1, panel.getWidth());
		int h = Math.max(1, panel.getHeight());
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		Drawable old = target.getBackground();
		if (old != null) {
			old.setBounds(0, 0, w, h);
			old.draw(canvas);
		}
		baseSave = canvas.save();
		drawable = new BitmapDrawable(target.getResources(), bitmap);
		target.setBackground(drawable);
	}

	/** Shows what was drawn. */
	public void Invalidate() {
		if (target.getBackground() != drawable)
			target.setBackground(drawable);
		drawable.invalidateSelf();
		target.invalidate();
	}

	public B4XRect getTargetRect() {
		B4XRect r = new B4XRect();
		r.Initialize(0, 0, bitmap.getWidth(), bitmap.getHeight());
		return r;
	}

	private static Paint paint(int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		return p;
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
	}

	public void DrawBitmap(Bitmap bmp, B4XRect dest) {
		canvas.drawBitmap(bmp, null, dest.rect, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
	}

	/** Drawn into dest, turned by degrees (clockwise) about dest's centre. */
	public void DrawBitmapRotated(Bitmap bmp, B4XRect dest, float degrees) {
		int save = canvas.save();
		canvas.rotate(degrees, dest.rect.centerX(), dest.rect.centerY());
		DrawBitmap(bmp, dest);
		canvas.restoreToCount(save);
	}

	/** Later drawing stays inside the path until RemoveClip. */
	public void ClipPath(B4XPath path) {
		canvas.save();
		canvas.clipPath(path.path);
	}

	public void RemoveClip() {
		canvas.restoreToCount(baseSave);
		baseSave = canvas.save();
	}

	/** Makes the rectangle fully transparent. */
	public void ClearRect(B4XRect rect) {
		Paint p = new Paint();
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		canvas.drawRect(rect.rect, p);
	}

	/** A copy of what was drawn so far. */
	public B4XViewWrapper.B4XBitmapWrapper CreateBitmap() {
		B4XViewWrapper.B4XBitmapWrapper w = new B4XViewWrapper.B4XBitmapWrapper();
		w.setObject(bitmap.copy(Bitmap.Config.ARGB_8888, false));
		return w;
	}

	/** No more drawing; the background keeps the last picture. */
	public void Release() {
		canvas = null;
	}

	/** left, top, right, bottom (right and bottom absolute). */
	public static class B4XRect {
		final RectF rect = new RectF();

		public void Initialize(float left, float top, float right, float bottom) {
			rect.set(left, top, right, bottom);
		}

		public float getCenterX() {
			return rect.centerX();
		}

		public float getCenterY() {
			return rect.centerY();
		}

		public float getWidth() {
			return rect.width();
		}
	}

	public static class B4XPath {
		final Path path = new Path();

		public B4XPath InitializeOval(B4XRect rect) {
			path.reset();
			path.addOval(rect.rect, Path.Direction.CW);
			return this;
		}
	}
}
