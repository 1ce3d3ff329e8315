/*
 * PrincesSelectionScene shows three photos stacked down the screen, each tagged with its index. A
 * press on a photo records that index as selectedPhotoId, clears the current scene, builds the
 * massage scene and shows it. Only one instance is made, in Game.onCreateResources, and it
 * publishes itself through a static getter, which the menu uses to reach it. The drag and release
 * callbacks are empty.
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
 * Three photos, one a princess. The photo tapped is the princess that the massage and dress-up
 * scenes show.
 */
public class PrincesSelectionScene extends Scene implements SpriteClickHandler {

	/**
	 * Set by createResource. The menu reaches this scene only through getPrincesSelectionScene.
	 */
	private static PrincesSelectionScene instance;
	private Game activity;

	// frames: 0 background, 1 to 3 photos 0 to 2
	private TiledTextureRegion selectionRegion;

	/**
	 * Stays 0 until a photo is pressed; afterwards it is 0, 1 or 2.
	 */
	private int selectedPhotoId;

	/**
	 * Null until createResource has run.
	 */
	public static PrincesSelectionScene getPrincesSelectionScene() {
		return instance;
	}

	public int getSelectedPhotoId() {
		return selectedPhotoId;
	}

	public void createResource() {
		// Registering here, before any menu tap, ensures the menu finds an instance.
		instance = this;
		activity = Game.getGameInstance();
		selectionRegion = ResourcesManager.getInstance().getAnimatedRegion("gfx/selection_screen/",
				"selection_screen.xml", new int[1], 4);
	}

	public void createScene() {
		reset();
		GameAnimatedSprite bg = activity.getAnimatedSprite(0f, 0f, 100f, 100f, selectionRegion);
		attachChild(bg);
		bg.animate(new long[] { 1 }, new int[] { 0 });

		// The first character of each tag is the photo id.
		for (int i = 0; i < 3; i++) {
			// Rows start at 12%, 41% and 70% of the height and are each 25% tall, leaving a 4%
			// gap. Photo 2 spans 560 to 760 pixels, so a tap at (50%, 82%) picks it.
			GameAnimatedSprite photo = activity.getAnimatedSprite(20f, 12f + i * 29f, 60f, 25f, selectionRegion);
			// The tags are "0photo", "1photo" and "2photo".
			performActionsOnSprite(photo, i + "photo");
			registerTouchArea(photo);
			// Frame i + 1 of the sheet is photo i, since frame 0 is the background.
			photo.animate(new long[] { 1 }, new int[] { i + 1 });
		}
	}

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
			activity.getSound()[0].setVolume(0.3f);
			activity.getSound()[0].play();
		}
		if (buttonName.endsWith("photo")) {
			// Only the first character is parsed, so ids must be single digits; "2photo" gives 2.
			selectedPhotoId = Integer.parseInt(buttonName.substring(0, 1));
			MasajScene masaj = MasajScene.getMasajSceneInstance();
			getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
			// The id is stored before the massage scene is built, so the scene can show the
			// princess that was chosen.
			masaj.createScene();
			getSceneManager().setScene(masaj);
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
