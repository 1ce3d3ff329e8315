/*
 * Game is the activity that starts the game. It builds a fixed 480 by 800 portrait camera with a
 * HUD and loads the shared dialog, particle and transparent regions, the click sound and an
 * interstitial ad. It then lets each scene load its own images and shows the menu. The static
 * instance is set in onCreateEngineOptions, the first of AndEngine's setup callbacks, so
 * ResourcesManager and every scene can reach the activity through getGameInstance from
 * onCreateResources onward. Scenes place sprites in percents of the camera through getSize and
 * getAnimatedSprite, and the back key is routed to the massage and dress-up dialogs.
 */
package com.velvatec.princess.amazing.massage;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.velvatec.princess.amazing.massage.manager.ResourcesManager;
import com.velvatec.princess.amazing.massage.manager.SceneManager;
import com.velvatec.princess.amazing.massage.scene.DressupScene;
import com.velvatec.princess.amazing.massage.scene.MasajScene;
import com.velvatec.princess.amazing.massage.scene.MenuScene;
import com.velvatec.princess.amazing.massage.scene.PrincesSelectionScene;
import com.velvatec.princess.amazing.massage.spritetouch.GameAnimatedSprite;

import java.io.IOException;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.andengine.entity.particle.initializer.ScaleParticleInitializer;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.UncoloredSprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * The launcher activity: a portrait camera in which the scenes give sizes and places as percents.
 * It loads the shared resources and every scene's, then shows the menu.
 */
public class Game extends SimpleBaseGameActivity {

	/**
	 * All percent sizes are fractions of these two values, so getSize("w", 50) is 240 and
	 * getSize("h", 50) is 400.
	 */
	private static final float CAMERA_WIDTH = 480, CAMERA_HEIGHT = 800;
	// Google's sample interstitial unit.
	private static final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

	/**
	 * Stays null until onCreateEngineOptions runs; anything that calls getGameInstance earlier
	 * gets null.
	 */
	private static Game instance;

	/**
	 * Set on the camera, so its children draw above whichever scene is shown; the dress-up test
	 * expects it to be empty again after returning to the menu.
	 */
	private HUD hud;
	private TiledTextureRegion transparentRegion, dialogRegion, particleRegion;
	/**
	 * One element: index 0 is the click that the scenes play at volume 0.3 unless the "soundInfo"
	 * preference is 1.
	 */
	private Sound[] sound;
	/**
	 * Holds only the emitter of the most recent particleSystem call, which is the one
	 * setParticlePos moves.
	 */
	private PointParticleEmitter particleEmitter;
	/**
	 * Loading is started by admobInterstial, and the listener shows the ad once a load completes.
	 */
	private InterstitialAd interstitialAd;

	private MenuScene menuScene;
	private MasajScene masajScene;
	private DressupScene dressupScene;

	public static Game getGameInstance() {
		return instance;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// This must come before onCreateResources, because ResourcesManager reads the activity
		// through getGameInstance.
		instance = this;
		Camera camera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		hud = new HUD();
		camera.setHUD(hud);
		// The ratio policy keeps the 480:800 aspect on any screen, so percent layouts keep their
		// proportions.
		EngineOptions options = new EngineOptions(true, ScreenOrientation.PORTRAIT_FIXED,
				new RatioResolutionPolicy(CAMERA_WIDTH, CAMERA_HEIGHT), camera);
		// Without this the engine's sound manager is not enabled and SoundFactory below cannot
		// create the click.
		options.getAudioOptions().setNeedsSound(true);
		return options;
	}

	/**
	 * The selection and massage scenes load before the dress-up scene, which reads from both.
	 */
	@Override
	protected void onCreateResources() throws IOException {
		ResourcesManager resources = ResourcesManager.getInstance();
		// A 16 by 16 image kept as a single tile.
		transparentRegion = resources.getTiledRegion(16, 16, "gfx/dialog/transparent.png", 1, 1);
		dialogRegion = resources.getAnimatedRegion("gfx/dialog/", "dialog.xml", new int[1], 4);
		particleRegion = resources.getTiledRegion(16, 16, "gfx/particle/particle.png", 1, 1);
		// Loaded once here and shared by every scene through getSound.
		sound = new Sound[] { SoundFactory.createSoundFromAsset(getSoundManager(), this, "mfx/click.ogg") };

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(AD_UNIT_ID);
		// Each finished load shows the ad at once, so every admobInterstial call leads to one
		// display when the load succeeds.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				interstitialAd.show();
			}
		});

		// The selection scene is not kept here: its createResource stores it as the static
		// instance behind getPrincesSelectionScene.
		menuScene = new MenuScene();
		menuScene.createResource();
		new PrincesSelectionScene().createResource();
		masajScene = new MasajScene();
		masajScene.createResource();
		dressupScene = new DressupScene();
		dressupScene.createResource();
	}

	@Override
	protected Scene onCreateScene() {
		// The menu is built here rather than in onCreateResources, and the engine shows the scene
		// this method returns first.
		menuScene.createScene();
		return menuScene;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the massage and dress-up scenes consume back by opening their dialog; in any other
		// scene the key goes to the default activity handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Scene scene = SceneManager.getInstance().getCurrentScene();
			if (scene == masajScene) {
				masajScene.appearDialog();
				return true;
			} else if (scene == dressupScene) {
				dressupScene.appearDialog();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * percent of the camera's width ("w") or height (anything else).
	 */
	public float getSize(String side, float percent) {
		// Any side other than exactly "w" scales by the height, so getSize("h", 12) gives 96.
		return (side.equals("w") ? CAMERA_WIDTH : CAMERA_HEIGHT) * percent / 100f;
	}

	/**
	 * Place and size are percents of the camera.
	 */
	public GameAnimatedSprite getAnimatedSprite(float x, float y, float width, float height, TiledTextureRegion region) {
		// For example (30, 60, 40, 12) gives a sprite at x 144, y 480, sized 192 by 96 pixels,
		// which is the menu's Play button.
		return new GameAnimatedSprite(getSize("w", x), getSize("h", y), getSize("w", width), getSize("h", height),
				region, getVertexBufferObjectManager());
	}

	public TiledTextureRegion getTransparentResource() {
		return transparentRegion;
	}

	/**
	 * Frames: 0 No, 1 dress-up dialog, 2 massage dialog, 3 Yes.
	 */
	public TiledTextureRegion getDialogResource() {
		return dialogRegion;
	}

	public ITextureRegion getParticleRegion() {
		return particleRegion;
	}

	/**
	 * A spray from one point at (x, y), which setParticlePos moves.
	 */
	public BatchedSpriteParticleSystem particleSystem(float rateMinimum, float rateMaximum, int particlesMaximum,
			float particleScaleFrom, float particleScaleTo, ITextureRegion region, float x, float y) {
		// Each call replaces the stored emitter, so an earlier system can no longer be moved.
		particleEmitter = new PointParticleEmitter(x, y);
		BatchedSpriteParticleSystem particleSystem = new BatchedSpriteParticleSystem(particleEmitter, rateMinimum,
				rateMaximum, particlesMaximum, region, getVertexBufferObjectManager());
		// Each particle is given a scale between particleScaleFrom and particleScaleTo when it is
		// born.
		particleSystem.addParticleInitializer(new ScaleParticleInitializer<UncoloredSprite>(particleScaleFrom,
				particleScaleTo));
		return particleSystem;
	}

	/**
	 * particleSystem must have run first, since it creates the emitter this moves.
	 */
	public void setParticlePos(float x, float y) {
		particleEmitter.setCenter(x, y);
	}

	public SharedPreferences getSharedPreferences() {
		// getPreferences returns the activity's own private preference file, which the scenes read
		// for "soundInfo".
		return getPreferences(MODE_PRIVATE);
	}

	public Sound[] getSound() {
		return sound;
	}

	public HUD getHud() {
		return hud;
	}

	public MenuScene getMenuScene() {
		return menuScene;
	}

	public DressupScene getDressupScene() {
		return dressupScene;
	}

	public void admobInterstial() {
		// The ad library needs the UI thread, while scene touch code runs on the engine's update
		// thread, so the load is posted there.
		runOnUiThread(new Runnable() {
			public void run() {
				interstitialAd.loadAd(new AdRequest.Builder().build());
			}
		});
	}
}
