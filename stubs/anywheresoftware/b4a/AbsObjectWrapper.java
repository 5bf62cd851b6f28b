// Stand-in for the B4A runtime's AbsObjectWrapper: base of every wrapper that holds one Android/Java object.
package anywheresoftware.b4a;

public class AbsObjectWrapper<T> {
	private T object;

	public T getObject() {
		if (object == null)
			throw new RuntimeException("Object should first be initialized (" + getClass().getSimpleName() + ").");
		return object;
	}
	public void setObject(T o) { object = o; }
	public T getObjectOrNull() { return object; }
	public boolean IsInitialized() { return object != null; }

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static <W extends AbsObjectWrapper> W ConvertToWrapper(W w, Object o) {
		w.setObject(o);
		return w;
	}
	@Override
	public String toString() {
		return object == null ? "(" + getClass().getSimpleName() + ") Not initialized" : "(" + object.getClass().getSimpleName() + ") " + object;
	}
}
