// Stand-in for the B4A runtime's B4AClass: base of the app's B4X classes (uihelper, designhelper, mikrotikapi...).
package anywheresoftware.b4a;

public interface B4AClass {
	BA getBA();

	abstract class ImplB4AClass implements B4AClass {
		public BA ba;

		public BA getBA() { return ba; }
		public boolean IsInitialized() { return ba != null; }
		/** The BA of the activity the class belongs to, else the current activity's BA, else its own BA. */
		public BA getActivityBA() {
			if (ba == null || ba.activity != null)
				return ba;
			BA a = ba.sharedProcessBA == null || ba.sharedProcessBA.activityBA == null ? null : ba.sharedProcessBA.activityBA.get();
			return a != null ? a : ba;
		}
	}
}
