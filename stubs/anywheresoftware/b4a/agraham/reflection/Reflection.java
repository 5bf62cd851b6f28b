// Stand-in for agraham's Reflection library: calls a method of Target by real reflection.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	/** Calls Target.method(arg1, arg2); each argument is given as a string and its type name. */
	public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
		Class<?>[] types = { type(type1), type(type2) };
		Object[] args = { parse(arg1, types[0]), parse(arg2, types[1]) };
		Method m = find(Target.getClass(), method, types);
		m.setAccessible(true);
		return m.invoke(Target, args);
	}

	private static Method find(Class<?> c, String name, Class<?>[] types) throws NoSuchMethodException {
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			try {
				return k.getDeclaredMethod(name, types);
			} catch (NoSuchMethodException e) {
			}
		}
		throw new NoSuchMethodException(c.getName() + "." + name);
	}

	private static Class<?> type(String t) throws ClassNotFoundException {
		switch (t) {
		case "java.lang.int": return int.class;
		case "java.lang.long": return long.class;
		case "java.lang.float": return float.class;
		case "java.lang.double": return double.class;
		case "java.lang.boolean": return boolean.class;
		case "java.lang.short": return short.class;
		case "java.lang.byte": return byte.class;
		case "java.lang.char": return char.class;
		default: return Class.forName(t);
		}
	}

	private static Object parse(String s, Class<?> t) {
		if (t == int.class || t == Integer.class) return Integer.parseInt(s);
		if (t == long.class || t == Long.class) return Long.parseLong(s);
		if (t == float.class || t == Float.class) return Float.parseFloat(s);
		if (t == double.class || t == Double.class) return Double.parseDouble(s);
		if (t == boolean.class || t == Boolean.class) return Boolean.parseBoolean(s);
		if (t == short.class || t == Short.class) return Short.parseShort(s);
		if (t == byte.class || t == Byte.class) return Byte.parseByte(s);
		if (t == char.class || t == Character.class) return s.charAt(0);
		return s;
	}
}
