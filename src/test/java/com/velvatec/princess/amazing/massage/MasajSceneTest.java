package com.velvatec.princess.amazing.massage;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.velvatec.princess.amazing.massage.manager.SceneManager;
import com.velvatec.princess.amazing.massage.scene.MasajScene;
import com.velvatec.princess.amazing.massage.spritetouch.GameAnimatedSprite;

import org.andengine.entity.Entity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MasajSceneTest {

	private final Player player = new Player();
	private MasajScene masaj;

	/** Picks princess 1 and plays the first steps of the massage by touch, as a player does. */
	private void play(int steps) {
		player.tap(50, 66);
		player.tap(50, 53);
		masaj = MasajScene.getMasajSceneInstance();
		for (int step = 1; step <= steps; step++) {
			player.idle(1.6);
			switch (step) {
			case 1: // soap over the patches
				rub(10, 95, 30, 80, 52, 92, 3);
				break;
			case 2: // shower
				rub(90, 95, 36, 96, 54, 99, 3);
				break;
			case 3: // towel
				rub(27, 95, 33, 97, 36, 100, 4);
				player.idle(3);
				break;
			case 4: // cream tube onto the wound
				drag(42, 94, 45, 67);
				player.idle(4.3);
				break;
			case 5: // rub the mixture
				strokes(45, 67, 14);
				break;
			case 6: // needle over the pimples
				rub(53.5f, 95, 54, 66, 42, 74, 1);
				break;
			case 7: // wax from the box onto its spot
				drag(68.5f, 95, 53, 75);
				break;
			case 8: // spread the wax
				strokes(55, 76, 14);
				break;
			case 9: // the towel peels wax and hair
				player.touch(ACTION_DOWN, 27, 95);
				strokes(50, 60, 12);
				break;
			}
		}
		player.idle(1.6);
	}

	private void rub(float fromX, float fromY, float x0, float x1, float y0, float y1, float step) {
		player.touch(ACTION_DOWN, fromX, fromY);
		player.sweep(x0, x1, y0, y1, step);
		player.idle(0.1);
		player.touch(ACTION_MOVE, x1, y1);
		player.touch(ACTION_MOVE, x1, y1);
		player.touch(ACTION_UP, x1, y1);
	}

	private void drag(float fromX, float fromY, float toX, float toY) {
		player.touch(ACTION_DOWN, fromX, fromY);
		player.touch(ACTION_MOVE, toX, toY);
		player.touch(ACTION_UP, toX, toY);
	}

	/** Short strokes on one spot, each left to finish, the way a finger rubs. */
	private void strokes(float x, float y, int count) {
		player.touch(ACTION_DOWN, x, y);
		for (int i = 0; i < count; i++) {
			player.touch(ACTION_MOVE, x, y);
			player.idle(0.25);
		}
		player.touch(ACTION_UP, x, y);
	}

	private <T> T get(String name) {
		return Player.field(masaj, name);
	}

	private GameAnimatedSprite[] sprites(String name) {
		return Player.field(masaj, name);
	}

	/** Message k is in view and the one before it has left. */
	private void assertMessage(int k) {
		GameAnimatedSprite[] msg = sprites("msg");
		assertEquals(player.game.getSize("h", 8), msg[k].getY(), 0);
		assertEquals(player.game.getSize("w", -100), msg[k - 1].getX(), 0);
	}

	private void assertTakesTouches(String tool) {
		assertTrue(tool, masaj.getTouchAreas().contains(get(tool)));
	}

	@Test
	public void soapOverEveryPatchLathersAndUnlocksTheShower() {
		play(0);
		// the soap, then the hidden dialog's overlay, Yes and No
		assertEquals(4, masaj.getTouchAreas().size());
		assertEquals(0, masaj.getTouchAreas().indexOf(get("soap")));
		play(1);
		for (GameAnimatedSprite patch : sprites("soapMixture")) {
			assertEquals(1, patch.getAlpha(), 0);
		}
		assertMessage(1);
		assertTakesTouches("shower");
	}

	@Test
	public void showerSpraysRinsesAndUnlocksTheTowel() {
		play(1);
		player.touch(ACTION_DOWN, 90, 95);
		player.touch(ACTION_MOVE, 60, 70);
		GameAnimatedSprite shower = get("shower");
		assertTrue(Player.<Entity>field(masaj, "particleSystem").isVisible());
		assertEquals(shower.getX() - player.game.getSize("w", 5), player.game.particleEmitter.getCenterX(), 0);
		assertEquals(shower.getY() + player.game.getSize("h", 7), player.game.particleEmitter.getCenterY(), 0);
		player.touch(ACTION_UP, 60, 70);
		play(2);
		player.idle(5);
		for (int i = 0; i < 40; i++) {
			assertEquals(0, sprites("soapMixture")[i].getAlpha(), 0);
			assertEquals(1, sprites("waterDrop")[i].getAlpha(), 0);
		}
		assertEquals(0, Player.<GameAnimatedSprite>field(masaj, "dirt").getAlpha(), 0);
		assertMessage(2);
		assertTakesTouches("towel");
	}

	@Test
	public void towelDriesTheDropsAndThreeSecondsLaterUnlocksTheCream() {
		play(3);
		for (GameAnimatedSprite drop : sprites("waterDrop")) {
			assertEquals(0, drop.getAlpha(), 0);
		}
		assertMessage(3);
		assertTakesTouches("creamTube");
	}

	@Test
	public void creamTubeOnTheWoundRubsThreeTimesThenTheMixtureTakesTouches() {
		play(3);
		drag(42, 94, 45, 67);
		player.idle(4.1);
		assertTrue(Player.<GameAnimatedSprite>field(masaj, "creamTubeOnBody").isVisible());
		assertFalse(masaj.getTouchAreas().contains(get("creamTube")));
		player.idle(0.2);
		assertFalse(Player.<GameAnimatedSprite>field(masaj, "creamTubeOnBody").isVisible());
		assertTrue(Player.<GameAnimatedSprite>field(masaj, "creamTube").isVisible());
		assertEquals(1, Player.<GameAnimatedSprite>field(masaj, "tubeMixture").getAlpha(), 0);
		assertTakesTouches("tubeMixture");
		player.idle(1.6);
		assertMessage(4);
	}

	@Test
	public void rubbingTheMixtureFadesItAndTheWoundAndUnlocksTheNeedle() {
		play(5);
		assertEquals(0, Player.<GameAnimatedSprite>field(masaj, "tubeMixture").getAlpha(), 0);
		assertEquals(0, Player.<GameAnimatedSprite>field(masaj, "wound").getAlpha(), 0);
		assertMessage(5);
		assertTakesTouches("woodNeedle");
	}

	@Test
	public void needleShrinksEveryPimpleAndUnlocksTheWax() {
		play(6);
		for (GameAnimatedSprite pimple : sprites("pimple")) {
			assertEquals(0, pimple.getScaleX(), 0);
		}
		assertMessage(6);
		assertTakesTouches("waxInBox");
	}

	@Test
	public void waxFromTheBoxOntoItsSpotShowsTheSpot() {
		play(7);
		assertTrue(Player.<GameAnimatedSprite>field(masaj, "waxMixturePart").isVisible());
		assertTakesTouches("waxMixturePart");
		assertFalse(masaj.getTouchAreas().contains(get("waxInBox")));
		assertMessage(7);
	}

	@Test
	public void spreadingTheWaxFillsTheLayer() {
		play(8);
		assertEquals(1, Player.<GameAnimatedSprite>field(masaj, "waxMixture").getAlpha(), 0);
		assertMessage(8);
	}

	@Test
	public void towelPeelsWaxAndHairThenTheArrowLeadsToTheDressUp() {
		play(9);
		assertFalse(Player.<GameAnimatedSprite>field(masaj, "hairOne").isVisible());
		assertEquals(0, Player.<GameAnimatedSprite>field(masaj, "waxMixture").getAlpha(), 0);
		assertMessage(9);
		assertTakesTouches("rightArrow");
		player.idle(8);
		assertEquals(player.game.getSize("w", -100), sprites("msg")[9].getX(), 0);

		player.tap(80, 83);
		assertSame(player.game.getDressupScene(), SceneManager.getInstance().getCurrentScene());
		assertEquals(11, Player.<GameAnimatedSprite>field(player.game.getDressupScene(), "princess").getCurrentTileIndex());
	}

	@Test
	public void lettingGoPutsEveryToolBackOnItsTray() {
		play(5);
		player.touch(ACTION_DOWN, 53.5f, 95);
		player.touch(ACTION_MOVE, 30, 40);
		GameAnimatedSprite needle = get("woodNeedle");
		assertEquals(30, needle.getRotation(), 0);
		assertEquals(player.game.getSize("h", 25), needle.getHeight(), 0);
		player.touch(ACTION_UP, 30, 40);
		assertEquals(0, needle.getRotation(), 0);
		assertEquals(player.game.getSize("h", 10), needle.getHeight(), 0);
		assertEquals(player.game.getSize("w", 52), needle.getX(), 0);
		assertEquals(player.game.getSize("h", 90), needle.getY(), 0);
		GameAnimatedSprite shower = get("shower");
		assertEquals(player.game.getSize("w", 77), shower.getX(), 0);
		assertEquals(player.game.getSize("h", 88), shower.getY(), 0);
	}

	@Test
	public void backShowsTheDialogAndNoHidesIt() {
		play(0);
		player.game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		player.idle(0.4);
		GameAnimatedSprite dialog = get("dialog");
		assertEquals(1, dialog.getScaleX(), 0);
		player.tap(67, 55);
		assertEquals(0, dialog.getScaleX(), 0);
		assertEquals(0, Player.<GameAnimatedSprite>field(masaj, "transImgnew").getScaleX(), 0);
	}
}
