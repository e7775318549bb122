// Stand-in for the B4A runtime's BA: one per module, it raises the module's subs as events by name.
package anywheresoftware.b4a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public @interface Author { String value(); }
    public @interface ShortName { String value(); }
    public @interface Version { float value(); }
    public @interface Hide {}
    public @interface Pixel {}

    public static Context applicationContext;
    public static final Locale cul = Locale.US;
    /** The BA of each module by class name, and the sub calls that wait until that module runs. */
    public static final HashMap<String, BA> modules = new HashMap<>();
    public static final HashMap<String, ArrayList<Object[]>> waiting = new HashMap<>();
    private static final Handler handler = new Handler(Looper.getMainLooper());
    public final Context context;
    public final String className;
    public final HashMap<String, Method> htSubs = new HashMap<>();
    public Object service;
    public Object sender;
    public boolean paused = true;
    private Exception lastException;

    public BA(Context context, Object layout, BA shared, String packageName, String className) {
        this.context = context;
        this.className = className;
        applicationContext = context.getApplicationContext();
        modules.put(className, this);
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void LogInfo(String message) {
        Log.i("B4A", message);
    }

    public static String NumberToString(int value) {
        return String.valueOf(value);
    }

    public static String ObjectToString(Object o) {
        return String.valueOf(o);
    }

    public void loadHtSubs(Class<?> module) {
        for (Method m : module.getDeclaredMethods())
            if (m.getName().startsWith("_")) htSubs.put(m.getName().substring(1), m);
    }

    public boolean subExists(String sub) {
        return htSubs.containsKey(sub.toLowerCase(cul));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * allowDuringPause is ignored here, so a sub runs even while its module is paused; the B4A
     * runtime skips such events unless it is true.
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissingSub, Object... params) {
        Method m = htSubs.get(event.toLowerCase(cul));
        if (m == null) {
            if (throwErrorIfMissingSub) throw new RuntimeException("Sub " + event + " was not found.");
            return null;
        }
        this.sender = sender;
        try {
            return m.invoke(null, params);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /** Raises the event later on the main thread. */
    public void raiseEventFromDifferentThread(Object sender, String event, Object... params) {
        handler.post(() -> raiseEvent(sender, event, params));
    }

    /** Resuming a module delivers the sub calls that waited for it. */
    public void setActivityPaused(boolean value) {
        paused = value;
        ArrayList<Object[]> calls = value ? null : waiting.remove(className);
        if (calls != null)
            for (Object[] c : calls) raiseEventFromDifferentThread(null, (String) c[0], (Object[]) c[1]);
    }

    public void runHook(String hook, Object target, Object[] args) {
    }

    public void setLastException(Exception e) {
        lastException = e;
    }

    public Exception getLastException() {
        return lastException;
    }
}
