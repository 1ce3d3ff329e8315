/*
 * GameSprite is a plain Sprite placed and sized in pixels. Unlike GameAnimatedSprite it holds no
 * tag or click handler, so it reports no touches by itself.
 */
package com.velvatec.princess.amazing.massage.spritetouch;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * The plain-sprite counterpart of GameAnimatedSprite, named in SpriteClickHandler.
 */
public class GameSprite extends Sprite {

	public GameSprite(float x, float y, float width, float height,
			ITextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, width, height, region, vertexBufferObjectManager);
	}
}
