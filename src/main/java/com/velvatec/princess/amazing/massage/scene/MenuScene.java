/*
 * MenuScene is the first scene. createResource loads a two-frame sheet once, and createScene,
 * which can run again whenever the menu is shown, lays out the background and the Play button. A
 * press on Play clears whatever scene is current, builds the princess selection and hands it to
 * the engine. The drag and release callbacks do nothing here.
 */
package com.velvatec.princess.amazing.massage.scene;

import com.velvatec.princess.amazing.massage.Game;
import com.velvatec.princess.amazing.massage.interfaces.SpriteClickHandler;
import com.velvatec.princess.amazing.massage.manager.ResourcesManager;
import com.velvatec.princess.amazing.massage.manager.SceneManager;
import com.velvatec.princess.amazing.massage.spritetouch.GameAnimatedSprite;
import com.velvatec.princess.amazing.massage.spritetouch.GameSprite;

import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * The first screen: Play leads to the princess selection.
 */
public class MenuScene extends Scene implements SpriteClickHandler {

	/**
	 * Set in createResource, which must run before createScene.
	 */
	private Game activity;

	// frames: 0 background, 1 Play
	private TiledTextureRegion menuRegion;

	public void createResource() {
		activity = Game.getGameInstance();
		menuRegion = ResourcesManager.getInstance().getAnimatedRegion("gfx/menu_screen/",
				"menu_screen.xml", new int[1], 2);
	}

	/**
	 * Assumes the menu was emptied by SceneManager.clearCurrentScene when it was last left, since
	 * sprites are attached again here.
	 */
	public void createScene() {
		reset();
		GameAnimatedSprite bg = activity.getAnimatedSprite(0f, 0f, 100f, 100f, menuRegion);
		attachChild(bg);
		// Both sprites share one sheet; a one-frame, one-millisecond animation pins each to its
		// frame, 0 for the background and 1 for Play.
		bg.animate(new long[] { 1 }, new int[] { 0 });

		// 30% and 60% with size 40% by 12% is x 144 to 336 and y 480 to 576 in pixels, so a tap at
		// (50%, 66%) lands on it.
		GameAnimatedSprite play = activity.getAnimatedSprite(30f, 60f, 40f, 12f, menuRegion);
		performActionsOnSprite(play, "play");
		registerTouchArea(play);
		play.animate(new long[] { 1 }, new int[] { 1 });
	}

	/**
	 * The tag "play" is what identifyClickButton receives back from GameAnimatedSprite on a press.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite, String object) {
		sprite.updateCurrentObject(object);
		sprite.setClickHandler(this);
		attachChild(sprite);
	}

	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}

	@Override
	public void identifyClickButton(TouchEvent event, String buttonName) {
		// The click sound plays unless the "soundInfo" preference is exactly 1.
		if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
			// The volume is set before every play.
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}
		if (buttonName.equals("play")) {
			PrincesSelectionScene selection = PrincesSelectionScene.getPrincesSelectionScene();
			// The current scene is emptied of children, touch areas and modifiers before the next
			// one is built and set.
			getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
			selection.createScene();
			getSceneManager().setScene(selection);
		}
	}

	@Override
	public void stopDesireFunction(String object) {
	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameSprite gameSprite, String object) {
	}

	@Override
	public void moveParticularSprite(TouchEvent event, GameAnimatedSprite sprite, String object) {
	}
}
