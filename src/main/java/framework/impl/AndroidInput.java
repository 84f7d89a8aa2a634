/*
 * Both onTouch and getTouchEvents lock on this object, so each event lands in exactly one
 * handed-over list. getTouchEvents swaps in a new empty list instead of copying.
 */
package framework.impl;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import framework.Input;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects presses and releases, of any finger, in view pixels with y downwards. The UI thread
 * adds them and the GL thread takes them.
 */
public class AndroidInput implements Input, OnTouchListener {
	private List<TouchEvent> buffer = new ArrayList<TouchEvent>();

	AndroidInput(View view) {
		view.setOnTouchListener(this);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int type;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_POINTER_DOWN:
			type = TouchEvent.TOUCH_DOWN;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
			type = TouchEvent.TOUCH_UP;
			break;
		default:
			// Moves and other actions are consumed but not recorded.
			return true;
		}
		TouchEvent touchEvent = new TouchEvent();
		touchEvent.type = type;
		// getActionIndex picks the finger that went down or up, which need not be the first
		// pointer.
		touchEvent.x = (int) event.getX(event.getActionIndex());
		touchEvent.y = (int) event.getY(event.getActionIndex());
		synchronized (this) {
			buffer.add(touchEvent);
		}
		return true;
	}

	@Override
	public synchronized List<TouchEvent> getTouchEvents() {
		// The caller owns the returned list; later touches go to the new one.
		List<TouchEvent> events = buffer;
		buffer = new ArrayList<TouchEvent>();
		return events;
	}
}
