package com.velvatec.princess.amazing.massage.spritetouch;

import com.velvatec.princess.amazing.massage.interfaces.SpriteClickHandler;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * An animated sprite with a tag. As a touch area it reports a press to identifyClickButton, a
 * drag to moveParticularSprite and a release to stopDesireFunction, each with its tag.
 */
public class GameAnimatedSprite extends AnimatedSprite {

	private String currentObject;
	private SpriteClickHandler clickHandler;

	public GameAnimatedSprite(float x, float y, float width, float height,
			TiledTextureRegion region, VertexBufferObjectManager vertexBufferObjectManager) {
		super(x, y, width, height, region, vertexBufferObjectManager);
	}

	public void updateCurrentObject(String object) {
		currentObject = object;
	}

	public void setClickHandler(SpriteClickHandler handler) {
		clickHandler = handler;
	}

	@Override
	public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
		if (event.isActionDown()) {
			clickHandler.identifyClickButton(event, currentObject);
		} else if (event.isActionMove()) {
			clickHandler.moveParticularSprite(event, this, currentObject);
		} else if (event.isActionUp()) {
			clickHandler.stopDesireFunction(currentObject);
		}
		return true;
	}
}
