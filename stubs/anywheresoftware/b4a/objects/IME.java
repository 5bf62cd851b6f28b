// Stand-in for the B4A runtime's IME: keyboard helpers (here the custom character filter).
package anywheresoftware.b4a.objects;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

public class IME {
	private String eventName;

	public void Initialize(String eventName) { this.eventName = eventName.toLowerCase(); }

	/** Sets the input type and lets only the accepted characters into the EditText. */
	public void SetCustomFilter(Object editText, int inputType, final String accepted) {
		EditText et = (EditText) editText;
		et.setInputType(inputType);
		et.setFilters(new InputFilter[] { new InputFilter() {
			public CharSequence filter(CharSequence src, int start, int end, Spanned dest, int dstart, int dend) {
				StringBuilder sb = new StringBuilder();
				for (int i = start; i < end; i++)
					if (accepted.indexOf(src.charAt(i)) >= 0)
						sb.append(src.charAt(i));
				return sb.length() == end - start ? null : sb;
			}
		} });
	}
}
