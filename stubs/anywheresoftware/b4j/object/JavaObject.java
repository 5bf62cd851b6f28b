// Stand-in for the B4A JavaObject library: fields and methods of any object (or class, for statics) by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class JavaObject extends AbsObjectWrapper<Object> {
	/**
	 * When no public method matches the name and arguments, this stub throws
	 * NoSuchMethodException, while the JavaObject library reports a RuntimeException saying the
	 * method is not matched.
	 */
	private static final Object NO = new Object();

	public JavaObject InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		return this;
	}

	/** The activity of the BA when there is one, else its context. */
	public JavaObject InitializeContext(BA ba) {
		setObject(ba.findActivity() != null ? ba.findActivity() : ba.context);
		return this;
	}

	private Class<?> targetClass() {
		return getObject() instanceof Class ? (Class<?>) getObject() : getObject().getClass();
	}

	public Object GetField(String name) throws Exception {
		Field f = targetClass().getField(name);
		return f.get(Modifier.isStatic(f.getModifiers()) ? null : getObject());
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		JavaObject jo = new JavaObject();
		jo.setObject(RunMethod(name, args));
		return jo;
	}

	/** Calls the public method with that name whose parameters accept the arguments (exact boxing first, then numeric conversion). */
	public Object RunMethod(String name, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (int pass = 0; pass < 2; pass++) {
			for (Method m : targetClass().getMethods()) {
				if (!m.getName().equals(name) || m.getParameterCount() != a.length)
					continue;
				Object[] conv = new Object[a.length];
				Class<?>[] pt = m.getParameterTypes();
				int i = 0;
				while (i < a.length && (conv[i] = convert(a[i], pt[i], pass == 1)) != NO)
					i++;
				if (i < a.length)
					continue;
				m.setAccessible(true);
				return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : getObject(), conv);
			}
		}
		throw new NoSuchMethodException(targetClass().getName() + "." + name);
	}

	private static Object convert(Object v, Class<?> p, boolean numeric) {
		if (!p.isPrimitive())
			return v == null || p.isInstance(v) ? v : NO;
		if (v == null)
			return NO;
		Class<?> b = java.lang.invoke.MethodType.methodType(p).wrap().returnType();
		if (b.isInstance(v))
			return v;
		if (!numeric || !(v instanceof Number))
			return NO;
		Number n = (Number) v;
		if (p == int.class) return n.intValue();
		if (p == long.class) return n.longValue();
		if (p == float.class) return n.floatValue();
		if (p == double.class) return n.doubleValue();
		if (p == short.class) return n.shortValue();
		if (p == byte.class) return n.byteValue();
		return NO;
	}
}
