// Stand-in for the list view that clv1 is: a vertical, scrolling list of panels, each with a value.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class customlistview extends ViewWrapper<ScrollView> implements Common.DesignerCustomView {
    private BALayout items;
    private final ArrayList<Object> values = new ArrayList<>();

    @Override
    public void _initialize(BA ba, Object base, String eventName) {
        setObject(new ScrollView(ba.context));
        items = new BALayout(ba.context);
        getObject().addView(items);
    }

    /** Takes the place of the designer placeholder. */
    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // The lw and props arguments are ignored, and the base panel is dropped from its parent.
        // The real list keeps the base panel, puts its scroll view inside it, and reads its
        // settings, such as the divider, from props.
        ViewGroup parent = (ViewGroup) base.getObject().getParent();
        base.RemoveView();
        parent.addView(getObject(), base.getObject().getLayoutParams());
    }

    /** Adds the panel, sized with SetLayout, under the last item. */
    public void _add(PanelWrapper pnl, Object value) {
        ((BALayout.LayoutParams) pnl.getObject().getLayoutParams()).top = items.getMinimumHeight();
        items.addView(pnl.getObject());
        items.setMinimumHeight(items.getMinimumHeight() + pnl.getHeight());
        values.add(value);
    }

    /** Removes the item and moves the items under it up. */
    public void _removeat(int index) {
        int height = items.getChildAt(index).getLayoutParams().height;
        items.removeViewAt(index);
        values.remove(index);
        for (int i = index; i < items.getChildCount(); i++)
            ((BALayout.LayoutParams) items.getChildAt(i).getLayoutParams()).top -= height;
        items.setMinimumHeight(items.getMinimumHeight() - height);
        items.requestLayout();
    }

    /** The index of the item that holds the view. */
    public int _getitemfromview(View v) {
        while (v.getParent() != items) v = (View) v.getParent();
        return items.indexOfChild(v);
    }

    public Object _getvalue(int index) {
        return values.get(index);
    }
}
