/*
 * Holds the activation server URL, set by _process_globals, which main.initializeProcessGlobals
 * runs once per process.
 */
package atp.b4a.covipointsc;

public class subs {
public anywheresoftware.b4a.keywords.Common __c = null;
// The activation server's address: the stand-in in stubs/ on this machine.
public static String _activationurl = "";
public main _main = null;
public starter _starter = null;
public activation _activation = null;
public httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
_activationurl = "http://127.0.0.1:8080/activate";
return "";
}
}
