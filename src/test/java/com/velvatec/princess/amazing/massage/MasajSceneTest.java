/*
 * MasajSceneTest checks the massage in Robolectric, one test per tool. player.massage(n) plays the
 * first n steps and player.step(k) performs step k. After a step, each test checks its effect on
 * the skin sprites, that message k has replaced message k minus 1, and that the next tool is now a
 * touch area. The last tests cover releasing a tool, the arrow to the dress-up and the back
 * dialog. Coordinates are camera percents.
 */
package com.velvatec.princess.amazing.massage;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_MOVE;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.velvatec.princess.amazing.massage.manager.SceneManager;
import com.velvatec.princess.amazing.massage.scene.MasajScene;
import com.velvatec.princess.amazing.massage.spritetouch.GameAnimatedSprite;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.emitter.PointParticleEmitter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MasajSceneTest {

	private final Player player = new Player();
	private MasajScene masaj;

	private void play(int steps) {
		masaj = player.massage(steps);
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
		// The soap is registered first, so it is index 0 in the touch list.
		assertEquals(0, masaj.getTouchAreas().indexOf(get("soap")));
		player.step(1);
		for (GameAnimatedSprite patch : sprites("soapMixture")) {
			assertEquals(1, patch.getAlpha(), 0);
		}
		assertMessage(1);
		assertTakesTouches("shower");
	}

	@Test
	public void showerSpraysRinsesAndUnlocksTheTowel() {
		play(1);
		// Pressing the shower on its tray at (90, 95) and dragging it to (60, 70) turns the spray
		// on.
		player.touch(ACTION_DOWN, 90, 95);
		player.touch(ACTION_MOVE, 60, 70);
		GameAnimatedSprite shower = get("shower");
		assertTrue(Player.<Entity>field(masaj, "particleSystem").isVisible());
		PointParticleEmitter spray = Player.field(player.game, "particleEmitter");
		// The emitter follows the shower at 5% of the width left of its x and 7% of the height
		// below its y, that is 24 and 56 pixels.
		assertEquals(shower.getX() - player.game.getSize("w", 5), spray.getCenterX(), 0);
		assertEquals(shower.getY() + player.game.getSize("h", 7), spray.getCenterY(), 0);
		player.touch(ACTION_UP, 60, 70);
		// Step 2 finishes the rinse; the 5-second idle lets all 40 soap patches fade out and the
		// water drops fade in.
		player.step(2);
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
		// Three steps include the towel and its three-second wait, so the cream tube is already
		// unlocked.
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
		// Dragging the tube from its tray at (42, 94) onto the wound at (45, 67) starts the
		// rubbing. At 4.1 seconds the tube is still on the body and out of the touch areas, and
		// 0.2 seconds later it is back.
		player.drag(42, 94, 45, 67);
		player.idle(4.1);
		assertTrue(Player.<GameAnimatedSprite>field(masaj, "creamTubeOnBody").isVisible());
		assertFalse(masaj.getTouchAreas().contains(get("creamTube")));
		player.idle(0.2);
		assertFalse(Player.<GameAnimatedSprite>field(masaj, "creamTubeOnBody").isVisible());
		assertTrue(Player.<GameAnimatedSprite>field(masaj, "creamTube").isVisible());
		assertEquals(1, Player.<GameAnimatedSprite>field(masaj, "tubeMixture").getAlpha(), 0);
		assertTakesTouches("tubeMixture");
		// The next message arrives 1.6 seconds after the mixture appears.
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
		// After 8 seconds the last message, msg[9], has slid off to the left as well.
		player.idle(8);
		assertEquals(player.game.getSize("w", -100), sprites("msg")[9].getX(), 0);

		player.tap(80, 83);
		assertSame(player.game.getDressupScene(), SceneManager.getInstance().getCurrentScene());
		assertEquals(11, Player.<GameAnimatedSprite>field(player.game.getDressupScene(), "princess").getCurrentTileIndex());
	}

	@Test
	public void lettingGoPutsEveryToolBackOnItsTray() {
		play(5);
		// While held, the needle turns 30 degrees and grows to 25% of the height, 200 pixels.
		player.touch(ACTION_DOWN, 53.5f, 95);
		player.touch(ACTION_MOVE, 30, 40);
		GameAnimatedSprite needle = get("woodNeedle");
		assertEquals(30, needle.getRotation(), 0);
		assertEquals(player.game.getSize("h", 25), needle.getHeight(), 0);
		// On release it returns to 0 degrees, 80 pixels tall, at 52% and 90% (249.6 and 720
		// pixels), and the shower sits at 77% and 88% (369.6 and 704).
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
		player.back();
		player.idle(0.4);
		GameAnimatedSprite dialog = get("dialog");
		assertEquals(1, dialog.getScaleX(), 0);
		// (67, 55) is the dialog's No button; it scales both the dialog and its transparent
		// overlay back to 0.
		player.tap(67, 55);
		assertEquals(0, dialog.getScaleX(), 0);
		assertEquals(0, Player.<GameAnimatedSprite>field(masaj, "transImgnew").getScaleX(), 0);
	}
}
