// Stand-in for the B4A runtime's Map.
package anywheresoftware.b4a.objects.collections;

import java.util.HashMap;

public class Map {
    private HashMap<Object, Object> map;

    public void Initialize() {
        // This stub uses a plain HashMap, so the order in which keys were put is not kept, unlike
        // the B4A Map, which keeps insertion order.
        map = new HashMap<>();
    }

    public boolean IsInitialized() {
        return map != null;
    }

    public Object Get(Object key) {
        return map.get(key);
    }

    public void Put(Object key, Object value) {
        map.put(key, value);
    }

    public void Remove(Object key) {
        map.remove(key);
    }
}
