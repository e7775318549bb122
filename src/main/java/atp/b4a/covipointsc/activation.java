/*
 * Activation screen: the user types a username and password, btnactivate hands them to an httpjob
 * aimed at subs._activationurl, and the job later calls _jobdone on this module, which shows the
 * server's page or the error text in the web view. onCreate runs the shared process globals first,
 * because the URL is set there and this screen can open before main.
 */
package atp.b4a.covipointsc;

import android.app.Activity;
import android.util.DisplayMetrics;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.WebViewWrapper;

public class activation extends Activity {
public static activation mostCurrent;
public static BA processBA;

public static Class<?> getObject() {
return activation.class;
}

@Override
protected void onCreate(android.os.Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
// mostCurrent must be set before activity_create is raised, since every sub reaches the views
// through it.
mostCurrent = this;
processBA = new BA(this, null, null, "atp.b4a.covipointsc", "atp.b4a.covipointsc.activation");
processBA.loadHtSubs(activation.class);
main.initializeProcessGlobals();
DisplayMetrics dm = getResources().getDisplayMetrics();
_activity = new PanelWrapper();
_activity.setObject(new BALayout(this));
setContentView(_activity.getObject(), new BALayout.LayoutParams(0, 0, dm.widthPixels, dm.heightPixels));
processBA.raiseEvent(null, "activity_create", true);
}
@Override
protected void onResume() {
super.onResume();
// Marking the module resumed lets sub calls that waited for it while it was paused, such as
// JobDone, be delivered.
processBA.setActivityPaused(false);
}
@Override
protected void onPause() {
super.onPause();
processBA.setActivityPaused(true);
}
public anywheresoftware.b4a.keywords.Common __c = null;
public PanelWrapper _activity = null;
public EditTextWrapper _txtusername = null;
public EditTextWrapper _txtpassword = null;
public WebViewWrapper _webactivation = null;
public main _main = null;
public starter _starter = null;
public subs _subs = null;
public httputils2service _httputils2service = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("scractivation",processBA);
return "";
}
public static String  _btnactivate_click() throws Exception{
httpjob _job = null;
_job = new httpjob();
// The target is this class, so the job's JobDone call comes back to _jobdone here.
_job.Initialize(processBA,"activation",activation.getObject());
_job.username = mostCurrent._txtusername.getText();
_job.password = mostCurrent._txtpassword.getText();
_job.Download(subs._activationurl);
return "";
}
// Shows the page that the server sent back, or the job's error message.
public static String  _jobdone(httpjob _job) throws Exception{
if (_job.Success) {
mostCurrent._webactivation.LoadHtml(_job.GetString());}
else {
mostCurrent._webactivation.LoadHtml(_job.ErrorMessage);};
// Release must come after GetString, because it deletes the file that GetString reads.
_job.Release();
return "";
}
}
