/*
 * A single GET request: Initialize records the calling module's BA and the module to notify,
 * Download prepares the request and hands the job to httputils2service, and Complete, given a task
 * id, sends the job back to the target as JobDone. The response body sits in a cache file named by
 * that id, so for task 7 GetString reads the file "7" in httputils2service._cachedir and Release
 * deletes it; Complete must therefore run before either.
 */
package atp.b4a.covipointsc;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

// An HTTP request that httputils2service runs; its result raises JobDone(job) in the target module.
public class httpjob {
public String JobName = "";
public boolean Success = false;
public String username = "";
public String password = "";
public String ErrorMessage = "";
public Object target = null;
public OkHttpClientWrapper.OkHttpResponse Response = null;
private BA ba;
private int taskId;
private final OkHttpClientWrapper.OkHttpRequest req = new OkHttpClientWrapper.OkHttpRequest();
public void Initialize(BA _ba,String _name,Object _targetmodule) {
ba = _ba;
JobName = _name;
target = _targetmodule;
}
// Sends the job to httputils2service, which is started first when it does not run.
public void Download(String _link) {
req.InitializeGet(_link);
Common.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
}
public OkHttpClientWrapper.OkHttpRequest buildRequest() {
return req;
}
public void Complete(int _id) {
taskId = _id;
Common.CallSubDelayed2(ba,target,"JobDone",this);
}
public String GetString() throws Exception {
return File.ReadString(httputils2service._cachedir,BA.NumberToString(taskId));
}
// Deletes the cache file of the response.
public void Release() {
File.Delete(httputils2service._cachedir,BA.NumberToString(taskId));
}
}
