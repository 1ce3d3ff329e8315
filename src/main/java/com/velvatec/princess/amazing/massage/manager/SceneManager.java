package com.velvatec.princess.amazing.massage.manager;

import com.velvatec.princess.amazing.massage.Game;

import org.andengine.entity.scene.Scene;

/**
 * The scene the engine shows. A scene is cleared before the next one is built and shown.
 */
public class SceneManager {

	private static final SceneManager instance = new SceneManager();

	public static SceneManager getInstance() {
		return instance;
	}

	public Scene getCurrentScene() {
		return Game.getGameInstance().getEngine().getScene();
	}

	public void setScene(Scene scene) {
		Game.getGameInstance().getEngine().setScene(scene);
	}

	public void clearCurrentScene(Scene scene) {
		scene.detachChildren();
		scene.clearTouchAreas();
		scene.clearEntityModifiers();
	}
}
