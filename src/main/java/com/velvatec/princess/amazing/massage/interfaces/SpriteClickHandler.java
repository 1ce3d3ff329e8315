package com.velvatec.princess.amazing.massage.interfaces;

import com.velvatec.princess.amazing.massage.spritetouch.GameAnimatedSprite;
import com.velvatec.princess.amazing.massage.spritetouch.GameSprite;

import org.andengine.input.touch.TouchEvent;

/**
 * What a scene does with its tagged sprites: a press, a drag and a release each arrive with the
 * tag the sprite was given.
 */
public interface SpriteClickHandler {

	public void identifyClickButton(TouchEvent event, String buttonName);

	public void stopDesireFunction(String object);

	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite, String object);

	public void moveParticularSprite(TouchEvent event, GameAnimatedSprite sprite, String object);
}
