/* AndEngine GLES2 stand-in (not the real engine): only what this game calls; draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/**
 * Timing shared by every modifier: it starts on its first update, uses at most its remaining
 * duration of each frame, and tells its listener once when it starts and once when it finishes.
 */
public abstract class EntityModifier implements IEntityModifier {
	protected final float mDuration;
	protected float mSecondsElapsed;
	protected boolean mFinished;
	private boolean mStarted;
	private final IEntityModifierListener mEntityModifierListener;

	protected EntityModifier(final float pDuration, final IEntityModifierListener pEntityModifierListener) {
		mDuration = pDuration;
		mEntityModifierListener = pEntityModifierListener;
	}

	public boolean isFinished() {
		return mFinished;
	}

	public void reset() {
		mSecondsElapsed = 0;
		mStarted = mFinished = false;
	}

	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		onStart(pItem);
		final float used = Math.min(pSecondsElapsed, mDuration - mSecondsElapsed);
		mSecondsElapsed += used;
		mFinished = mSecondsElapsed >= mDuration;
		onManagedUpdate(pItem);
		if (mFinished) {
			onFinish(pItem);
		}
		return used;
	}

	protected void onStart(final IEntity pItem) {
		if (!mStarted) {
			mStarted = true;
			onManagedInitialize(pItem);
			if (mEntityModifierListener != null) {
				mEntityModifierListener.onModifierStarted(this, pItem);
			}
		}
	}

	protected void onFinish(final IEntity pItem) {
		mFinished = true;
		if (mEntityModifierListener != null) {
			mEntityModifierListener.onModifierFinished(this, pItem);
		}
	}

	protected void onManagedInitialize(final IEntity pItem) {
	}

	protected void onManagedUpdate(final IEntity pItem) {
	}
}
