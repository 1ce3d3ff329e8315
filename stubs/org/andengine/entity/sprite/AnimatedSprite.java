/* AndEngine GLES2 stand-in (not the real engine): only what this game calls; draws nothing. */
package org.andengine.entity.sprite;

import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** Shows the frames given to animate in turn, each for its duration in milliseconds, looping. */
public class AnimatedSprite extends Sprite {
	private final TiledTextureRegion mTiledTextureRegion;
	private long[] mFrameDurations;
	private int[] mFrames;
	private int mFrameIndex, mCurrentTileIndex;
	private float mFrameSeconds;

	public AnimatedSprite(final float pX, final float pY, final float pWidth, final float pHeight, final TiledTextureRegion pTiledTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		mTiledTextureRegion = pTiledTextureRegion;
	}

	/**
	 * This stub checks only that each frame is a tile of the region, not that pFrameDurations and
	 * pFrames have equal lengths, which AndEngine requires and throws on.
	 */
	public void animate(final long[] pFrameDurations, final int[] pFrames) {
		for (final int frame : pFrames) {
			if (frame < 0 || frame >= mTiledTextureRegion.getTileCount()) {
				throw new IllegalArgumentException("Frame " + frame + " is not in a region of " + mTiledTextureRegion.getTileCount());
			}
		}
		mFrameDurations = pFrameDurations;
		mFrames = pFrames;
		mFrameIndex = 0;
		mFrameSeconds = 0;
		mCurrentTileIndex = pFrames[0];
	}

	public int getCurrentTileIndex() {
		return mCurrentTileIndex;
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		if (mFrames != null && mFrames.length > 1) {
			mFrameSeconds += pSecondsElapsed;
			while (mFrameSeconds * 1000 >= mFrameDurations[mFrameIndex]) {
				mFrameSeconds -= mFrameDurations[mFrameIndex] / 1000f;
				mFrameIndex = (mFrameIndex + 1) % mFrames.length;
			}
			mCurrentTileIndex = mFrames[mFrameIndex];
		}
	}
}
