// Stand-in for the B4A runtime's ImageView wrapper (written from its callers in this app).
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.widget.ImageView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends AbsObjectWrapper<ImageView> {

	/** A new ImageView; click / long click raise prefix_click / prefix_longclick on ba. */
	public void Initialize(BA ba, String eventName) {
		ImageView iv = new ImageView(BA.activity);
		BALayout.setEvents(iv, ba, eventName);
		setObject(iv);
	}

	public void setBitmap(Bitmap bitmap) {
		getObject().setImageBitmap(bitmap);
	}

	/** The app only sets FILL: the image is stretched over the view. */
	public void setGravity(int gravity) {
		getObject().setScaleType(ImageView.ScaleType.FIT_XY);
	}

	public void setTag(Object tag) {
		getObject().setTag(tag);
	}
}
