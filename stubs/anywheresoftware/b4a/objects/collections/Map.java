// Stand-in for the B4A runtime's Map: an insertion-ordered map wrapper.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class Map extends AbsObjectWrapper<LinkedHashMap<Object, Object>> {
	public void Initialize() { setObject(new LinkedHashMap<Object, Object>()); }
	public Object Put(Object k, Object v) { return getObject().put(k, v); }
	public Object Get(Object k) { return getObject().get(k); }
	public Object GetDefault(Object k, Object def) { return getObject().containsKey(k) ? getObject().get(k) : def; }
	public boolean ContainsKey(Object k) { return getObject().containsKey(k); }
	public Object Remove(Object k) { return getObject().remove(k); }
	public int getSize() { return getObject().size(); }
	public Object GetKeyAt(int i) { return at(i, true); }
	public Object GetValueAt(int i) { return at(i, false); }

	private Object at(int i, boolean key) {
		Iterator<java.util.Map.Entry<Object, Object>> it = getObject().entrySet().iterator();
		for (int n = 0; n < i; n++)
			it.next();
		java.util.Map.Entry<Object, Object> e = it.next();
		return key ? e.getKey() : e.getValue();
	}
}
