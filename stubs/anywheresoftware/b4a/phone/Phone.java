// Stand-in for the B4A Phone library: Email intents and the system content chooser.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Intent;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class Phone {
	public static class Email {
		public List To = new List();
		/**
		 * Only To, Subject and Body are carried, while the Phone library's Email also puts CC, BCC
		 * and attachments into the intent.
		 */
		public String Subject = "", Body = "";

		public Email() { To.Initialize(); }

		public Intent GetIntent() {
			Intent i = new Intent(Intent.ACTION_SEND);
			i.setType("message/rfc822");
			String[] to = new String[To.getSize()];
			for (int n = 0; n < to.length; n++)
				to[n] = String.valueOf(To.Get(n));
			i.putExtra(Intent.EXTRA_EMAIL, to);
			i.putExtra(Intent.EXTRA_SUBJECT, Subject);
			i.putExtra(Intent.EXTRA_TEXT, Body);
			return i;
		}
	}

	/** Lets the user pick a content item; raises <event>_result(success, "ContentDir", uri string). */
	public static class ContentChooser {
		private String eventName;

		public void Initialize(String eventName) { this.eventName = eventName.toLowerCase(BA.cul); }

		public void Show(final BA ba, String mimeType, String title) {
			Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType(mimeType).addCategory(Intent.CATEGORY_OPENABLE).putExtra(Intent.EXTRA_TITLE, title);
			ba.startActivityForResult(new BA.IOnActivityResult() {
				public void ResultArrived(int resultCode, Intent data) {
					boolean ok = resultCode == Activity.RESULT_OK && data != null && data.getData() != null;
					ba.raiseEvent(ContentChooser.this, eventName + "_result", ok, ok ? "ContentDir" : "", ok ? data.getData().toString() : "");
				}
			}, i);
		}
	}
}
