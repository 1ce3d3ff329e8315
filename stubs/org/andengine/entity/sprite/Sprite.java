/* AndEngine GLES2 stand-in (not the real engine): only what this game calls; draws nothing. */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** A rectangle with a region. Hit tests and collisions use its corners in scene coordinates. */
public class Sprite extends Entity implements ITouchArea {
	/**
	 * The region and buffer manager are ignored, so nothing is drawn; AndEngine's Sprite keeps the
	 * region for rendering and returns it from getTextureRegion.
	 */
	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		mWidth = pWidth;
		mHeight = pHeight;
	}

	public void setHeight(final float pHeight) {
		mHeight = pHeight;
	}

	public void setSize(final float pWidth, final float pHeight) {
		mWidth = pWidth;
		mHeight = pHeight;
	}

	/** False where a parent's or its own scale collapses it to a line or a point. */
	public boolean contains(final float pX, final float pY) {
		final float[] c = getSceneCorners();
		if ((c[2] - c[0]) * (c[7] - c[1]) - (c[3] - c[1]) * (c[6] - c[0]) == 0) {
			return false;
		}
		int positive = 0, negative = 0;
		for (int i = 0; i < 8; i += 2) {
			final int j = (i + 2) % 8;
			final float cross = (c[j] - c[i]) * (pY - c[i + 1]) - (c[j + 1] - c[i + 1]) * (pX - c[i]);
			positive += cross > 0 ? 1 : 0;
			negative += cross < 0 ? 1 : 0;
		}
		return positive == 0 || negative == 0;
	}

	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final float[] c = getSceneCorners();
		final float ux = c[2] - c[0], uy = c[3] - c[1], vx = c[6] - c[0], vy = c[7] - c[1];
		return new float[] { ((pX - c[0]) * ux + (pY - c[1]) * uy) / (ux * ux + uy * uy) * mWidth,
				((pX - c[0]) * vx + (pY - c[1]) * vy) / (vx * vx + vy * vy) * mHeight };
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}

	/**
	 * Accepts only a Sprite, where AndEngine's RectangularShape takes any IShape.
	 */
	public boolean collidesWith(final Sprite pOtherSprite) {
		final float[] a = getSceneCorners(), b = pOtherSprite.getSceneCorners();
		return !isSeparated(a, b) && !isSeparated(b, a);
	}

	/** Whether an axis across one of pCorners' edges parts the two rectangles. */
	private static boolean isSeparated(final float[] pCorners, final float[] pOtherCorners) {
		for (int i = 0; i < 4; i += 2) {
			final float normalX = pCorners[i + 1] - pCorners[i + 3], normalY = pCorners[i + 2] - pCorners[i];
			float min = Float.MAX_VALUE, max = -Float.MAX_VALUE, otherMin = Float.MAX_VALUE, otherMax = -Float.MAX_VALUE;
			for (int k = 0; k < 8; k += 2) {
				final float projection = pCorners[k] * normalX + pCorners[k + 1] * normalY;
				final float otherProjection = pOtherCorners[k] * normalX + pOtherCorners[k + 1] * normalY;
				min = Math.min(min, projection);
				max = Math.max(max, projection);
				otherMin = Math.min(otherMin, otherProjection);
				otherMax = Math.max(otherMax, otherProjection);
			}
			if (max < otherMin || otherMax < min) {
				return true;
			}
		}
		return false;
	}
}
