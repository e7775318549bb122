/*
 * Runs an Android service that sends HTTP jobs and routes their results back to them. _submitjob
 * gives each job the next counter value as its id, stores it in _pendingjobs and executes its
 * request on the shared _httpclient with that id as the task id. A success streams the body into a
 * cache file and ends in _response_streamfinish, an error goes to _hc_responseerror, and both
 * close the job through _finishjob. The lifecycle methods build one process-wide BA on the first
 * onCreate and raise the service_create, service_start and service_destroy events through it,
 * while the nested receiver forwards broadcasts to the service.
 */
package atp.b4a.covipointsc;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.lang.reflect.Method;

public class httputils2service extends Service {

    /**
     * Starts the service from a broadcast, carrying the received intent as an extra so the start
     * handling can see it.
     */
    public static class httputils2service_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (httputils2service) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, httputils2service.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver 
				(context, in, false, BA.class);
        }
    }
	private ServiceHelper _service;
    /**
     * Set in onCreate and cleared in onDestroy; _service_start reads its _service.
     */
    static httputils2service mostCurrent;
	public static BA processBA;

	public static Class<?> getObject() {
		return httputils2service.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
		// processBA is created only once per application process.
		if (processBA == null) {
			processBA = new BA(this, null, null, "atp.b4a.covipointsc", "atp.b4a.covipointsc.httputils2service");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true,"SHELL", false);
			}
			try {
				// Process globals are initialized through main by reflection, and any failure is
				// rethrown unchecked, which aborts onCreate.
				Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                final Method m = c.getMethod("initializeProcessGlobals" );
				m.invoke(null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(httputils2service.class);
		    ServiceHelper.init();
		}
        _service = new ServiceHelper(this);
		processBA.service = this;
		
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "atp.b4a.covipointsc.httputils2service", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
		// When startFromServiceCreate returns false, service_create is not raised here; the
		// deferred path in onStartCommand can raise it instead.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (httputils2service) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
	}
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If StarterHelper accepts the runnable, the start is handled through it; otherwise a
    	// deferred task raises service_create, handles the start and then removes the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			public void run() {
                httputils2service.this.handleStart(intent);
			}}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (httputils2service) Create **");
                    processBA.raiseEvent(null, "service_create");
					httputils2service.this.handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service after it is killed unless new
		// start intents are pending.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (httputils2service) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// A service_start handler that declares a parameter receives the start intent wrapped,
    		// and one without parameters is raised bare.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (httputils2service) Destroy **");
		// service_destroy runs while processBA.service is still set; afterwards the BA is marked
		// paused.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public main _main = null;
public starter _starter = null;
public activation _activation = null;
public subs _subs = null;
public static OkHttpClientWrapper _httpclient = null;
/**
 * Maps each job id to its httpjob until _finishjob removes it.
 */
public static Map _pendingjobs = null;
public static String _cachedir = "";
/**
 * Only incremented, so ids are not reused within the process unless _process_globals resets it to
 * 0.
 */
public static int _jobcounter = 0;
// Removes the job from the pending jobs, stores the result and completes it.
public static String  _finishjob(int _jobno,boolean _success,String _errormessage) throws Exception{
httpjob _job = null;
// Both the error path and the stream-finish path end here, and the job leaves the map before
// Complete runs.
_job = (httpjob)(_pendingjobs.Get(_jobno));
_pendingjobs.Remove(_jobno);
_job.Success = _success;
_job.ErrorMessage = _errormessage;
_job.Complete(_jobno);
return "";
}
public static String  _hc_responseerror(OkHttpClientWrapper.OkHttpResponse _response,String _reason,int _statuscode,int _taskid) throws Exception{
httpjob _job = null;
Common.LogImpl("7786433","ResponseError. Reason: "+Common.SmartStringFormatter("",_reason)+", Response: "+Common.SmartStringFormatter("",_response.getErrorResponse()),0);
_response.Release();
_job = (httpjob)(_pendingjobs.Get(_taskid));
_job.Response = _response;
// Prefer the server's error body over the reason text.
if (_response.getErrorResponse().equals("") == false) { 
_finishjob(_taskid,false,_response.getErrorResponse());}
else {
_finishjob(_taskid,false,_reason);};
return "";
}
public static String  _hc_responsesuccess(OkHttpClientWrapper.OkHttpResponse _response,int _taskid) throws Exception{
httpjob _job = null;
_job = (httpjob)(_pendingjobs.Get(_taskid));
_job.Response = _response;
// The response body is written to a cache file named after the task id.
_response.GetAsynchronously(processBA,"response",File.OpenOutput(httputils2service._cachedir,BA.NumberToString(_taskid),false).getObject(),true,_taskid);
return "";
}
public static String  _process_globals() throws Exception{
_httpclient = new OkHttpClientWrapper();
_pendingjobs = new Map();
_cachedir = "";
_jobcounter = 0;
return "";
}
public static String  _response_streamfinish(boolean _success,int _taskid) throws Exception{
if (_success) { 
_finishjob(_taskid,_success,"");}
else {
// On failure, the message of the last recorded exception becomes the job's error message.
_finishjob(_taskid,_success,Common.LastException(processBA).getMessage());};
return "";
}
public static String  _service_create() throws Exception{
_cachedir = File.getDirInternalCache();
// Check that the cache directory is writable, otherwise fall back to the internal directory.
try {
File.WriteString(_cachedir,"~test.test","test");
File.Delete(_cachedir,"~test.test");
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("7393223",BA.ObjectToString(Common.LastException(processBA)),0);
Common.LogImpl("7393224","Switching to File.DirInternal",0);
_cachedir = File.getDirInternal();
 };
// The client is created once with the event prefix hc, which routes its callbacks to the _hc_
// methods above.
if (_httpclient.IsInitialized()==false) { 
_httpclient.Initialize("hc");};
_pendingjobs.Initialize();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _submitjob(httpjob _job) throws Exception{
// _pendingjobs is initialized only by _service_create, so a job submitted before the service was
// created runs it first.
if (_pendingjobs.IsInitialized()==false) { 
_service_create();};
// Each job gets a new unique id that is used as the task id.
_jobcounter = _jobcounter+1;
_pendingjobs.Put(_jobcounter,_job);
// Credentials are sent only when both are non-empty; a username with an empty password uses the
// plain Execute.
if (_job.username.equals("") == false && _job.password.equals("") == false) { 
_httpclient.ExecuteCredentials(processBA,_job.buildRequest(),_jobcounter,_job.username,_job.password);}
else {
_httpclient.Execute(processBA,_job.buildRequest(),_jobcounter);};
return "";
}
}
