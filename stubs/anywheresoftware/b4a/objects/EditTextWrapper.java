// Stand-in for the B4A runtime's EditTextWrapper: raises <event>_textchanged(old, new) and <event>_enterpressed.
package anywheresoftware.b4a.objects;

import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
	@Override
	protected void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
		if (!keepOldObject) {
			setObject(new EditText(ba.context));
			getObject().setSingleLine(true);
		}
		super.innerInitialize(ba, eventName, true);
		if (eventName.length() == 0)
			return;
		final EditText et = getObject();
		et.addTextChangedListener(new TextWatcher() {
			String old = "";
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				old = s.toString();
			}
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			public void afterTextChanged(Editable s) {
				ba.raiseEvent(et, eventName + "_textchanged", old, s.toString());
			}
		});
		et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (event != null && event.getAction() != KeyEvent.ACTION_DOWN)
					return true;
				ba.raiseEvent(et, eventName + "_enterpressed");
				return false;
			}
		});
	}

	public void setPasswordMode(boolean password) {
		getObject().setTransformationMethod(password ? PasswordTransformationMethod.getInstance() : null);
	}

	public void setHint(String hint) {
		getObject().setHint(hint);
	}

	public String getHint() {
		return String.valueOf(getObject().getHint());
	}

	public void setHintColor(int color) {
		getObject().setHintTextColor(color);
	}

	public int getInputType() {
		return getObject().getInputType();
	}

	public void setInputType(int type) {
		getObject().setInputType(type);
	}
}
