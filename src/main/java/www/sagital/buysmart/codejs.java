/*
 * Helpers for turning bitmaps and serialized objects into Base64 strings and back, encrypting text
 * with a password into Base64, drawing round avatar bitmaps and building random strings. Every
 * method is static and keeps no state between calls, except for the shared `_xui` object.
 * `_process_globals` must run before `_base64toimage` falls back to its icon or
 * `_createroundbitmap` creates its panel, because both use `_xui`.
 */
package www.sagital.buysmart;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.object.B4XEncryption;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.randomaccessfile.B4XSerializator;

public class codejs 
{
	private static codejs mostCurrent = new codejs();
	/**
	 * The module has no instance object to hand out, so this always throws.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
	 
	/**
	 * Null until `_process_globals` assigns it; shared by every caller in the process.
	 */
	public static B4XViewWrapper.XUI _xui = null;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public b4a.example.dateutils _dateutils = null;
	public www.sagital.buysmart.main _main = null;
	public b4x_transition _b4x_transition = null;
	public www.sagital.buysmart.starter _starter = null;
	public www.sagital.buysmart.shabatmodule _shabatmodule = null;
	public www.sagital.buysmart.toast _toast = null;
	public www.sagital.buysmart.b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public xuiviewsutils _xuiviewsutils = null;
	public httputils2service _httputils2service = null;
	/**
	 * Decodes the Base64 text into bytes, wraps them in an in-memory input stream and decodes a
	 * bitmap from it. Any exception, such as bad Base64 or undecodable image bytes, is caught and
	 * logged, and the asset image is returned in place of the bitmap.
	 */
	public static CanvasWrapper.BitmapWrapper  _base64toimage(anywheresoftware.b4a.BA _ba,String _base64string) throws Exception{
CanvasWrapper.BitmapWrapper _bitmap1 = null;
try {
final byte[] _bytes = new StringUtils().DecodeBase64(_base64string);
final File.InputStreamWrapper _input = new File.InputStreamWrapper();
_input.InitializeFromBytesArray(_bytes,(int) (0),_bytes.length);
_bitmap1 = new CanvasWrapper.BitmapWrapper();
_bitmap1.Initialize2(_input.getObject());
_input.Close();
return _bitmap1;
 } 
       catch (Exception e) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("711665419",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 // fall back to the bundled default user icon
return (CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(_xui.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"usericon.png").getObject()));
 }
}
/**
 * Returns the empty string rather than throwing when the Base64 text decodes to zero bytes.
 * Callers must therefore be ready for a String result where they expect another type. Otherwise
 * the bytes go to `B4XSerializator`, the reverse of `_objecttobase64`.
 */
public static Object  _base64toobject(anywheresoftware.b4a.BA _ba,String _encodedbase64str) throws Exception{
B4XSerializator _b4xserial = null;
_b4xserial = new B4XSerializator();
final byte[] _inputdata = new StringUtils().DecodeBase64(_encodedbase64str);
if (_inputdata.length==0) { 
return (Object)("");
 }else {
return _b4xserial.ConvertBytesToObject(_inputdata);
 }
}
/**
 * Unlike `_base64toobject` there is no empty check, so the bytes go straight to the serializator;
 * this is the reverse of `_objecttobyte`.
 */
public static Object  _bytetoobject(anywheresoftware.b4a.BA _ba,byte[] _inputdata) throws Exception{
B4XSerializator _b4xserial = null;
_b4xserial = new B4XSerializator();
return _b4xserial.ConvertBytesToObject(_inputdata);
}
/**
 * Returns a new `_new_size` × `_new_size` bitmap holding the image clipped to a circle, with a
 * white ring drawn over its edge.
 */
public static B4XViewWrapper.B4XBitmapWrapper  _createroundbitmap(anywheresoftware.b4a.BA _ba,B4XViewWrapper.B4XBitmapWrapper _ibitmap,int _new_size) throws Exception{
B4XCanvas _bcv = null;
B4XViewWrapper _p = null;
B4XCanvas.B4XPath _rp = null;
B4XViewWrapper.B4XBitmapWrapper _roundbitmap = null;
 // crop non-square bitmaps to a centered square
if (_ibitmap.getWidth()!=_ibitmap.getHeight()) { 
// Example: for a 300×200 bitmap the side is min = 200, x = 150 − 100 = 50 and y = 100 − 100 = 0,
// so the crop is 200×200 starting at (50, 0).
_ibitmap = _ibitmap.Crop((int) (_ibitmap.getWidth()/(double)2-(int) (anywheresoftware.b4a.keywords.Common.Min(_ibitmap.getWidth(),_ibitmap.getHeight()))/(double)2),(int) (_ibitmap.getHeight()/(double)2-(int) (anywheresoftware.b4a.keywords.Common.Min(_ibitmap.getWidth(),_ibitmap.getHeight()))/(double)2),(int) (anywheresoftware.b4a.keywords.Common.Min(_ibitmap.getWidth(),_ibitmap.getHeight())),(int) (anywheresoftware.b4a.keywords.Common.Min(_ibitmap.getWidth(),_ibitmap.getHeight())));};
_bcv = new B4XCanvas();
// The panel serves only as the canvas target; sizing it to `_new_size` square makes the canvas
// target rect that square.
_p = _xui.CreatePanel(_ba.processBA != null ? _ba.processBA : _ba,"");
_p.SetLayoutAnimated((int) (0),(int) (0),(int) (0),_new_size,_new_size);
_bcv.Initialize(_p);
 // clip to a circle, draw the bitmap, then draw a white ring around it
_rp = new B4XCanvas.B4XPath();
_rp.InitializeOval((anywheresoftware.b4a.objects.B4XCanvas.B4XRect)(_bcv.getTargetRect()));
_bcv.ClipPath(_rp);
// `Resize` is called with keep-ratio False, but the bitmap is square by now, so scaling to
// `_new_size` does not distort it.
_bcv.DrawBitmap((android.graphics.Bitmap)(_ibitmap.Resize(_new_size,_new_size,anywheresoftware.b4a.keywords.Common.False).getObject()),_bcv.getTargetRect());
// The clip is removed before the ring is drawn so the stroke is not cut to the oval. The ring's
// radius is 2 dip inside the edge, with a 5 dip stroke.
_bcv.RemoveClip();
_bcv.DrawCircle((float) (_bcv.getTargetRect().getCenterX()),(float) (_bcv.getTargetRect().getCenterY()),(float) (_bcv.getTargetRect().getWidth()/(double)2-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),anywheresoftware.b4a.keywords.Common.Colors.White,anywheresoftware.b4a.keywords.Common.False,(float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))));
_bcv.Invalidate();
// The bitmap must be taken before `Release`, which frees the canvas.
_roundbitmap = _bcv.CreateBitmap();
_bcv.Release();
return _roundbitmap;
}
/**
 * Reverses `_encrypttextsimple`: Base64 decode, decrypt with the same password, then read the
 * bytes as UTF-8. Empty or blank input that decodes to zero bytes returns "" without calling
 * `Decrypt`.
 */
public static String  _decrypttextsimple(anywheresoftware.b4a.BA _ba,String _texttodecrypt,String _strpassword) throws Exception{
B4XEncryption _bec = null;
_bec = new B4XEncryption();
final byte[] _decdata = new StringUtils().DecodeBase64(_texttodecrypt);
if (_decdata.length==0) { 
return "";
 }else {
final byte[] _b = _bec.Decrypt(_decdata,_strpassword);
return anywheresoftware.b4a.keywords.Common.BytesToString(_b,(int) (0),_b.length,"UTF-8");
 }
}
/**
 * Takes the text's UTF-8 bytes, encrypts them with the password and Base64-encodes the result, so
 * the output can be stored or sent as text.
 */
public static String  _encrypttextsimple(anywheresoftware.b4a.BA _ba,String _texttoencrypt,String _strpassword) throws Exception{
B4XEncryption _bec = null;
_bec = new B4XEncryption();
final byte[] _encdata = _bec.Encrypt(_texttoencrypt.getBytes("utf8"),_strpassword);
return new StringUtils().EncodeBase64(_encdata);
}
/**
 * Compresses to JPEG at quality 100 into a growable byte stream that starts at size 0, then
 * Base64-encodes it. JPEG keeps no alpha channel, so transparency is not preserved.
 */
public static String  _imagetobase64(anywheresoftware.b4a.BA _ba,CanvasWrapper.BitmapWrapper _b) throws Exception{
File.OutputStreamWrapper _of = null;
_of = new File.OutputStreamWrapper();
_of.InitializeToBytesArray((int) (0));
_b.WriteToStream(_of.getObject(),(int) (100),BA.getEnumFromString(android.graphics.Bitmap.CompressFormat.class,"JPEG"));
return new StringUtils().EncodeBase64(_of.ToBytesArray());
}
public static String  _objecttobase64(anywheresoftware.b4a.BA _ba,Object _inputobject) throws Exception{
B4XSerializator _b4xserial = null;
_b4xserial = new B4XSerializator();
return new StringUtils().EncodeBase64(_b4xserial.ConvertObjectToBytes(_inputobject));
}
public static byte[]  _objecttobyte(anywheresoftware.b4a.BA _ba,Object _inputobject) throws Exception{
B4XSerializator _b4xserial = null;
_b4xserial = new B4XSerializator();
return _b4xserial.ConvertObjectToBytes(_inputobject);
}
/**
 * Creates the shared `_xui` used by the bitmap helpers.
 */
public static String  _process_globals() throws Exception{
_xui = new B4XViewWrapper.XUI();
return "";
}
/**
 * `_isupperop` is checked first, so it wins when both flags are true. Only when both are false is
 * the mixed-case alphabet used. `Rnd(0, n)` excludes `n`, so every index stays within the
 * alphabet. Example: length 4 with `_isnumber` true gives four digits. A length of 0 or less makes
 * the limit −1, so the loop never runs and "" is returned.
 */
public static String  _randomstring(anywheresoftware.b4a.BA _ba,int _length,boolean _isupperop,boolean _isnumber,boolean _success) throws Exception{
String _def = "";
anywheresoftware.b4a.keywords.StringBuilderWrapper _raw_str = null;
int _i = 0;
_def = "";
if (_isupperop) { 
_def = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
 }else if(_isnumber) { 
_def = "0123456789";
 }else {
_def = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
 };
_raw_str = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_raw_str.Initialize();
{
final int step = 1;
final int limit = (int) (_length-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_raw_str.Append(BA.ObjectToString(_def.charAt(anywheresoftware.b4a.keywords.Common.Rnd((int) (0),_def.length()))));
 }
};
return _raw_str.ToString();
}
}
