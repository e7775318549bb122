/*
 * Main screen: each code the QR reader decodes becomes a list item holding the code and a total
 * that starts at 0. An item's cancel button removes it; its confirm button opens the points screen
 * over the activity, where buttons set an amount in _points and choose add or redeem in _redeem,
 * and confirm applies the amount to the item's total label kept in _selected. These three statics
 * are shared by the points-screen subs, so ibtnconfirm must run before the others.
 */
package atp.b4a.covipointsc;

import android.app.Activity;
import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class main extends Activity {
public static main mostCurrent;
public static BA processBA;
private static boolean processGlobalsRun = false;

public static Class<?> getObject() {
return main.class;
}

@Override
protected void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
mostCurrent = this;
processBA = new BA(this, null, null, "atp.b4a.covipointsc", "atp.b4a.covipointsc.main");
processBA.loadHtSubs(main.class);
initializeProcessGlobals();
DisplayMetrics dm = getResources().getDisplayMetrics();
_activity = new PanelWrapper();
_activity.setObject(new BALayout(this));
setContentView(_activity.getObject(), new BALayout.LayoutParams(0, 0, dm.widthPixels, dm.heightPixels));
processBA.raiseEvent(null, "activity_create", true);
}
@Override
protected void onResume() {
super.onResume();
processBA.setActivityPaused(false);
}
@Override
protected void onPause() {
super.onPause();
processBA.setActivityPaused(true);
// isFinishing becomes activity_pause's userclosed argument.
processBA.raiseEvent(null, "activity_pause", isFinishing());
}

// Runs each module's process globals once per process.
public static void initializeProcessGlobals() {
if (main.processGlobalsRun == false) {
main.processGlobalsRun = true;
try {
subs._process_globals();
httputils2service._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
public anywheresoftware.b4a.keywords.Common __c = null;
public PanelWrapper _activity = null;
public norlevel.norleVel _qrreader = null;
public b4a.example3.customlistview _clv1 = null;
public LabelWrapper _lblcustcode = null;
public LabelWrapper _lbltp = null;
public LabelWrapper _lblpnt = null;
public PanelWrapper _pnlpoints = null;
// The total label of the item that the points screen is open for.
public LabelWrapper _selected = null;
public static int _points = 0;
public static boolean _redeem = false;
public starter _starter = null;
public activation _activation = null;
public subs _subs = null;
public httputils2service _httputils2service = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",processBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stopping the scan and closing the driver on every pause means frames arriving later add no
// items.
mostCurrent._qrreader.stopScan();
mostCurrent._qrreader.closeDriver();
return "";
}
public static String  _btnscan_click() throws Exception{
mostCurrent._qrreader.startScan();
mostCurrent._qrreader.setScanNow(true);
return "";
}
public static String  _qrreader_result_found(String _result) throws Exception{
PanelWrapper _p = null;
_p = new PanelWrapper();
_p.Initialize(processBA,"");
// The item panel takes the list's width and height before its layout loads into it.
_p.SetLayout(0,0,mostCurrent._clv1.getWidth(),mostCurrent._clv1.getHeight());
// Loading the layout points _lblcustcode and _lbltp at this panel's labels, so the next lines fill
// the new item; the total label is also stored as the item's value, which ibtnconfirm reads back.
_p.LoadLayout("clv1_panel",processBA);
mostCurrent._lblcustcode.setText(_result);
mostCurrent._lbltp.setText("0");
mostCurrent._clv1._add(_p,mostCurrent._lbltp);
return "";
}
public static String  _ibtncancel_click() throws Exception{
// Sender is the clicked button and the list gives the index of the item holding it, so only that
// item is removed.
mostCurrent._clv1._removeat(mostCurrent._clv1._getitemfromview((android.view.View)(Common.Sender(processBA))));
return "";
}
public static String  _ibtnconfirm_click() throws Exception{
mostCurrent._selected = (LabelWrapper)(mostCurrent._clv1._getvalue(mostCurrent._clv1._getitemfromview((android.view.View)(Common.Sender(processBA)))));
_redeem = false;
// Each opening loads points_screen again, which rebinds _pnlpoints and _lblpnt to the new panel
// that the confirm and exit buttons later remove.
mostCurrent._activity.LoadLayout("points_screen",processBA);
_setpoints(0);
return "";
}
public static String  _setpoints(int _value) throws Exception{
_points = _value;
mostCurrent._lblpnt.setText(BA.NumberToString(_points));
return "";
}
public static String  _btnadd_click() throws Exception{
_redeem = false;
return "";
}
public static String  _btnredeem_click() throws Exception{
_redeem = true;
return "";
}
public static String  _btn5_click() throws Exception{
// The amount buttons set the amount rather than add to it: btn20 after btn5 leaves 20.
_setpoints(5);
return "";
}
public static String  _btn10_click() throws Exception{
_setpoints(10);
return "";
}
public static String  _btn20_click() throws Exception{
_setpoints(20);
return "";
}
public static String  _btnup_click() throws Exception{
_setpoints(_points+1);
return "";
}
public static String  _btndown_click() throws Exception{
// Held at 0: pressing down at 0 keeps 0.
_setpoints(Math.max(0,_points-1));
return "";
}
public static String  _btncancel_click() throws Exception{
_setpoints(0);
return "";
}
// Adds the amount to the item's total, or takes it off, and closes the points screen.
public static String  _btnconfirm_click() throws Exception{
// The total is read back from the label's text, so that text must parse as a whole number; a new
// item starts at "0".
int _total = Integer.parseInt(mostCurrent._selected.getText());
if (_redeem) {
// Example: a total of 21 with 5 redeemed becomes 16.
_total = _total-_points;}
else {
_total = _total+_points;};
mostCurrent._selected.setText(BA.NumberToString(_total));
mostCurrent._pnlpoints.RemoveView();
return "";
}
public static String  _btnexit_click() throws Exception{
mostCurrent._pnlpoints.RemoveView();
return "";
}
}
