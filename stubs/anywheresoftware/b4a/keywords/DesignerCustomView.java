// Stand-in for the B4A runtime's DesignerCustomView: the interface custom views added in a layout implement.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public interface DesignerCustomView {
	void _initialize(BA ba, Object activityClass, String eventName) throws Exception;
	void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) throws Exception;
}
