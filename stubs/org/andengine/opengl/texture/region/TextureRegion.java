/* AndEngine GLES2 stand-in (not the real engine): only what this game calls; draws nothing. */
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion implements ITextureRegion {
	private final ITexture mTexture;

	public TextureRegion(final ITexture pTexture, final float pTextureX, final float pTextureY, final float pTextureWidth, final float pTextureHeight) {
		if (pTextureX < 0 || pTextureY < 0 || pTextureX + pTextureWidth > pTexture.getWidth() || pTextureY + pTextureHeight > pTexture.getHeight()) {
			throw new IllegalArgumentException("Region outside its texture");
		}
		mTexture = pTexture;
	}

	public ITexture getTexture() {
		return mTexture;
	}
}
