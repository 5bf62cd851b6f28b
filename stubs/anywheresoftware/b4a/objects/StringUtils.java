// Stand-in for the B4A runtime's StringUtils: Base64 and multi-line text measuring.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.Base64;

public class StringUtils {
	public byte[] DecodeBase64(String s) { return Base64.getMimeDecoder().decode(s); }
	public String EncodeBase64(byte[] b) { return Base64.getEncoder().encodeToString(b); }

	/** Height in pixels the text needs in the view, wrapped at the view's width with its paint. */
	public int MeasureMultilineTextHeight(TextView tv, CharSequence text) {
		ViewGroup.LayoutParams lp = tv.getLayoutParams();
		int w = lp != null && lp.width > 0 ? lp.width : tv.getWidth();
		w = Math.max(1, w - tv.getPaddingLeft() - tv.getPaddingRight());
		return StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), w)
				.setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier()).build().getHeight();
	}
}
