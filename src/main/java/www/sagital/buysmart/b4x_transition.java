/*
 * Animates the switch between two page roots in several styles: fading, sliding, doors, circles
 * and a spiral. Each _preparetransition_ method builds its own ResumableSub, runs it at once until
 * the first Sleep, and returns a wrapper the caller can wait on; the framework resumes the state
 * machine after each sleep. Every run snapshots the current page, polls every 10 ms until the new
 * page root has a nonzero width, and adds a full-size panel with 10 dip elevation to that root. It
 * then either draws a fixed count of frames on the panel's canvas about 16 ms apart or animates
 * the panel itself. Each run ends by removing the panel and returning true, and _getrect supplies
 * the rectangles for all drawing.
 */
package www.sagital.buysmart;

import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XCanvas;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Code module reached only through static members: the transition entry points, their ResumableSub
 * classes and _getrect.
 */
public class b4x_transition{
private static b4x_transition mostCurrent = new b4x_transition();
/**
 * Always throws a RuntimeException, so callers get no module object and must use the static
 * methods.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");}
public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
public main _main = null;
public codejs _codejs = null;
public starter _starter = null;
public shabatmodule _shabatmodule = null;
public toast _toast = null;
public b4xpages _b4xpages = null;
public b4xcollections _b4xcollections = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;
/**
 * Has nothing to initialise and returns an empty string.
 */
public static String _process_globals() throws Exception{
return "";
}
/**
 * Starts the door-closing transition. It builds the state machine with a null parent and runs it
 * at once on processBA when that is set, else on ba, so the snapshot and first layout check happen
 * synchronously up to the first Sleep. It returns a wrapper the caller can wait on for the final
 * true.
 */
public static Common.ResumableSubWrapper  _preparetransition_closedoor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui,float _rootwidth,float _rootheight,anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot,anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot) throws Exception{
ResumableSub_PrepareTransition_CloseDoor rsub = new ResumableSub_PrepareTransition_CloseDoor(null,_ba,_xui,_rootwidth,_rootheight,_currentpageroot,_newpageroot);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Resumable state machine. Each local of the routine lives in a field so its value survives
 * between resume calls, and the inherited state field says which block runs next.
 */
public static class ResumableSub_PrepareTransition_CloseDoor extends BA.ResumableSub {
public ResumableSub_PrepareTransition_CloseDoor(b4x_transition parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui,float _rootwidth,float _rootheight,anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot,anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot) {
this.parent = parent;
this._ba = _ba;
this._xui = _xui;
this._rootwidth = _rootwidth;
this._rootheight = _rootheight;
this._currentpageroot = _currentpageroot;
this._newpageroot = _newpageroot;
}
b4x_transition parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui;
float _rootwidth;
float _rootheight;
anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot;
anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot;
/**
 * Snapshot of the current page, repainted full size as the background of every frame.
 */
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _backbmp = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XCanvas _cnv = null;
/**
 * Left and right halves of the new page snapshot; they slide in from the screen edges over the
 * background.
 */
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _leftdoor = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _rightdoor = null;
/**
 * Ten frames; stepwidth is half the root width divided by frames, the distance each door moves per
 * frame.
 */
int _frames = 0;
float _stepwidth = 0f;
int _i = 0;
/**
 * Increment and last index of the frame loop, set in state 5 to 1 and frames - 1.
 */
int step;
int limit;

/**
 * Each call runs blocks in a loop until one sleeps or returns. A block sets state to its successor
 * before acting, and if (true) break leaves the switch so the loop dispatches that successor.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // State -1 marks a finished run; resuming it again reports a null result without
            // drawing.
            case -1:
                anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
                return;

            // The current page is captured first, before the wait for the new page, so the
            // background shows the old page as it was when the transition started.
            case 0:
this.state = 1;
_backbmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_backbmp = _currentpageroot.Snapshot();
if (true) break;

case 1:
//do while: wait until the new page has been laid out
this.state = 4;
// Acts as a single test. The break leaves this inner loop at once, so width 0 selects state 3
// (sleep 10 ms, then retest in state 1) and any other width keeps state 4.
while (_newpageroot.getWidth()==0) {
this.state = 3;
if (true) break;
}
if (true) break;

// Sleep registers this object to be resumed after 10 ms and returns at once. State 9 is where the
// next resume enters, and it sends control back to the width check in state 1.
case 3:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (10));
this.state = 9;
return;
case 9:
this.state = 1;
;
 if (true) break;

// Runs once the new page root has a nonzero width, so it has a size to snapshot and crop.
case 4:
this.state = 5;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA,"");
// The overlay panel covers the new page root at 0,0 with the full root size. Its 10 dip elevation
// places it above the page's own views of lower elevation, so frames drawn on it hide the new page
// until the panel is removed.
_newpageroot.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),(int) (_rootwidth),(int) (_rootheight));
((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl.getObject())).setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_cnv = new anywheresoftware.b4a.objects.B4XCanvas();
_cnv.Initialize(_pnl);
_leftdoor = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
// Halves are cut from the new page, so the closing doors end up showing it. Width 400 and height
// 800 give a left door at 0,0 sized 200 by 800 and a right door starting at x 200 with the same
// size. The int casts truncate odd widths, so 401 gives two 200-wide halves.
_leftdoor = _newpageroot.Snapshot().Crop((int) (0),(int) (0),(int) (_rootwidth/(double)2),(int) (_rootheight));
_rightdoor = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_rightdoor = _newpageroot.Snapshot().Crop((int) (_rootwidth/(double)2),(int) (0),(int) (_rootwidth/(double)2),(int) (_rootheight));
// Clears the panel once; after that each frame repaints the whole panel with the background bitmap
// first, which covers the previous frame.
_cnv.ClearRect(_cnv.getTargetRect());
_frames = (int) (10);
// Width 400 with 10 frames gives stepwidth 20.
_stepwidth = (float) (_rootwidth/(double)2/(double)_frames);
if (true) break;

// Frame loop setup: i runs from 0 to frames - 1 by step 1. State 10 tests, 7 draws, 12 resumes
// after the sleep, 11 increments, and 8 follows the loop.
case 5:
//for
this.state = 8;
step = 1;
limit = (int) (_frames-1);
_i = (int) (0) ;
this.state = 10;
if (true) break;

case 7:
this.state = 11;
_cnv.DrawBitmap((android.graphics.Bitmap)(_backbmp.getObject()),_getrect(_ba,(float) (0),(float) (0),_rootwidth,_rootheight));
// Left door x is -rootwidth/2 + i * stepwidth. With width 400 it is -200 at i = 0, fully off
// screen, and -20 at i = 9, the last frame.
_cnv.DrawBitmap((android.graphics.Bitmap)(_leftdoor.getObject()),_getrect(_ba,(float) (-_rootwidth/(double)2+_i*_stepwidth),(float) (0),(float) (_rootwidth/(double)2),_rootheight));
// Right door x mirrors it as rootwidth - i * stepwidth: 400 at i = 0 and 220 at i = 9.
_cnv.DrawBitmap((android.graphics.Bitmap)(_rightdoor.getObject()),_getrect(_ba,(float) (_rootwidth-_i*_stepwidth),(float) (0),(float) (_rootwidth/(double)2),_rootheight));
// Requests a redraw of the panel so the new frame becomes visible.
_cnv.Invalidate();
// About 16 ms between frames; the loop resumes in state 12.
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (16));
this.state = 12;
return;
case 12:
this.state = 11;
;
 if (true) break;

// After the last frame the panel is removed, uncovering the new page, and the waiter receives
// true.
case 8:
this.state = -1;
;
_pnl.RemoveViewFromParent();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);
return;

// Loop test: with step 1 the body runs while i <= limit, so frames 0 through frames - 1 are drawn;
// otherwise state 8 ends the loop.
case 10:
this.state = 8;
if (this.step > 0 && _i <= limit || this.step < 0 && _i >= limit) this.state = 7;
if (true) break;

// Adds step to i and returns to the test.
case 11:
this.state = 10;
_i = ((int)(0 + _i + this.step)) ;
if (true) break;
}
}
}
}
/**
 * Starts the fade transition; it is launched like the door-closing one and completes with true.
 */
public static Common.ResumableSubWrapper  _preparetransition_fadeout(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui,float _rootwidth,float _rootheight,anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot,anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot) throws Exception{
ResumableSub_PrepareTransition_FadeOut rsub = new ResumableSub_PrepareTransition_FadeOut(null,_ba,_xui,_rootwidth,_rootheight,_currentpageroot,_newpageroot);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * State machine with no frame loop: it draws the old page once and lets the whole panel fade.
 */
public static class ResumableSub_PrepareTransition_FadeOut extends BA.ResumableSub {
public ResumableSub_PrepareTransition_FadeOut(b4x_transition parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui,float _rootwidth,float _rootheight,anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot,anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot) {
this.parent = parent;
this._ba = _ba;
this._xui = _xui;
this._rootwidth = _rootwidth;
this._rootheight = _rootheight;
this._currentpageroot = _currentpageroot;
this._newpageroot = _newpageroot;
}
b4x_transition parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui;
float _rootwidth;
float _rootheight;
anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot;
anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot;
/**
 * Snapshot of the current page, painted once onto the overlay.
 */
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _backbmp = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XCanvas _cnv = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
                return;

            case 0:
this.state = 1;
_backbmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_backbmp = _currentpageroot.Snapshot();
if (true) break;

case 1:
//do while: wait until the new page has been laid out
this.state = 4;
// Same single width test as the other transitions: width 0 sleeps 10 ms in state 3 and rechecks,
// with state 5 as the resume entry.
while (_newpageroot.getWidth()==0) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (10));
this.state = 5;
return;
case 5:
this.state = 1;
;
 if (true) break;

case 4:
this.state = -1;
;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA,"");
_newpageroot.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),(int) (_rootwidth),(int) (_rootheight));
((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl.getObject())).setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_cnv = new anywheresoftware.b4a.objects.B4XCanvas();
_cnv.Initialize(_pnl);
// The panel shows the old page over the new one, so nothing appears to change until the fade
// begins.
_cnv.ClearRect(_cnv.getTargetRect());
_cnv.DrawBitmap((android.graphics.Bitmap)(_backbmp.getObject()),_getrect(_ba,(float) (0),(float) (0),_rootwidth,_rootheight));
_cnv.Invalidate();
// Made visible explicitly before SetVisibleAnimated fades it to hidden over 600 ms, revealing the
// new page beneath.
_pnl.setVisible(anywheresoftware.b4a.keywords.Common.True);
_pnl.SetVisibleAnimated((int) (600),anywheresoftware.b4a.keywords.Common.False);
// The sleep matches the 600 ms fade, so the panel is removed only after the fade has run; the run
// resumes in state 6.
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (600));
this.state = 6;
return;
case 6:
this.state = -1;
;
// Removing the panel leaves the new page showing, and the waiter gets true.
_pnl.RemoveViewFromParent();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);
return;
}
}
}
}
/**
 * Starts the door-opening transition; it is launched like the other transitions and completes with
 * true.
 */
public static Common.ResumableSubWrapper  _preparetransition_opendoor(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui,float _rootwidth,float _rootheight,anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot,anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot) throws Exception{
ResumableSub_PrepareTransition_OpenDoor rsub = new ResumableSub_PrepareTransition_OpenDoor(null,_ba,_xui,_rootwidth,_rootheight,_currentpageroot,_newpageroot);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Reverse of the door-closing run: the current page is split into doors that slide apart over a
 * snapshot of the new page.
 */
public static class ResumableSub_PrepareTransition_OpenDoor extends BA.ResumableSub {
public ResumableSub_PrepareTransition_OpenDoor(b4x_transition parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui,float _rootwidth,float _rootheight,anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot,anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot) {
this.parent = parent;
this._ba = _ba;
this._xui = _xui;
this._rootwidth = _rootwidth;
this._rootheight = _rootheight;
this._currentpageroot = _currentpageroot;
this._newpageroot = _newpageroot;
}
b4x_transition parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui;
float _rootwidth;
float _rootheight;
anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot;
anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot;
/**
 * Halves of the current page, cut in state 0; the new page snapshot in backbmp is the background.
 */
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _leftdoor = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _rightdoor = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XCanvas _cnv = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _backbmp = null;
int _frames = 0;
float _stepwidth = 0f;
int _i = 0;
int step;
int limit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
                return;

            case 0:
this.state = 1;
_leftdoor = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
// Cut from the current page before the wait, so the doors show the old page. Width 400 and height
// 800 give halves spanning 0 to 200 and 200 to 400, both 800 tall.
_leftdoor = _currentpageroot.Snapshot().Crop((int) (0),(int) (0),(int) (_rootwidth/(double)2),(int) (_rootheight));
_rightdoor = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_rightdoor = _currentpageroot.Snapshot().Crop((int) (_rootwidth/(double)2),(int) (0),(int) (_rootwidth/(double)2),(int) (_rootheight));
if (true) break;

case 1:
//do while: wait until the new page has been laid out
this.state = 4;
while (_newpageroot.getWidth()==0) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (10));
this.state = 9;
return;
case 9:
this.state = 1;
;
 if (true) break;

case 4:
this.state = 5;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA,"");
_newpageroot.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),(int) (_rootwidth),(int) (_rootheight));
((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl.getObject())).setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_cnv = new anywheresoftware.b4a.objects.B4XCanvas();
_cnv.Initialize(_pnl);
_backbmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
// The background is taken from the new page only after the width check, when it has a size to
// capture.
_backbmp = _newpageroot.Snapshot();
_cnv.ClearRect(_cnv.getTargetRect());
_frames = (int) (10);
_stepwidth = (float) (_rootwidth/(double)2/(double)_frames);
if (true) break;

case 5:
//for
this.state = 8;
step = 1;
limit = (int) (_frames-1);
_i = (int) (0) ;
this.state = 10;
if (true) break;

case 7:
this.state = 11;
_cnv.DrawBitmap((android.graphics.Bitmap)(_backbmp.getObject()),_getrect(_ba,(float) (0),(float) (0),_rootwidth,_rootheight));
// Left door x is -(i * stepwidth). With width 400 and stepwidth 20 it is 0 at i = 0 and -180 at i
// = 9.
_cnv.DrawBitmap((android.graphics.Bitmap)(_leftdoor.getObject()),_getrect(_ba,(float) (-(_i*_stepwidth)),(float) (0),(float) (_rootwidth/(double)2),_rootheight));
// Right door x is rootwidth/2 + i * stepwidth: 200 at i = 0 and 380 at i = 9.
_cnv.DrawBitmap((android.graphics.Bitmap)(_rightdoor.getObject()),_getrect(_ba,(float) (_rootwidth/(double)2+_i*_stepwidth),(float) (0),(float) (_rootwidth/(double)2),_rootheight));
_cnv.Invalidate();
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (16));
this.state = 12;
return;
case 12:
this.state = 11;
;
 if (true) break;

case 8:
this.state = -1;
;
// After frame 9 the panel is removed, leaving the new page itself on screen.
_pnl.RemoveViewFromParent();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);
return;

case 10:
this.state = 8;
if (this.step > 0 && _i <= limit || this.step < 0 && _i >= limit) this.state = 7;
if (true) break;

case 11:
this.state = 10;
_i = ((int)(0 + _i + this.step)) ;
if (true) break;
}
}
}
}
/**
 * Starts the shrinking-circle transition; it is launched like the other transitions and completes
 * with true.
 */
public static Common.ResumableSubWrapper  _preparetransition_radiusin(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui,float _rootwidth,float _rootheight,anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot,anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot) throws Exception{
ResumableSub_PrepareTransition_RadiusIn rsub = new ResumableSub_PrepareTransition_RadiusIn(null,_ba,_xui,_rootwidth,_rootheight,_currentpageroot,_newpageroot);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * The old page is drawn clipped to an oval centred on the root that gets smaller each frame, over
 * a snapshot of the new page.
 */
public static class ResumableSub_PrepareTransition_RadiusIn extends BA.ResumableSub {
public ResumableSub_PrepareTransition_RadiusIn(b4x_transition parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui,float _rootwidth,float _rootheight,anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot,anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot) {
this.parent = parent;
this._ba = _ba;
this._xui = _xui;
this._rootwidth = _rootwidth;
this._rootheight = _rootheight;
this._currentpageroot = _currentpageroot;
this._newpageroot = _newpageroot;
}
b4x_transition parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui;
float _rootwidth;
float _rootheight;
anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot;
anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _frontbmp = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XCanvas _cnv = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _backbmp = null;
/**
 * Larger root side; the first oval is twice this across.
 */
float _startingsize = 0f;
int _frames = 0;
float _stepsize = 0f;
int _i = 0;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path = null;
int step;
int limit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
                return;

            case 0:
this.state = 1;
_frontbmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_frontbmp = _currentpageroot.Snapshot();
if (true) break;

case 1:
//do while: wait until the new page has been laid out
this.state = 4;
while (_newpageroot.getWidth()==0) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (10));
this.state = 9;
return;
case 9:
this.state = 1;
;
 if (true) break;

case 4:
this.state = 5;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA,"");
_newpageroot.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),(int) (_rootwidth),(int) (_rootheight));
((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl.getObject())).setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_cnv = new anywheresoftware.b4a.objects.B4XCanvas();
_cnv.Initialize(_pnl);
_backbmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_backbmp = _newpageroot.Snapshot();
// Width 400 and height 800 give 800, and so an initial oval 1600 across, larger than the page.
_startingsize = (float) (anywheresoftware.b4a.keywords.Common.Max(_rootheight,_rootwidth));
_cnv.ClearRect(_cnv.getTargetRect());
_frames = (int) (22);
// 22 frames; stepsize is startingsize / 22, about 36.4 for 800.
_stepsize = (float) (_startingsize/(double)_frames);
if (true) break;

case 5:
//for
this.state = 8;
step = 1;
limit = (int) (_frames-1);
_i = (int) (0) ;
this.state = 10;
if (true) break;

case 7:
this.state = 11;
// The new page is painted full size first; the old page then covers only the inside of the oval.
_cnv.DrawBitmap((android.graphics.Bitmap)(_backbmp.getObject()),_getrect(_ba,(float) (0),(float) (0),_rootwidth,_rootheight));
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
// Oval box: left is rootwidth/2 - startingsize + i*stepsize, top works the same way from
// rootheight/2, and the side is 2*startingsize - 2*i*stepsize, so the centre stays at the root
// centre. With 400 by 800, i = 0 gives left -600, top -400 and side 1600; i = 21 gives a side of
// about 72.7.
_path.InitializeOval(_getrect(_ba,(float) (_rootwidth/(double)2-_startingsize+_i*_stepsize),(float) (_rootheight/(double)2-_startingsize+_i*_stepsize),_startingsize*2-_stepsize*2*_i,_startingsize*2-_stepsize*2*_i));
// The clip limits the next bitmap to the oval. RemoveClip must follow so the next frame's
// background is drawn unclipped.
_cnv.ClipPath(_path);
_cnv.DrawBitmap((android.graphics.Bitmap)(_frontbmp.getObject()),_getrect(_ba,(float) (0),(float) (0),_rootwidth,_rootheight));
_cnv.RemoveClip();
_cnv.Invalidate();
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (16));
this.state = 12;
return;
case 12:
this.state = 11;
;
 if (true) break;

case 8:
this.state = -1;
// The panel is removed after the last frame, and the waiter receives true.
_pnl.RemoveViewFromParent();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);return;}
if (true) break;

case 10:
this.state = 8;
if (this.step > 0 && _i <= limit || this.step < 0 && _i >= limit) this.state = 7;
if (true) break;

case 11:
this.state = 10;
_i = ((int)(0 + _i + this.step)) ;
if (true) break;
}
}
}
}
/**
 * Starts the growing-circle transition; it is launched like the other transitions and completes
 * with true.
 */
public static Common.ResumableSubWrapper  _preparetransition_radiusout(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui,float _rootwidth,float _rootheight,anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot,anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot) throws Exception{
ResumableSub_PrepareTransition_RadiusOut rsub = new ResumableSub_PrepareTransition_RadiusOut(null,_ba,_xui,_rootwidth,_rootheight,_currentpageroot,_newpageroot);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * The new page appears inside an oval centred on the root that widens every frame, drawn over a
 * snapshot of the old page.
 */
public static class ResumableSub_PrepareTransition_RadiusOut extends BA.ResumableSub {
public ResumableSub_PrepareTransition_RadiusOut(b4x_transition parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui,float _rootwidth,float _rootheight,anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot,anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot) {
this.parent = parent;
this._ba = _ba;
this._xui = _xui;
this._rootwidth = _rootwidth;
this._rootheight = _rootheight;
this._currentpageroot = _currentpageroot;
this._newpageroot = _newpageroot;
}
b4x_transition parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui;
float _rootwidth;
float _rootheight;
anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot;
anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _frontbmp = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XCanvas _cnv = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _backbmp = null;
int _frames = 0;
float _stepwidth = 0f;
int _i = 0;
anywheresoftware.b4a.objects.B4XCanvas.B4XPath _path = null;
int step;
int limit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
                return;

            case 0:
this.state = 1;
_frontbmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_frontbmp = _currentpageroot.Snapshot();
if (true) break;

case 1:
//do while: wait until the new page has been laid out
this.state = 4;
while (_newpageroot.getWidth()==0) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (10));
this.state = 9;
return;
case 9:
this.state = 1;
;
 if (true) break;

case 4:
this.state = 5;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA,"");
_cnv = new anywheresoftware.b4a.objects.B4XCanvas();
_newpageroot.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),(int) (_rootwidth),(int) (_rootheight));
((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl.getObject())).setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_cnv.Initialize(_pnl);
_backbmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_backbmp = _newpageroot.Snapshot();
_cnv.ClearRect(_cnv.getTargetRect());
_frames = (int) (20);
// 20 frames; stepwidth is rootwidth / 20, so width 400 gives 20. The oval size depends only on
// width.
_stepwidth = (float) (_rootwidth/(double)_frames);
if (true) break;

case 5:
//for
this.state = 8;
step = 1;
limit = (int) (_frames-1);
_i = (int) (0) ;
this.state = 10;
if (true) break;

case 7:
this.state = 11;
// The old page is drawn first at full size; the new page is then drawn clipped to the oval.
_cnv.DrawBitmap((android.graphics.Bitmap)(_frontbmp.getObject()),_getrect(_ba,(float) (0),(float) (0),_rootwidth,_rootheight));
_path = new anywheresoftware.b4a.objects.B4XCanvas.B4XPath();
// Oval box: left rootwidth/2 - i*stepwidth, top rootheight/2 - i*stepwidth, side 2*i*stepwidth.
// For width 400 and height 800, i = 0 is a zero-sized oval at 200,400, i = 10 a 400-wide circle at
// 0,200, and i = 19 a 760-wide circle at -180,20.
_path.InitializeOval(_getrect(_ba,(float) (_rootwidth/(double)2-_i*_stepwidth),(float) (_rootheight/(double)2-_i*_stepwidth),_stepwidth*2*_i,_stepwidth*2*_i));
_cnv.ClipPath(_path);
_cnv.DrawBitmap((android.graphics.Bitmap)(_backbmp.getObject()),_getrect(_ba,(float) (0),(float) (0),_rootwidth,_rootheight));
_cnv.RemoveClip();
_cnv.Invalidate();
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (16));
this.state = 12;
return;
case 12:
this.state = 11;
;
 if (true) break;

case 8:
this.state = -1;
// Removing the panel after frame 19 shows the new page itself.
_pnl.RemoveViewFromParent();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);return;}
if (true) break;

case 10:
this.state = 8;
if (this.step > 0 && _i <= limit || this.step < 0 && _i >= limit) this.state = 7;
if (true) break;

case 11:
this.state = 10;
_i = ((int)(0 + _i + this.step)) ;
if (true) break;
}
}
}
}
/**
 * Starts the slide transition. direction picks the edge the old page leaves by and is compared
 * after toUpperCase, so any letter case matches; it must not be null.
 */
public static Common.ResumableSubWrapper  _preparetransition_slideout(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui,float _rootwidth,float _rootheight,anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot,anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot,String _direction) throws Exception{
ResumableSub_PrepareTransition_SlideOut rsub = new ResumableSub_PrepareTransition_SlideOut(null,_ba,_xui,_rootwidth,_rootheight,_currentpageroot,_newpageroot,_direction);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * The panel carries a still image of the old page, and the panel itself is moved rather than
 * redrawn.
 */
public static class ResumableSub_PrepareTransition_SlideOut extends BA.ResumableSub {
public ResumableSub_PrepareTransition_SlideOut(b4x_transition parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui,float _rootwidth,float _rootheight,anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot,anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot,String _direction) {
this.parent = parent;
this._ba = _ba;
this._xui = _xui;
this._rootwidth = _rootwidth;
this._rootheight = _rootheight;
this._currentpageroot = _currentpageroot;
this._newpageroot = _newpageroot;
this._direction = _direction;
}
b4x_transition parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui;
float _rootwidth;
float _rootheight;
anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot;
anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot;
/**
 * Direction as passed in; read once in state 5.
 */
String _direction;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _backbmp = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XCanvas _cnv = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
                return;

            case 0:
this.state = 1;
_backbmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_backbmp = _currentpageroot.Snapshot();
if (true) break;

case 1:
//do while: wait until the new page has been laid out
this.state = 4;
while (_newpageroot.getWidth()==0) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (10));
this.state = 17;
return;
case 17:
this.state = 1;
;
 if (true) break;

case 4:
this.state = 5;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA,"");
_newpageroot.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),(int) (_rootwidth),(int) (_rootheight));
((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl.getObject())).setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_cnv = new anywheresoftware.b4a.objects.B4XCanvas();
_cnv.Initialize(_pnl);
_cnv.ClearRect(_cnv.getTargetRect());
// Painted once; the later layout animation moves this image off screen as a whole.
_cnv.DrawBitmap((android.graphics.Bitmap)(_backbmp.getObject()),_getrect(_ba,(float) (0),(float) (0),_rootwidth,_rootheight));
_cnv.Invalidate();
 if (true) break;

case 5:
//select: unknown directions slide to the left
this.state = 16;
// switchObjectToInt returns the index of the matching string: LEFT 0, TOP 1, BOTTOM 2, RIGHT 3.
// These map to states 7, 9, 11 and 13.
switch (BA.switchObjectToInt(_direction.toUpperCase(),"LEFT","TOP","BOTTOM","RIGHT")) {
case 0: {
this.state = 7;
if (true) break;
}
case 1: {
this.state = 9;
if (true) break;
}
case 2: {
this.state = 11;
if (true) break;
}
case 3: {
this.state = 13;
if (true) break;
}
default: {
this.state = 15;
if (true) break;
}
}
if (true) break;

case 7:
this.state = 16;
// Moves the panel to left -width over 400 ms, keeping top and size, so it ends just past the left
// edge; width 400 ends at left -400.
_pnl.SetLayoutAnimated((int) (400),(int) (-_pnl.getWidth()),_pnl.getTop(),_pnl.getWidth(),_pnl.getHeight());
 if (true) break;

case 9:
this.state = 16;
// Top becomes -height, so the panel leaves upward.
_pnl.SetLayoutAnimated((int) (400),_pnl.getLeft(),(int) (-_pnl.getHeight()),_pnl.getWidth(),_pnl.getHeight());
 if (true) break;

case 11:
this.state = 16;
// Top becomes height, so the panel ends just below the bottom edge; height 800 ends at top 800.
_pnl.SetLayoutAnimated((int) (400),_pnl.getLeft(),_pnl.getHeight(),_pnl.getWidth(),_pnl.getHeight());
 if (true) break;

case 13:
this.state = 16;
// Left becomes width, so the panel exits to the right.
_pnl.SetLayoutAnimated((int) (400),_pnl.getWidth(),_pnl.getTop(),_pnl.getWidth(),_pnl.getHeight());
 if (true) break;

case 15:
this.state = 16;
_pnl.SetLayoutAnimated((int) (400),(int) (-_pnl.getWidth()),_pnl.getTop(),_pnl.getWidth(),_pnl.getHeight());
 if (true) break;

case 16:
this.state = -1;
;
// Waits the same 400 ms as the layout animation before removing the panel; the run resumes in
// state 18.
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (400));
this.state = 18;
return;
case 18:
this.state = -1;
;
// Removing the moved panel leaves the new page showing, and the waiter gets true.
_pnl.RemoveViewFromParent();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);
return;
}
}
}
}
/**
 * Starts the spiral transition; it is launched like the other transitions and completes with true.
 */
public static Common.ResumableSubWrapper  _preparetransition_spiralout(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui,float _rootwidth,float _rootheight,anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot,anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot) throws Exception{
ResumableSub_PrepareTransition_SpiralOut rsub = new ResumableSub_PrepareTransition_SpiralOut(null,_ba,_xui,_rootwidth,_rootheight,_currentpageroot,_newpageroot);
rsub.resume(_ba.processBA != null ? _ba.processBA : _ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * The old page is drawn rotated and shrinking, frame by frame, over a snapshot of the new page.
 */
public static class ResumableSub_PrepareTransition_SpiralOut extends BA.ResumableSub {
public ResumableSub_PrepareTransition_SpiralOut(b4x_transition parent,anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui,float _rootwidth,float _rootheight,anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot,anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot) {
this.parent = parent;
this._ba = _ba;
this._xui = _xui;
this._rootwidth = _rootwidth;
this._rootheight = _rootheight;
this._currentpageroot = _currentpageroot;
this._newpageroot = _newpageroot;
}
b4x_transition parent;
anywheresoftware.b4a.BA _ba;
anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui;
float _rootwidth;
float _rootheight;
anywheresoftware.b4a.objects.B4XViewWrapper _currentpageroot;
anywheresoftware.b4a.objects.B4XViewWrapper _newpageroot;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _frontbmp = null;
anywheresoftware.b4a.objects.B4XViewWrapper _pnl = null;
anywheresoftware.b4a.objects.B4XCanvas _cnv = null;
anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _backbmp = null;
/**
 * Frame count, per-frame shrink on each axis, the running rotation angle and the loop counters.
 */
int _frames = 0;
float _stepsizey = 0f;
float _stepsizex = 0f;
int _deg = 0;
int _i = 0;
int step;
int limit;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
                return;

            case 0:
this.state = 1;
_frontbmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_frontbmp = _currentpageroot.Snapshot();
if (true) break;

case 1:
//do while: wait until the new page has been laid out
this.state = 4;
while (_newpageroot.getWidth()==0) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (10));
this.state = 9;
return;
case 9:
this.state = 1;
;
 if (true) break;

case 4:
this.state = 5;
_pnl = new anywheresoftware.b4a.objects.B4XViewWrapper();
_pnl = _xui.CreatePanel(_ba.processBA == null ? _ba : _ba.processBA,"");
_newpageroot.AddView((android.view.View)(_pnl.getObject()),(int) (0),(int) (0),(int) (_rootwidth),(int) (_rootheight));
((PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _pnl.getObject())).setElevation(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)));
_cnv = new anywheresoftware.b4a.objects.B4XCanvas();
_cnv.Initialize(_pnl);
_backbmp = new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper();
_backbmp = _newpageroot.Snapshot();
_cnv.ClearRect(_cnv.getTargetRect());
// 35 frames. The per-frame steps are rootheight / 70 and rootwidth / 70, so the page shrinks from
// both sides and keeps a size on the last frame; a width of 700 gives stepsizex 10.
_frames = (int) (35);
_stepsizey = (float) (_rootheight/(double)_frames/(double)2);
_stepsizex = (float) (_rootwidth/(double)_frames/(double)2);
// The angle grows by 30 degrees before each draw, so frame 0 is already at 30 and frame 34 at
// 1050.
_deg = (int) (0);
if (true) break;

case 5:
//for
this.state = 8;
step = 1;
limit = (int) (_frames-1);
_i = (int) (0) ;
this.state = 10;
if (true) break;

case 7:
this.state = 11;
// New page first; the rotated old page is drawn on top.
_cnv.DrawBitmap((android.graphics.Bitmap)(_backbmp.getObject()),_getrect(_ba,(float) (0),(float) (0),_rootwidth,_rootheight));
_deg = (int) (_deg+30);
// Left grows to i * stepsizex and width shrinks to rootwidth - 2 * i * stepsizex. With width 700,
// frame i = 5 has left 50 and width 600, and the last frame, i = 34, width 20.
_cnv.DrawBitmapRotated((android.graphics.Bitmap)(_frontbmp.getObject()),_getrect(_ba,(float) (_rootwidth/(double)2-_rootwidth/(double)2+_i*_stepsizex),(float) (_rootheight/(double)2-_rootheight/(double)2+_i*_stepsizey),_rootwidth-_stepsizex*2*_i,_rootheight-_stepsizey*2*_i),_deg);
_cnv.Invalidate();
anywheresoftware.b4a.keywords.Common.Sleep(_ba.processBA == null ? _ba : _ba.processBA,this,(int) (16));
this.state = 12;
return;
case 12:
this.state = 11;
;
 if (true) break;

case 8:
this.state = -1;
// The panel is removed after frame 34, and the waiter receives true.
_pnl.RemoveViewFromParent();
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,true);return;}
if (true) break;

case 10:
this.state = 8;
if (this.step > 0 && _i <= limit || this.step < 0 && _i >= limit) this.state = 7;
if (true) break;

case 11:
this.state = 10;
_i = ((int)(0 + _i + this.step)) ;
if (true) break;
}
}
}
}
/**
 * Turns left, top, width and height into the rectangle the canvas calls take, given as left, top,
 * right and bottom: getrect(10, 20, 100, 50) gives 10, 20, 110, 70. Negative left or top values,
 * as the door and oval frames use, pass through unchanged.
 */
public static anywheresoftware.b4a.objects.B4XCanvas.B4XRect  _getrect(anywheresoftware.b4a.BA _ba,float _left,float _top,float _width,float _height) throws Exception{
anywheresoftware.b4a.objects.B4XCanvas.B4XRect _r = null;
_r = new anywheresoftware.b4a.objects.B4XCanvas.B4XRect();
_r.Initialize(_left,_top,_width+_left,_height+_top);
return _r;
}
}
