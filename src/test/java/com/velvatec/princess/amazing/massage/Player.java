package com.velvatec.princess.amazing.massage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;

/** Plays the game as a person would: touches on the render view at camera percents, time on the main Looper. */
class Player {
	final Game game = Robolectric.buildActivity(Game.class).setup().get();
	private final View view = ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);

	void touch(int action, float xPercent, float yPercent) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, view.getWidth() * xPercent / 100f, view.getHeight() * yPercent / 100f, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	void tap(float xPercent, float yPercent) {
		touch(MotionEvent.ACTION_DOWN, xPercent, yPercent);
		touch(MotionEvent.ACTION_UP, xPercent, yPercent);
	}

	/** Moves the held finger over a grid, column by column. */
	void sweep(float x0, float x1, float y0, float y1, float step) {
		for (float x = x0; x <= x1; x += step) {
			for (float y = y0; y <= y1; y += step) {
				touch(MotionEvent.ACTION_MOVE, x, y);
			}
		}
	}

	void idle(double seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			Field field = owner.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
