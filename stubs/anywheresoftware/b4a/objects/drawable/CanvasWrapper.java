// Stand-in for the B4A runtime's CanvasWrapper (with BitmapWrapper and RectWrapper): draws on a bitmap, for views on their background bitmap.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

public class CanvasWrapper {
	public Canvas canvas;
	private Bitmap bitmap;
	private View target;
	private final Paint paint = new Paint();

	/** A mutable bitmap of the view's size, starting with the view's current background, becomes its background; drawing invalidates the view. */
	public void Initialize(View view) {
		bitmap = Bitmap.createBitmap(Math.max(1, ViewWrapper.width(view)), Math.max(1, ViewWrapper.height(view)), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		target = view;
		Drawable bg = view.getBackground();
		if (bg != null) {
			bg.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
			bg.draw(canvas);
		}
		view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
	}

	public void Initialize2(Bitmap bmp) {
		bitmap = bmp;
		canvas = new Canvas(bmp);
		target = null;
	}

	private Paint paint(int color, boolean filled, float stroke) {
		paint.setColor(color);
		paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		paint.setStrokeWidth(stroke);
		return paint;
	}

	/**
	 * This stub invalidates the target view after every draw call, unlike B4A's Canvas, where
	 * drawings reach the screen only after the target view's Invalidate is called.
	 */
	private void drawn() {
		if (target != null)
			target.invalidate();
	}

	public void setAntiAlias(boolean value) {
		paint.setAntiAlias(value);
	}

	public void DrawColor(int color) {
		canvas.drawColor(color);
		drawn();
	}

	public void DrawLine(float x1, float y1, float x2, float y2, int color, float strokeWidth) {
		canvas.drawLine(x1, y1, x2, y2, paint(color, false, strokeWidth));
		drawn();
	}

	/** size is in B4A text units (multiplied by the display density); y is the baseline. */
	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float size, int color, Paint.Align align) {
		Paint p = paint(color, true, 0);
		p.setTypeface(typeface);
		p.setTextSize(size * BA.applicationContext.getResources().getDisplayMetrics().density);
		p.setTextAlign(align);
		canvas.drawText(text, x, y, p);
		p.setTextAlign(Paint.Align.LEFT);
		drawn();
	}

	public void DrawBitmap(Bitmap bmp, Rect src, Rect dest) {
		canvas.drawBitmap(bmp, src, dest, paint(0xff000000, true, 0));
		drawn();
	}

	public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
		canvas.drawRect(rect, paint(color, filled, strokeWidth));
		drawn();
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
		drawn();
	}

	public BitmapWrapper getBitmap() {
		return AbsObjectWrapper.ConvertToWrapper(new BitmapWrapper(), bitmap);
	}

	public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
		public void Initialize(String dir, String fileName) throws java.io.IOException {
			InputStream in = dir.equals(File.getDirAssets()) ? BA.applicationContext.getAssets().open(fileName) : new FileInputStream(new java.io.File(dir, fileName));
			try {
				setObject(BitmapFactory.decodeStream(in));
			} finally {
				in.close();
			}
		}

		public void InitializeMutable(int width, int height) {
			setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
		}

		public void WriteToStream(OutputStream out, int quality, Bitmap.CompressFormat format) {
			getObject().compress(format, quality, out);
		}

		public int getWidth() {
			return getObject().getWidth();
		}

		public int getHeight() {
			return getObject().getHeight();
		}
	}

	public static class RectWrapper extends AbsObjectWrapper<Rect> {
		public void Initialize(int left, int top, int right, int bottom) {
			setObject(new Rect(left, top, right, bottom));
		}
	}
}
