// Stand-in for the B4A runtime's Common keywords that this app calls.
package anywheresoftware.b4a.keywords;

import android.app.Service;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class Common {
    /**
     * Fixed at 1 in this stub; in B4A, Density is the device's display scale, such as 2 on a 320
     * dpi screen.
     */
    public static float Density = 1;

    /** A custom view that a layout makes in place of its designer placeholder. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object base, String eventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }

    public static void LogImpl(String line, String message, int color) {
        BA.LogInfo(message);
    }

    /**
     * Ignores the format, which B4A applies.
     */
    public static String SmartStringFormatter(String format, Object value) {
        return String.valueOf(value);
    }

    public static Exception LastException(BA ba) {
        return ba.getLastException();
    }

    public static Object Sender(BA ba) {
        return ba.sender;
    }

    /** Calls the sub of a module once its current event ends; a module that does not run yet gets the call
     * when it starts (a service is started for it) or resumes. */
    public static void CallSubDelayed2(BA mine, Object component, String sub, Object argument) {
        Class<?> module = (Class<?>) component;
        BA target = BA.modules.get(module.getName());
        if (target != null && !target.paused) {
            target.raiseEventFromDifferentThread(null, sub, argument);
            return;
        }
        BA.waiting.computeIfAbsent(module.getName(), k -> new ArrayList<>()).add(new Object[] {sub, new Object[] {argument}});
        if (Service.class.isAssignableFrom(module))
            BA.applicationContext.startService(new Intent(BA.applicationContext, module));
    }
}
