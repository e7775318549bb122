// Stand-in for the B4A runtime's layout loader. A layout is res/layout/<name>.xml, each view tagged with its
// designer name; its designer script is designerscripts.LS_<name> in the module's package.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;

public class LayoutBuilder {
    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;
    }

    private static double rate, width, height, density;

    public static void setScaleRate(double rate) {
        LayoutBuilder.rate = rate;
    }

    /** Scales the designer sizes by the AutoScale rule: 1 + rate * ((width + height) / (320 + 430) dip - 1). */
    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        // Only position and size are scaled here; B4A's AutoScale also scales text size.
        double s = 1 + rate * ((width + height) / (750 * density) - 1);
        for (ViewWrapperAndAnchor v : views.values()) {
            v.vw.setLeft((int) (v.vw.getLeft() * s));
            v.vw.setTop((int) (v.vw.getTop() * s));
            v.vw.setWidth((int) (v.vw.getWidth() * s));
            v.vw.setHeight((int) (v.vw.getHeight() * s));
        }
    }

    /** Makes the views of a layout in parent, binds each to the module's _name field and its click to the
     * module's name_click sub, makes custom views in place of their placeholders, then runs the designer script. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void loadLayout(String file, BA ba, ViewGroup parent, int width, int height) throws Exception {
        Context c = ba.context;
        int first = parent.getChildCount();
        // Inflates an Android XML layout from res/layout, where B4A loads a designer .bal file.
        LayoutInflater.from(c).inflate(c.getResources().getIdentifier(file, "layout", c.getPackageName()), parent);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<>();
        for (int i = first; i < parent.getChildCount(); i++) collect(parent.getChildAt(i), views);
        Class<?> module = Class.forName(ba.className);
        for (java.util.Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet()) {
            String name = e.getKey();
            View v = (View) e.getValue().vw.getObject();
            Field f = null;
            try {
                f = module.getField("_" + name);
            } catch (NoSuchFieldException none) {
            }
            ViewWrapper w = f == null ? e.getValue().vw : (ViewWrapper) f.getType().getDeclaredConstructor().newInstance();
            if (w instanceof Common.DesignerCustomView) {
                ((Common.DesignerCustomView) w)._initialize(ba, null, name);
                // The custom view gets the placeholder as its base, but its label and property map
                // are null, where B4A passes a label with the designer's text settings and a map
                // of the custom properties.
                PanelWrapper base = new PanelWrapper();
                base.setObject((anywheresoftware.b4a.BALayout) v);
                ((Common.DesignerCustomView) w).DesignerCreateView(base, null, null);
            } else {
                w.setObject(v);
                if (ba.subExists(name + "_click")) v.setOnClickListener(x -> ba.raiseEvent(x, name + "_click"));
            }
            if (f != null) f.set(ba.context, w);
            e.getValue().vw = w;
        }
        LayoutBuilder.width = width;
        LayoutBuilder.height = height;
        density = c.getResources().getDisplayMetrics().density;
        Class.forName(module.getPackage().getName() + ".designerscripts.LS_" + file)
                .getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
                .invoke(null, views, width, height, (float) density);
    }

    private static void collect(View v, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        if (v.getTag() != null) {
            ViewWrapperAndAnchor a = new ViewWrapperAndAnchor();
            ViewWrapper<View> w = new ViewWrapper<>();
            w.setObject(v);
            a.vw = w;
            views.put((String) v.getTag(), a);
        }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), views);
    }
}
