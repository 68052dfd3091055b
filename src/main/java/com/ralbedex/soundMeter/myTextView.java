/*
 * A TextView that also draws the shared soundMeter.lines buffer as line segments, stroked three
 * times with soundMeter's shared paints. onSizeChanged sets up those paints from the view height
 * and reallocates the buffer from the width. onDraw strokes widest and darkest first, so the
 * narrow bright line lies on top of two glow layers.
 */
package com.ralbedex.soundMeter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class myTextView extends TextView {
	public myTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public myTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public myTextView(Context context) {
		super(context);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		soundMeter.paint.setStyle(Paint.Style.STROKE);
		// Stroke widths scale with height using integer division. For h=500 the widths are 10, 20
		// and 41. Below h=50 the thinnest paint gets width 0, which the check below raises to 1.
		soundMeter.paint.setStrokeWidth(h / 50);
		soundMeter.paint.setStrokeCap(Paint.Cap.ROUND);
		soundMeter.paint.setColor(0xff00ffff);

		soundMeter.paint_.setStyle(Paint.Style.STROKE);
		soundMeter.paint_.setStrokeWidth(h / 25);
		soundMeter.paint_.setStrokeCap(Paint.Cap.ROUND);
		soundMeter.paint_.setColor(0xff007777);

		soundMeter.paint__.setStyle(Paint.Style.STROKE);
		soundMeter.paint__.setStrokeWidth(h / 12);
		soundMeter.paint__.setStrokeCap(Paint.Cap.ROUND);
		soundMeter.paint__.setColor(0xff003333);

		if (soundMeter.paint.getStrokeWidth() < 1)
			soundMeter.paint.setStrokeWidth(1);

		// drawLines takes four floats (x0, y0, x1, y1) per segment, one segment per pixel column,
		// so w=320 gives 1280 floats. Every resize discards the old values. Filling the buffer
		// with -100 keeps all points off the canvas until new values are written.
		soundMeter.lines = new float[w * 4];
		for (int t = 0; t < soundMeter.lines.length; t++) {
			soundMeter.lines[t] = -100;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Drawing order sets the layering: each later, thinner pass covers the middle of the
		// earlier one.
		canvas.drawLines(soundMeter.lines, 0, soundMeter.lines.length, soundMeter.paint__);
		canvas.drawLines(soundMeter.lines, 0, soundMeter.lines.length, soundMeter.paint_);
		canvas.drawLines(soundMeter.lines, 0, soundMeter.lines.length, soundMeter.paint);

	}
}
