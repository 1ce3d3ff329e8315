/* AndEngine GLES2 stand-in (not the real engine): only what this game calls; draws nothing. */
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

/** Repeats its modifier forever, or pLoopCount times and then tells its listener once. */
public class LoopEntityModifier extends EntityModifier {
	public static final int LOOP_CONTINUOUS = -1;

	private final IEntityModifier mEntityModifier;
	private final int mLoopCount;
	private int mLoop;

	public LoopEntityModifier(final IEntityModifier pEntityModifier) {
		this(pEntityModifier, LOOP_CONTINUOUS, null);
	}

	public LoopEntityModifier(final IEntityModifier pEntityModifier, final int pLoopCount, final IEntityModifierListener pEntityModifierListener) {
		super(0, pEntityModifierListener);
		mEntityModifier = pEntityModifier;
		mLoopCount = pLoopCount;
	}

	@Override
	public void reset() {
		super.reset();
		mLoop = 0;
		mEntityModifier.reset();
	}

	@Override
	public float onUpdate(final float pSecondsElapsed, final IEntity pItem) {
		if (mFinished) {
			return 0;
		}
		onStart(pItem);
		float remaining = pSecondsElapsed;
		while (!mFinished) {
			remaining -= mEntityModifier.onUpdate(remaining, pItem);
			if (!mEntityModifier.isFinished()) {
				break;
			}
			if (mLoopCount != LOOP_CONTINUOUS && ++mLoop >= mLoopCount) {
				onFinish(pItem);
			} else {
				mEntityModifier.reset();
				if (remaining <= 0) {
					break;
				}
			}
		}
		return pSecondsElapsed - remaining;
	}
}
