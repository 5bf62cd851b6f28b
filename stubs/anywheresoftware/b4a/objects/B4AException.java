// Stand-in for the B4A runtime's B4AException: the wrapper LastException and Application_Error hand out.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
	public String getMessage() {
		Throwable t = getObject();
		return t.getMessage() != null ? t.getMessage() : t.toString();
	}
}
