/*
 * Runs a massage mini-game scene: createResource loads the texture regions, createScene builds the
 * background, bed, princess, tool bar, tools and hidden effect sprites, and the drag callbacks
 * then lead the player through soap, shower, towel, cream, needle, wax and towel again. The body
 * effects (soap blobs, water drops, dirt, hair, pimples, wound, wax) are children of the princess
 * sprite. They appear or vanish through alpha or scale changes when a dragged tool, or its small
 * probe child, collides with them. moveParticularSprite acts on each move event by the sprite's
 * object name, stopDesireFunction puts the tools back in place, and ten message sprites slide in
 * and out as steps finish until an arrow appears whose tap replaces this scene with the dressup
 * scene. createResource must run before createScene, which reads the activity, selection scene and
 * regions it stores.
 */
package com.velvatec.princess.amazing.massage.scene;

import com.velvatec.princess.amazing.massage.Game;
import com.velvatec.princess.amazing.massage.interfaces.SpriteClickHandler;
import com.velvatec.princess.amazing.massage.manager.ResourcesManager;
import com.velvatec.princess.amazing.massage.manager.SceneManager;
import com.velvatec.princess.amazing.massage.spritetouch.GameAnimatedSprite;
import com.velvatec.princess.amazing.massage.spritetouch.GameSprite;

import java.util.Random;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.particle.BatchedSpriteParticleSystem;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.ease.EaseBounceOut;
import org.andengine.util.modifier.ease.EaseElasticIn;

/**
 * Massage mini-game built as a chain of steps. Each finished step moves the next message in and
 * registers the next tool as a touch area, so only one tool at a time becomes draggable after the
 * soap. The stepDone flags make each step's hand-over run only once, even though the drag
 * handler keeps firing.
 */
public class MasajScene extends Scene implements SpriteClickHandler {

	/**
	 * Static handle to the last object on which createResource ran; getMasajSceneInstance returns
	 * it, and it stays null before any such call.
	 */
	private static MasajScene instance;
	private Game activity;

	// arrays
	private GameAnimatedSprite[] waterDrop, soapMixture, pimple, msg;

	// sprites
	private GameAnimatedSprite towel, princess, soap, shower, wound,
			hairOne, hairTwo, waxMixture, noButton, yesButton,
			dirt, dialog, bg, transImgnew, tubeMixture, creamTube,
			woodNeedle, creamTubeOnBody, waxMixturePart, waxBox,
			waxInBox,rightArrow;

	// int
	private int pimpleVanishCounter, princesId, soapMixtureCounter,
			soapMixtureVanishCounter;
	
	// boolean 
	private boolean [] stepDone;

	// regions
	private TiledTextureRegion masajScreenRegion, bgRegion, msgRegion,
			transImgRegion, transImgRegionnew, dialogRegion;

	/**
	 * Created anew by initilazeVariable on each createScene; waterDrop and soapMixture draw their
	 * random offsets and sizes from it, so the layout differs each time the scene is built.
	 */
	private Random random;

	// particle
	private BatchedSpriteParticleSystem particleSystem;

	// object
	private PrincesSelectionScene princesSlcInstance;

	/**
	 * Small probe children of the shower and the needle; the collision tests in
	 * moveParticularSprite use these probes rather than the tools themselves, so only that small
	 * patch of the tool washes soap or pops pimples.
	 */
	private GameAnimatedSprite transImg, transImgForNeedle;

	public static MasajScene getMasajSceneInstance() {
		return instance;
	}

	/**
	 * msg() shows tiles 0 to 9 of msgRegion, one per message sprite.
	 */
	public void createResource() {
		instance = this;
		activity = Game.getGameInstance();
		transImgRegionnew = activity.getTransparentResource();
		dialogRegion = activity.getDialogResource();
		princesSlcInstance = PrincesSelectionScene.getPrincesSelectionScene();
		transImgRegion = getResourceManager().getTiledRegion(32, 28,
				"gfx/splash_screen/trans_img.png", 1, 1);
		bgRegion = getResourceManager().getAnimatedRegion(
				"gfx/masaj_screen/", "bg.xml", new int[1], 1);
		masajScreenRegion = getResourceManager().getAnimatedRegion(
				"gfx/masaj_screen/", "masaj_screen.xml", new int[1], 36);
		msgRegion = getResourceManager().getAnimatedRegion("gfx/msg/",
				"msg.xml", new int[1], 10);
	}

	private ResourcesManager getResourceManager() {
		return ResourcesManager.getInstance();
	}

	public TiledTextureRegion getBgResource() {
		return bgRegion;
	}

	public TiledTextureRegion getMasajResource() {
		return masajScreenRegion;
	}

	/**
	 * Order matters. initilazeVariable must run first because waterDrop and soapMixture use random
	 * and princess() reads princesId. princess() must precede everything attached to it. item()
	 * creates shower and woodNeedle before transImg() attaches probes to them. dialog() runs last
	 * so its overlay is attached above every other sprite.
	 */
	public void createScene() {
		initilazeVariable();
		actionsOnScene();
		bg();
		bed();
		princess();
		bar();
		item();
		itemOnBody();
		waterDrop();
		soapMixture();
		transImg();
		particlesSystem(0.6f, 5, 50, 0.3f, 1.5f);
		creamTubeAndMixture();
		msg();
		arrow();
		activity.admobInterstial();
		dialog();
	}

	public void appearDialog() {
		// Restores the overlay, which dialog() and the no button leave at scale 0, then spins the
		// dialog in: scale 0 to 1 and two full turns (720 degrees) together over 0.4 s. Clearing
		// first drops a spin still in progress.
		transImgnew.setScale(1.0f);
		dialog.clearEntityModifiers();
		dialog.registerEntityModifier(new ParallelEntityModifier(
				new ScaleModifier(0.4f, 0.0f, 1.0f), new RotationModifier(0.4f,
						0, 720)));
	}

	private void dialog() {
		// The full-screen overlay is a touch area whose branch in identifyClickButton does
		// nothing; it starts at scale 0, so it stays hidden until appearDialog.
		transImgnew = activity.getAnimatedSprite(0.0f, 0.0f, 100f,
				100f, transImgRegionnew);
		performActionsOnSprite(transImgnew, "transImgnew");
		registerTouchArea(transImgnew);
		transImgnew.animate(new long[] { 1 }, new int[] { 0 });
		transImgnew.setScale(0);

		dialog = activity.getAnimatedSprite(0.0f, 25f, 100f, 50f,
				dialogRegion);
		// The dialog and both buttons hang under the overlay, so scaling the overlay and dialog
		// shows or hides them all at once.
		transImgnew.attachChild(dialog);
		dialog.animate(new long[] { 1 }, new int[] { 2 });
		dialog.setScale(0);

		yesButton = activity.getAnimatedSprite(10.0f, 25f, 35f, 11f,
				dialogRegion);
		dialog.attachChild(yesButton);
		// performActionsOnSprite finds the button already parented to dialog, so it only sets the
		// name and handler and does not attach it to the scene.
		performActionsOnSprite(yesButton, "yesButton");
		registerTouchArea(yesButton);
		yesButton.animate(new long[] { 1 }, new int[] { 3 });

		noButton = activity.getAnimatedSprite(50.0f, 25f, 35f, 11f,
				dialogRegion);
		dialog.attachChild(noButton);
		performActionsOnSprite(noButton, "noButton");
		registerTouchArea(noButton);
		noButton.animate(new long[] { 1 }, new int[] { 0 });
	}

	private void arrow() {
		// Built hidden and not a touch area; visibleRightArrow registers it only after the towel
		// has wiped the wax away in the last step.
		rightArrow = activity.getAnimatedSprite(65f, 78f, 23f, 10f,
				 masajScreenRegion);		
		performActionsOnSprite(rightArrow, "rightArrow");		
		rightArrow.animate(new long[] { 1 }, new int[] { 30 });
		rightArrow.setVisible(false);
	}

	private void visibleRightArrow() {
		rightArrow.setVisible(true);
		registerTouchArea(rightArrow);
		animateRightArrow(rightArrow);		
	}

	private void animateRightArrow(GameAnimatedSprite sprite)	
		{
			// Loops forever: a 1 s bounce right by getSize("w", 6f) and a 1 s linear return. Both
			// ends come from getX() at registration time, so the motion is anchored where the
			// arrow stood when shown; the arrow guard in moveParticularSprite keeps a touch from
			// clearing this loop.
			sprite.registerEntityModifier(new LoopEntityModifier(
					new SequenceEntityModifier(
							new MoveXModifier(1.0f,sprite.getX(), sprite.getX()+activity.getSize("w", 6f),
									EaseBounceOut.getInstance()), 
									new MoveXModifier(1.0f, sprite.getX()+activity.getSize("w", 6f), sprite.getX()))));
		}


	private void msg() {
		// Ten messages share one start spot at y -118, each showing its own tile i; only msg[0] is
		// moved in at build time, the rest wait for their step to finish.
		msg = new GameAnimatedSprite[10];
		for (int i = 0; i < msg.length; i++) {
			msg[i] = activity.getAnimatedSprite(15f, -118f,
					70f, 12f, msgRegion);
			attachChild(msg[i]);
			msg[i].animate(new long[] { 1 }, new int[] { i });
		}
		moveMsg(msg[0], "in");
	}

	// "in" drops the message down into view, anything else slides it out to the left
	private void moveMsg(GameAnimatedSprite sprite, String value) {
		// An incoming message waits 0.7 s before dropping, longer than the 0.5 s exit of an
		// outgoing one, so when a step calls out then in, the old message has finished leaving
		// before the new one falls.
		if (value.equals("in")) {
			sprite.registerEntityModifier(new SequenceEntityModifier(
					new DelayModifier(0.7f), new MoveYModifier(0.8f,
							sprite.getY(), activity.getSize("h", 8f),
							EaseBounceOut.getInstance())));
		} else {
			sprite.registerEntityModifier(new MoveXModifier(0.5f, sprite
					.getX(), activity.getSize("w", -100f),
					EaseElasticIn.getInstance()));
		}
	}

	private void creamTubeAndMixture() {
		// Invisible (alpha 0) and not yet a touch area; moveTube fades it in and registers it.
		// performActionsOnSprite leaves it under princess because it already has a parent.
		tubeMixture = activity.getAnimatedSprite(31f, 33f, 13f, 8f,
				masajScreenRegion);
		princess.attachChild(tubeMixture);
		performActionsOnSprite(tubeMixture, "tubeMixture");
		tubeMixture.animate(new long[] { 1 }, new int[] { 18 });
		tubeMixture.setAlpha(0);

		// Vertically flipped copy (scaleY -1) of the cream tube, shown on the body while moveTube
		// plays; it starts hidden.
		creamTubeOnBody = activity.getAnimatedSprite(27f, 22f,
				8f, 14f, masajScreenRegion);
		princess.attachChild(creamTubeOnBody);
		creamTubeOnBody.animate(new long[] { 1 }, new int[] { 17 });
		creamTubeOnBody.setScaleY(-1);
		creamTubeOnBody.setVisible(false);
	}
	
	private void moveTube()
	{		
		// The cream on the body fades in over 4 s and becomes draggable only when that fade ends,
		// so it cannot be rubbed before it is fully shown.
		tubeMixture.registerEntityModifier(new AlphaModifier(4.0f, 0, 1, new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				registerTouchArea(tubeMixture);
			}
		}));
				
		// Three back-and-forth passes of 0.7 s each way take 3 × 1.4 = 4.2 s, slightly longer than
		// the 4 s fade above. At the end the original tube is shown again at scale 1 with its
		// pulse cleared, the body copy is hidden and the prompt moves from msg[3] to msg[4]; the
		// original tube stays unregistered, so it cannot be dragged again.
		creamTubeOnBody.registerEntityModifier(new LoopEntityModifier(
				new SequenceEntityModifier(
						new MoveXModifier(0.7f, creamTubeOnBody.getX(), creamTubeOnBody.getX()+activity.getSize("w", 12f)), 
						new MoveXModifier(0.7f, creamTubeOnBody.getX()+activity.getSize("w", 12f), creamTubeOnBody.getX())), 3, 
						new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
				
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				creamTube.setVisible(true);
				creamTube.clearEntityModifiers();
				creamTube.setScale(1f);
				creamTubeOnBody.setVisible(false);		
				
				moveMsg(msg[3], "out");
				moveMsg(msg[4], "in");
			}		
		}));
	}

	private void waterDrop() {
		// 40 drops in 4 columns (i % 4) by 10 rows (i / 4) with random jitter; i = 5 is column 1,
		// row 1, so x = 7 + 25 + 0..19 = 32..51 and y = 6 + 12 + 0..9 = 18..27. Width and height
		// are each 1 or 2, and all stay at alpha 0 until the shower reveals them.
		waterDrop = new GameAnimatedSprite[40];
		for (int i = 0; i < waterDrop.length; i++) {
			waterDrop[i] = activity
					.getAnimatedSprite(i % 4 * 7 + random.nextInt(20) + 25f, i
							/ 4 * 6 + random.nextInt(10) + 12f,
							random.nextInt(2) + 1.0f, random.nextInt(2) + 1.0f,
							masajScreenRegion);

			princess.attachChild(waterDrop[i]);
			waterDrop[i].animate(new long[] { 1 }, new int[] { 25 });
			waterDrop[i].setAlpha(0.0f);
		}
	}

	private void transImg() {
		// The shower's probe is 10 by 6 inside a 110-by-50 sprite; the needle's is 3 by 2 at y 23
		// within the needle, which is stretched to height 25 while dragged.
		transImg = activity.getAnimatedSprite(4f, 5f, 10.0f,
				6.0f, transImgRegion);
		shower.attachChild(transImg);
		transImg.animate(new long[] { 1 }, new int[] { 0 });

		transImgForNeedle = activity.getAnimatedSprite(
				0.0f, 23f, 3.0f, 2.0f, transImgRegion);
		woodNeedle.attachChild(transImgForNeedle);
		transImgForNeedle.animate(new long[] { 1 }, new int[] { 0 });
	}

	private void particlesSystem(float rateMinimum, float rateMaximum,
			int particlesMaximum, float particleScaleFrom, float particleScaleTo) {
		// Built once and kept hidden; the shower branch of moveParticularSprite shows it and moves
		// it with setParticlePos, and stopDesireFunction hides it again.
		particleSystem = activity.particleSystem(rateMinimum,
				rateMaximum, particlesMaximum, particleScaleFrom,
				particleScaleTo, activity.getParticleRegion(), activity.getSize("w", -70f),
				activity.getSize("h", -10f));
		attachChild(particleSystem);
		particleSystem.setVisible(false);
	}

	private void soapMixture() {
		// 40 blobs in 7 columns (i % 7) by 6 rows (i / 7, the last row holding indices 35 to 39);
		// i = 9 sits at column 2, row 1, giving x = 2*5 + 24 = 34 and y = 1*6 + 23 = 29, with
		// width 10..17 and height 7..9. All start at alpha 0, which the soap branch tests exactly
		// to find uncovered blobs.
		soapMixture = new GameAnimatedSprite[40];
		for (int i = 0; i < soapMixture.length; i++) {
			soapMixture[i] = activity.getAnimatedSprite(i % 7 * 5
					+ 24f, i / 7 * 6 + 23f, random.nextInt(8) + 10f,
					random.nextInt(3) + 7f, masajScreenRegion);
		}
		for (int i = 0; i < soapMixture.length; i++) {
			princess.attachChild(soapMixture[i]);
			soapMixture[i].animate(new long[] { 1 }, new int[] { 4 });
			soapMixture[i].setAlpha(0.0f);
		}
	}

	/**
	 * Sets the name that identifyClickButton, moveParticularSprite and stopDesireFunction switch
	 * on and makes this scene the handler. Only sprites without a parent are attached to the
	 * scene, so children of princess or dialog keep their place; touch areas are registered
	 * separately by each step.
	 */
	private void performActionsOnSprite(GameAnimatedSprite sprite,
			String object) {
		sprite.updateCurrentObject(object);
		sprite.setClickHandler(this);
		if (!sprite.hasParent()) {
			attachChild(sprite);
		}
	}

	private void itemOnBody() {		
		dirt = activity.getAnimatedSprite(15f, 20f, 60.0f, 34.0f,
				masajScreenRegion);
		princess.attachChild(dirt);
		dirt.animate(new long[] { 1 }, new int[] { 12 });
		
		hairOne = activity.getAnimatedSprite(28f, 27f, 16.0f, 5.0f,
				masajScreenRegion);
		princess.attachChild(hairOne);
		hairOne.animate(new long[] { 1 }, new int[] { 15 });
		
		hairTwo = activity.getAnimatedSprite(39f, 24f, 16.0f, 5.0f,
				masajScreenRegion);
		princess.attachChild(hairTwo);
		hairTwo.animate(new long[] { 1 }, new int[] { 15 });

		// Seven pimples at fixed spots; the needle branch tests getScaleX() == 1.0 to tell whole
		// pimples from ones already shrinking.
		pimple = new GameAnimatedSprite[7];
		pimple[0] = activity.getAnimatedSprite(39f, 24f, 2.0f, 1.0f,
				masajScreenRegion);
		pimple[1] = activity.getAnimatedSprite(45f, 30f, 2.0f, 1.0f,
				masajScreenRegion);
		pimple[2] = activity.getAnimatedSprite(39f, 30f, 2.0f, 1.0f,
				masajScreenRegion);
		pimple[3] = activity.getAnimatedSprite(44f, 47f, 2.0f, 1.0f,
				masajScreenRegion);
		pimple[4] = activity.getAnimatedSprite(41f, 44f, 2.0f, 1.0f,
				masajScreenRegion);
		pimple[5] = activity.getAnimatedSprite(39f, 50f, 2.0f, 1.0f,
				masajScreenRegion);
		pimple[6] = activity.getAnimatedSprite(45f, 51f, 2.0f, 1.0f,
				masajScreenRegion);

		for (int i = 0; i < pimple.length; i++) {
			princess.attachChild(pimple[i]);
			pimple[i].animate(new long[] { 1 }, new int[] { 20 });
		}

		wound = activity.getAnimatedSprite(30f, 32f, 15.0f, 10.0f,
				masajScreenRegion);
		princess.attachChild(wound);
		wound.animate(new long[] { 1 }, new int[] { 29 });	
		
		waxMixture = activity.getAnimatedSprite(22f, 20f, 50.0f, 34.0f,
				masajScreenRegion);
		princess.attachChild(waxMixture);
		waxMixture.animate(new long[] { 1 }, new int[] { 27 });
		waxMixture.setAlpha(0);	
		
		// Hidden and not a touch area until the wax from the box touches it;
		// performActionsOnSprite keeps it under princess.
		waxMixturePart = activity.getAnimatedSprite(35f, 40f, 20.0f, 10.0f, masajScreenRegion);
		princess.attachChild(waxMixturePart);
		performActionsOnSprite(waxMixturePart, "waxMixturePart");
		waxMixturePart.animate(new long[] { 1 }, new int[] { 26 });
		waxMixturePart.setVisible(false);
	}
	
	private void scaleSprite(GameAnimatedSprite sprite)
	{
		// Pulses 1.0 to 1.3 and back every second, without end, to mark the next tool;
		// moveParticularSprite clears it and restores scale 1 when that tool is dragged.
		sprite.registerEntityModifier(new LoopEntityModifier(
						new SequenceEntityModifier(
								new ScaleModifier(0.5f, 1.0f, 1.3f),
								new ScaleModifier(0.5f, 1.3f, 1.0f))));
	}

	private void item() {

		// Only the soap is a touch area at first; each later tool is registered when the step
		// before it finishes. The positions in this method are repeated in stopDesireFunction as
		// the resting spots.
		soap = activity
				.getAnimatedSprite(4f, 91f, 12.0f, 8.0f, masajScreenRegion);
		performActionsOnSprite(soap, "soap");
		registerTouchArea(soap);
		soap.animate(new long[] { 1 }, new int[] { 23 });
		scaleSprite(soap);
		
		towel = activity.getAnimatedSprite(17.0f, 89f, 20.0f, 13.0f, masajScreenRegion);
		performActionsOnSprite(towel, "towel");		
		towel.animate(new long[] { 1 }, new int[] { 24 });
		
		creamTube = activity.getAnimatedSprite(38f, 87f, 8f, 14f, masajScreenRegion);
		performActionsOnSprite(creamTube, "creamTube");
		creamTube.animate(new long[] { 1 }, new int[] { 17 });
		
		woodNeedle = activity.getAnimatedSprite(52f, 90f, 3.0f, 10.0f, masajScreenRegion);
		performActionsOnSprite(woodNeedle, "woodNeedle");
		woodNeedle.animate(new long[] { 1 }, new int[] { 28 });			
		
		waxBox = activity.getAnimatedSprite(60f, 88f, 15f, 13f, masajScreenRegion);
		// waxBox is only a picture and pulses as a hint; the draggable piece is waxInBox, hidden
		// over it until dragged.
		attachChild(waxBox);
		waxBox.animate(new long[] { 1 }, new int[] { 5 });	
		
		waxInBox = activity.getAnimatedSprite(62f, 90f, 13f, 10f, masajScreenRegion);
		performActionsOnSprite(waxInBox, "waxInBox");
		waxInBox.animate(new long[] { 1 }, new int[] { 26 });		
		waxInBox.setVisible(false);

		shower = activity
				.getAnimatedSprite(77f, 88f, 110.0f, 50.0f, masajScreenRegion);
		performActionsOnSprite(shower, "shower");
		shower.animate(new long[] { 1 }, new int[] { 22 });
	}

	private void bar() {
		GameAnimatedSprite bar = activity.getAnimatedSprite(0f, 88f, 100.0f, 13.0f, masajScreenRegion);
		attachChild(bar);
		bar.animate(new long[] { 1 }, new int[] { 1 });
	}

	private void princess() {
		// Parent of every body effect, so it must exist before itemOnBody, waterDrop, soapMixture
		// and creamTubeAndMixture run.
		princess = activity.getAnimatedSprite(8f, 30f, 90f, 60f, masajScreenRegion);
		attachChild(princess);

		// Selected id 0 shows tile 32, 1 shows 14, 2 shows 31; any other id leaves the sprite
		// without an animate call.
		if (princesId == 0) {
			princess.animate(new long[] { 1 }, new int[] { 32 });
		} else if (princesId == 1) {
			princess.animate(new long[] { 1 }, new int[] { 14 });
		} else if (princesId == 2) {
			princess.animate(new long[] { 1 }, new int[] { 31 });
		}
	}

	private void bed() {
		GameAnimatedSprite bed = activity.getAnimatedSprite(2f, 27f, 100.0f, 80.0f, masajScreenRegion);
		attachChild(bed);
		bed.animate(new long[] { 1 }, new int[] { 0 });
		GameAnimatedSprite pillow = activity.getAnimatedSprite(20f, 30f, 60.0f, 20.0f, masajScreenRegion);
		attachChild(pillow);
		pillow.animate(new long[] { 1 }, new int[] { 19});
	}

	private void initilazeVariable() {
		// Soap counters and step flags are reset on each build so a rebuilt scene starts again at
		// the soap step; princesId is read here, before princess() uses it.
		random = new Random();
		soapMixtureCounter = 0;
		soapMixtureVanishCounter = 0;
		princesId = princesSlcInstance.getSelectedPhotoId();		
		stepDone = new boolean[6];
		for(int i=0; i<stepDone.length; i++){
			stepDone[i] = false;
		}
	}

	private void actionsOnScene() {
		// Binding on action down and move keeps move events going to the sprite first touched,
		// which the drag code relies on when the finger outruns the sprite.
		reset();
		setCullingEnabled(true);
		setOnAreaTouchTraversalFrontToBack();
		setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionDownEnabled(true);
		setTouchAreaBindingOnActionMoveEnabled(true);
	}

	private void bg() {
		bg = activity.getAnimatedSprite(0.0f, 0.0f, 100f, 100f, bgRegion);
		attachChild(bg);
		bg.animate(new long[] { 1 }, new int[] { 0 });
	}

	private SceneManager getSceneManager() {
		return SceneManager.getInstance();
	}

	@Override
	public void identifyClickButton(final TouchEvent event,	final String buttonName) {
		
			// The click sound plays unless the stored soundInfo preference is 1.
			if (activity.getSharedPreferences().getInt("soundInfo", 0) != 1) {
				activity.getSound()[0].setVolume(0.3f);
				activity.getSound()[0].play();
			}
			if (buttonName.equals("transImgnew")) {
				
			} else if (buttonName.equals("yesButton")) {
				// The yes button ends the whole process; the no button hides the overlay and
				// dialog again by scaling both to 0.
				System.exit(0);
			} else if (buttonName.equals("noButton")) {
				transImgnew.setScale(0);
				dialog.clearEntityModifiers();
				dialog.setScale(0);
			}
			else if(buttonName.equals("rightArrow"))
			{
					// The current scene is cleared, then the dressup scene is built before
					// setScene, so it is complete when it becomes current.
					getSceneManager().clearCurrentScene(getSceneManager().getCurrentScene());
					activity.getDressupScene().createScene();
					getSceneManager().setScene(activity.getDressupScene());			
			}
	}

	@Override
	public void stopDesireFunction(String object) {
		// Arrows are not tools and are left alone. For any other object every tool goes back to
		// its spot from item(), the needle loses its drag tilt and stretch, waxInBox is hidden,
		// and running wax fades stop; for tubeMixture the cream and wound fades also stop at their
		// current alpha.
		if(object.equals("rightArrow") || object.equals("leftArrow")){
			
		}else{
			if(particleSystem != null){
				particleSystem.setVisible(false);
			}
			soap.setPosition(activity.getSize("w", 4f), activity.getSize("h", 91f));
			shower.setPosition(activity.getSize("w", 77f), activity.getSize("h", 88f));
			towel.setPosition(activity.getSize("w", 17f), activity.getSize("h", 89f));
			creamTube.setPosition(activity.getSize("w", 38f), activity.getSize("h", 87f));
			woodNeedle.setPosition(activity.getSize("w", 52f), activity.getSize("h", 90f));
			woodNeedle.setRotation(0f);
			woodNeedle.setHeight(activity.getSize("h", 10f));
			waxInBox.setVisible(false);
			waxInBox.setPosition(activity.getSize("w", 62f), activity.getSize("h", 90f));
			waxMixture.clearEntityModifiers();
			waxMixturePart.clearEntityModifiers();
			
			if(object.equals("tubeMixture")){
				tubeMixture.clearEntityModifiers();
				wound.clearEntityModifiers();
			}
		}		
	}

	@Override
	public void moveParticularSprite(TouchEvent event,
			GameSprite gameSprite, String object) {

	}

	@Override
	public void moveParticularSprite(final TouchEvent event,
			GameAnimatedSprite sprite, final String object) {
		// Arrows skip the drag code, so their looping modifier is not cleared and they are not
		// moved.
		if(object.equals("rightArrow") || object.equals("leftArrow")){
			
		}else{
			// Clears the hint pulse and sets scale 1. For tubeMixture and waxMixturePart this also
			// cancels the 0.2 s fade queued by the previous move, so each move restarts from the
			// current alpha and the total change depends on how far each fade ran.
			sprite.clearEntityModifiers();
			sprite.setScale(1f);
			if(object.equals("tubeMixture")){
				// Rubbing the cream fades it and the wound by up to 0.1 per move; when the wound
				// drops under 0.2 it is set to 0 and, only the first time, the needle becomes the
				// next tool.
				if(tubeMixture.getAlpha() >= 0.2f){
					tubeMixture.registerEntityModifier(new AlphaModifier(0.2f, 
							tubeMixture.getAlpha(), tubeMixture.getAlpha() - 0.1f));
				}else{
					tubeMixture.clearEntityModifiers();
					tubeMixture.setAlpha(0f);
				}						
				
				if(wound.getAlpha() >= 0.2f){
					wound.registerEntityModifier(new AlphaModifier(0.2f, 
							wound.getAlpha(), wound.getAlpha() - 0.1f));
				}else{
					wound.clearEntityModifiers();
					wound.setAlpha(0f);
					if(!stepDone[3]){
						stepDone[3] = true;
						moveMsg(msg[4], "out");
						moveMsg(msg[5], "in");
						registerTouchArea(woodNeedle);
						scaleSprite(woodNeedle);
					}
				}							
			}
			else{		
				if (object.equals("soap")) {
					sprite.setPosition(event.getX() - sprite.getWidth() / 2, event.getY()
							- sprite.getHeight() / 2);
					// The counter is a field reset at each blob still at alpha 0, not at the start
					// of a call, so after a pass it holds the run of covered blobs after the last
					// uncovered one plus whatever it held before. While any blob is uncovered it
					// ends a pass at 39 or less; once all 40 read non-zero it grows by 40 per move
					// and passes 42 on the first or second move.
					for (int i = 0; i < soapMixture.length; i++) {
						if (soapMixture[i].getAlpha() == 0.0f) {
							soapMixtureCounter = 0;
							if (soap.collidesWith(soapMixture[i])) {
								soapMixture[i].registerEntityModifier(new AlphaModifier(
										1.0f, 0.0f, 1.0f));
							}
						} else {
							soapMixtureCounter = soapMixtureCounter + 1;
						}
					}					
					if(soapMixtureCounter >= 42 && !stepDone[0]){
						stepDone[0] = true;
						moveMsg(msg[0], "out");
						moveMsg(msg[1], "in");
						registerTouchArea(shower);
						scaleSprite(shower);
					}
				} else if (object.equals("shower")) {
					// The shower is placed at a fixed offset from the finger, and the particles
					// are moved to follow it.
					sprite.setPosition(event.getX() - activity.getSize("w", 20f), event.getY() - activity.getSize("h", 12f));
					particleSystem.setVisible(true);
					activity.setParticlePos(shower.getX() - activity.getSize("w", 5f), shower.getY() + activity.getSize("h", 7f));									
					// Same counting as the soap, but a blob counts as washed once its alpha is
					// anything other than exactly 1.0, so blobs still fading out already count; 42
					// is reached on the first or second move after none reads 1.0.
					for (int i = 0; i < soapMixture.length; i++) {
						if (soapMixture[i].getAlpha() == 1.0f) {
							soapMixtureVanishCounter = 0;
							if (transImg.collidesWith(soapMixture[i])) {
								soapMixture[i].registerEntityModifier(new AlphaModifier(
										1.0f, 1.0f, 0.0f));
							}
						} else {
							soapMixtureVanishCounter = soapMixtureVanishCounter + 1;
						}
					}					
					if(soapMixtureVanishCounter >= 42 && !stepDone[1]){
						stepDone[1] = true;
						moveMsg(msg[1], "out");
						moveMsg(msg[2], "in");
						registerTouchArea(towel);
						scaleSprite(towel);
					}
					// Drops and blobs are paired by index: drop i appears when the shower probe
					// touches blob i; both arrays hold 40 entries, so every index is valid.
					for (int i = 0; i < waterDrop.length; i++) {						
						if (waterDrop[i].getAlpha() == 0.0f && transImg.collidesWith(soapMixture[i])) {
							waterDrop[i].registerEntityModifier(new AlphaModifier(1.0f, 0.0f, 1.0f));
						}
					}					
					// The dirt starts a single 5 s fade on a shower move; after the fade's first
					// update its alpha is below 1.0 and no further fade is queued.
					if(dirt.getAlpha() == 1.0f)
						dirt.registerEntityModifier(new AlphaModifier(5.0f, 1.0f, 0.0f));
				} 
				else if (object.equals("towel")) {
					sprite.setPosition(event.getX() - activity.getSize("w", 20f), event.getY() - activity.getSize("h", 6f));
					// The towel wipes only drops that are fully shown.
					for (int i = 0; i < waterDrop.length; i++) {						
						if (waterDrop[i].getAlpha() >= 1.0f && towel.collidesWith(waterDrop[i])) {
							waterDrop[i].registerEntityModifier(new AlphaModifier(1.0f, 1.0f, 0.0f));
						}
					}										
					// waxMixture is at alpha 0 before the wax step and above 0 after it, so the
					// same towel drag either ends the water step or later wipes the wax off.
					if(waxMixture.getAlpha() <= 0.0f){
						// Every towel move while waxMixture is clear queues another 3 s delay.
						// stepDone[2] lets only the first finished delay unlock the cream tube.
						this.registerEntityModifier(new DelayModifier(3f, new IEntityModifier.IEntityModifierListener() {						
							@Override
							public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
								
							}							
							@Override
							public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
								if(!stepDone[2]){
									stepDone[2] = true;
									moveMsg(msg[2], "out");
									moveMsg(msg[3], "in");
									registerTouchArea(creamTube);
									scaleSprite(creamTube);
								}
							}
						}));
					}else{
						// Each move with the wax on lowers both hairs and the wax by 0.1 over 0.2
						// s, and a hair under 0.2 is hidden. From 1.0 the wax needs about eight or
						// nine finished fades to drop under 0.2.
						if(hairOne.getAlpha() >= 0.2f)
							hairOne.registerEntityModifier(new AlphaModifier(0.2f, hairOne.getAlpha(), 
									hairOne.getAlpha() - 0.1f));
						else
							hairOne.setVisible(false);
						
						if(hairTwo.getAlpha() >= 0.2f)
							hairTwo.registerEntityModifier(new AlphaModifier(0.2f, hairTwo.getAlpha(), 
									hairTwo.getAlpha() - 0.1f));
						else
							hairTwo.setVisible(false);
						
						if(waxMixture.getAlpha() >= 0.2f)
							waxMixture.registerEntityModifier(new AlphaModifier(0.2f, waxMixture.getAlpha(), 
									waxMixture.getAlpha() - 0.1f));
						else{
							// Zeroing the wax sends later towel moves to the first branch while it
							// stays at 0. This branch shows the last message, has it leave after 8
							// s, pulses the shower and shows the arrow to the next scene.
							hairOne.setAlpha(0.0f);
							hairTwo.setAlpha(0.0f);
							waxMixture.setAlpha(0.0f);
							
							moveMsg(msg[8], "out");
							moveMsg(msg[9], "in");
							moveOutMsg(msg[9]);
							scaleSprite(shower);
							visibleRightArrow();
						}						
					}
				}
				else if(object.equals("creamTube")){
					sprite.setPosition(event.getX() - sprite.getWidth() / 2, event.getY()
							- sprite.getHeight() / 2);
					// Dropping the tube on the wound swaps it for the body copy and starts
					// moveTube; the tube is unregistered so it cannot be dragged during or after
					// that animation.
					if(creamTube.collidesWith(wound)){
						unregisterTouchArea(creamTube);
						creamTube.setVisible(false);
						creamTubeOnBody.setVisible(true);
						moveTube();
					}
				}
				else if(object.equals("woodNeedle")){
					// The needle is tilted 30 degrees and stretched to height 25 while dragged;
					// stopDesireFunction undoes both.
					sprite.setRotation(30f);
					sprite.setHeight(activity.getSize("h", 25f));
					sprite.setPosition(event.getX() - sprite.getWidth() / 2, event.getY()
							- sprite.getHeight() / 2);
					// Same counting as the soap with a threshold of 7: while any pimple still has
					// scale 1 the counter ends a pass at 6 or less, and once all are shrinking it
					// grows by 7 per move, reaching 7 on the first such move.
					for(int i=0; i<pimple.length; i++){
						if(pimple[i].getScaleX() == 1.0f){
							pimpleVanishCounter = 0;
							if(transImgForNeedle.collidesWith(pimple[i])){
								pimple[i].registerEntityModifier(new ScaleModifier(1.0f, 1.0f, 0.0f));
							}
						}else{
							pimpleVanishCounter++;
						}
					}
					if(pimpleVanishCounter >= pimple.length && !stepDone[4]){
						stepDone[4] = true;
						moveMsg(msg[5], "out");
						moveMsg(msg[6], "in");
						registerTouchArea(waxInBox);
						scaleSprite(waxBox);
					}					
				}
				else if(object.equals("waxInBox")){
					// Touching the box stops its pulse and shows the wax piece, which then follows
					// the finger.
					waxBox.clearEntityModifiers();
					waxBox.setScale(1f);
					waxInBox.setVisible(true);
					sprite.setPosition(event.getX() - sprite.getWidth() / 2, event.getY()
							- sprite.getHeight() / 2);
					// When the wax reaches the body spot, the spot becomes the next touch area,
					// and the box piece is unregistered and sent to x getSize("w", -50f);
					// stopDesireFunction later hides it and returns it to 62, 90.
					if(waxInBox.collidesWith(waxMixturePart)){
						moveMsg(msg[6], "out");
						moveMsg(msg[7], "in");
						waxMixturePart.setVisible(true);
						registerTouchArea(waxMixturePart);
						unregisterTouchArea(waxInBox);
						waxInBox.setX(activity.getSize("w", -50f));
					}
				}
				else if(object.equals("waxMixturePart")){
					// Rubbing the spot shifts alpha from it to the wax layer, 0.1 per move each.
					// When the wax reaches 1.0 it is clamped there, the step flag lets the
					// messages move only once, and the towel, a touch area since the shower step,
					// is pulsed as the next tool.
					if(waxMixturePart.getAlpha() > 0.0f){
						waxMixturePart.registerEntityModifier(new AlphaModifier(0.2f, 
								waxMixturePart.getAlpha(), waxMixturePart.getAlpha() - 0.1f));
					}else{
						waxMixturePart.clearEntityModifiers();
						waxMixturePart.setAlpha(0.0f);
					}
					
					if(waxMixture.getAlpha() < 1.0f){
						waxMixture.registerEntityModifier(new AlphaModifier(0.2f, 
								waxMixture.getAlpha(), waxMixture.getAlpha() + 0.1f));
					}else{
						if(!stepDone[5]){
							stepDone[5] = true;
							moveMsg(msg[7], "out");
							moveMsg(msg[8], "in");
						}
						scaleSprite(towel);
						waxMixture.clearEntityModifiers();
						waxMixture.setAlpha(1.0f);
					}
				}
			}
		}		
	}

	/**
	 * Keeps the final message up for 8 s, then slides it out, using a delay modifier on the scene
	 * itself.
	 */
	private void moveOutMsg(final GameAnimatedSprite sprite) {
		this.registerEntityModifier(new DelayModifier(8.0f, new IEntityModifier.IEntityModifierListener() {						
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {				
			}							
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {			
				moveMsg(sprite, "out");
			}
		}));
	}		
}
