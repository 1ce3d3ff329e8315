package com.velvatec.princess.amazing.massage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.velvatec.princess.amazing.massage.scene.MasajScene;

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

	/** Picks princess 1 and plays the first steps of the massage by touch, as a player does. */
	MasajScene massage(int steps) {
		tap(50, 66);
		tap(50, 53);
		idle(1.6);
		for (int step = 1; step <= steps; step++) {
			step(step);
		}
		return MasajScene.getMasajSceneInstance();
	}

	/** Plays one step of the massage, then waits for its message to drop in. */
	void step(int step) {
		switch (step) {
		case 1: // soap over the patches
			rub(10, 95, 30, 80, 52, 92, 3);
			break;
		case 2: // shower
			rub(90, 95, 36, 96, 54, 99, 3);
			break;
		case 3: // towel
			rub(27, 95, 33, 97, 36, 100, 4);
			idle(3);
			break;
		case 4: // cream tube onto the wound
			drag(42, 94, 45, 67);
			idle(4.3);
			break;
		case 5: // rub the mixture
			strokes(45, 67, 45, 67, 14);
			break;
		case 6: // needle over the pimples
			rub(53.5f, 95, 54, 66, 42, 74, 1);
			break;
		case 7: // wax from the box onto its spot
			drag(68.5f, 95, 53, 75);
			break;
		case 8: // spread the wax
			strokes(55, 76, 55, 76, 14);
			break;
		case 9: // the towel peels wax and hair
			strokes(27, 95, 50, 60, 12);
			break;
		}
		idle(1.6);
	}

	private void rub(float fromX, float fromY, float x0, float x1, float y0, float y1, float step) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		sweep(x0, x1, y0, y1, step);
		idle(0.1);
		touch(MotionEvent.ACTION_MOVE, x1, y1);
		touch(MotionEvent.ACTION_MOVE, x1, y1);
		touch(MotionEvent.ACTION_UP, x1, y1);
	}

	void drag(float fromX, float fromY, float toX, float toY) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		touch(MotionEvent.ACTION_MOVE, toX, toY);
		touch(MotionEvent.ACTION_UP, toX, toY);
	}

	/** Presses a tool, then short strokes on one spot, each left to finish, the way a finger rubs. */
	private void strokes(float fromX, float fromY, float x, float y, int count) {
		touch(MotionEvent.ACTION_DOWN, fromX, fromY);
		for (int i = 0; i < count; i++) {
			touch(MotionEvent.ACTION_MOVE, x, y);
			idle(0.25);
		}
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** Moves the held finger over a grid, column by column. */
	void sweep(float x0, float x1, float y0, float y1, float step) {
		for (float x = x0; x <= x1; x += step) {
			for (float y = y0; y <= y1; y += step) {
				touch(MotionEvent.ACTION_MOVE, x, y);
			}
		}
	}

	void back() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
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
