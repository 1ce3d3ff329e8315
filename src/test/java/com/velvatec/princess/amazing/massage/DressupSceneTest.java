/*
 * DressupSceneTest runs Robolectric tests of the dress-up scene. Each test first plays the whole
 * massage and taps its arrow, then works the trays, the arrow and the final icons. It checks
 * sprite frames, positions and scales, the touch areas, the intents that were started, the saved
 * picture and the latest toast. Tap coordinates are camera percents, in the same units as getSize,
 * and idle advances engine time so that timed modifiers can finish.
 */
package com.velvatec.princess.amazing.massage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import com.velvatec.princess.amazing.massage.manager.SceneManager;
import com.velvatec.princess.amazing.massage.scene.DressupScene;
import com.velvatec.princess.amazing.massage.scene.MasajScene;
import com.velvatec.princess.amazing.massage.spritetouch.GameAnimatedSprite;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DressupSceneTest {

	/**
	 * A fresh Player per test, created as each test instance is built, so every test starts from a
	 * new launch on the menu.
	 */
	private final Player player = new Player();
	private DressupScene dressup;

	/** The whole massage for princess 1, then its right arrow. */
	private void dressUp() {
		// Nine steps finish the massage; (80, 83) is the massage's right arrow, the same tap
		// MasajSceneTest uses to reach this scene.
		player.massage(9);
		player.tap(80, 83);
		dressup = player.game.getDressupScene();
		player.idle(0.1);
	}

	/** The arrow, then the final icons dropped in. */
	private void finish() {
		// The dress-up arrow sits lower, at 93% of the height; after 2.1 seconds the final icons
		// are checked to have dropped to 10%.
		player.tap(80, 93);
		player.idle(2.1);
	}

	/**
	 * Player.field reads the scene's private field of that name, typed here as one sprite.
	 */
	private GameAnimatedSprite sprite(String name) {
		return Player.field(dressup, name);
	}

	private GameAnimatedSprite[] sprites(String name) {
		return Player.field(dressup, name);
	}

	/**
	 * Tray icons sit at y 15% and x 20%, 50% and 80% for trays 0 to 2, so pick(1, ...) taps x 50.
	 * After 0.5 seconds the tray is open and the item tap lands.
	 */
	private void pick(int tray, float x, float y) {
		player.tap(20 + tray * 30, 15);
		player.idle(0.5);
		player.tap(x, y);
	}

	@Test
	public void anIconOpensItsTrayAndCloseShutsThemAll() {
		dressUp();
		// Opening a tray takes the icons and the arrow out of the touch areas, so only the tray
		// can be used until it is closed.
		player.tap(50, 15);
		player.idle(0.4);
		assertEquals(1, sprites("itemContainer")[1].getScaleX(), 0);
		assertFalse(dressup.getTouchAreas().contains(sprites("icon")[0]));
		assertFalse(dressup.getTouchAreas().contains(sprite("rightArrow")));
		// The tap at (84.5, 54) is the close control named in the test; it scales every tray back
		// to 0 and registers the icons and arrow again.
		player.tap(84.5f, 54);
		for (GameAnimatedSprite tray : sprites("itemContainer")) {
			assertEquals(0, tray.getScaleX(), 0);
		}
		assertTrue(dressup.getTouchAreas().contains(sprites("icon")[0]));
		assertTrue(dressup.getTouchAreas().contains(sprite("rightArrow")));
	}

	@Test
	public void eachPickDressesThePrincessAndShutsTheTrays() {
		dressUp();
		pick(0, 52, 85);
		GameAnimatedSprite dress = sprite("dressOnScene");
		// The dress takes tile 4 and sits at 31.7% and 63.15%, that is x 152.16 and y 505.2
		// pixels.
		assertEquals(4, dress.getCurrentTileIndex());
		assertEquals(player.game.getSize("w", 31.7f), dress.getX(), 0);
		assertEquals(player.game.getSize("h", 63.15f), dress.getY(), 0);
		assertEquals(0, sprites("itemContainer")[0].getScaleX(), 0);

		pick(1, 73, 65.5f);
		GameAnimatedSprite crown = sprite("crownOnScene");
		assertEquals(8, crown.getCurrentTileIndex());
		assertEquals(player.game.getSize("w", 37.8f), crown.getX(), 0);
		// The crown is 11% of 800, or 88 pixels tall.
		assertEquals(player.game.getSize("h", 11), crown.getHeight(), 0);

		pick(2, 73.5f, 86);
		// The third tray changes the background itself, to tile 5.
		assertEquals(5, sprite("bg").getCurrentTileIndex());
	}

	@Test
	public void theArrowSlidesTheIconsAwayAndDropsTheFinalIconsIn() {
		dressUp();
		finish();
		assertFalse(sprite("rightArrow").isVisible());
		for (int i = 0; i < 3; i++) {
			// 150% of the width is 720 pixels, so the icons end up past the 480-pixel right edge;
			// the final icons rest at 80 pixels.
			assertEquals(player.game.getSize("w", 150), sprites("icon")[i].getX(), 0);
			assertEquals(player.game.getSize("h", 10), sprites("finalIcon")[i].getY(), 0);
		}
	}

	@Test
	public void moreGamesOpensTheStoreOrElseTheWebPage() {
		dressUp();
		finish();
		// Without activity checking, Robolectric records any started intent, so the first tap
		// records the store search.
		player.tap(20, 15);
		assertEquals(Uri.parse("market://search?q=Sample+Studio&hl=en"), shadowOf(player.game).getNextStartedActivity().getData());

		Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=Sample+Studio&hl=en"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(player.game.getPackageManager()).addResolveInfoForIntent(web, browser);
		// With checking on, an intent that no activity resolves fails, so the scene falls back to
		// the web search, which the registered browser resolves.
		shadowOf(player.game.getApplication()).checkActivities(true);
		player.tap(20, 15);
		assertEquals(web.getData(), shadowOf(player.game).getNextStartedActivity().getData());
	}

	private File picture() {
		// The file that the save and share icons write under external storage.
		return new File(Environment.getExternalStorageDirectory(), "Sample Studio/MasajGame.png");
	}

	@Test
	public void saveWritesThePictureOnceAndThenOnlyToasts() {
		dressUp();
		finish();
		player.tap(50, 15);
		// The final icons are hidden while the screen is captured and are shown again by the
		// 0.1-second idle.
		assertFalse(sprites("finalIcon")[0].isVisible());
		player.idle(0.1);
		BitmapFactory.Options size = new BitmapFactory.Options();
		size.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(picture().getPath(), size);
		// The capture is the full width and 624 pixels high, which is 78% of the 800-pixel camera.
		assertEquals(480, size.outWidth);
		assertEquals(624, size.outHeight);
		assertTrue(sprites("finalIcon")[0].isVisible());
		assertEquals("Picture is saved in directry Sample Studio", ShadowToast.getTextOfLatestToast());

		// After one save the picture is not written again even when it has been deleted; the tap
		// only shows a different toast.
		picture().delete();
		player.tap(50, 15);
		player.idle(0.1);
		assertFalse(picture().exists());
		assertEquals("Pic has been saved in directory Sample Studio", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aFailedSaveIsToldAndTheNextTapCapturesAgain() {
		dressUp();
		finish();
		// Removing the folder makes the write fail; the failure toast shows, and a later tap tries
		// the capture again.
		picture().getParentFile().delete();
		player.tap(50, 15);
		player.idle(0.1);
		assertTrue(sprites("finalIcon")[0].isVisible());
		assertEquals("Picture could not be saved", ShadowToast.getTextOfLatestToast());

		picture().getParentFile().mkdir();
		player.tap(50, 15);
		player.idle(0.1);
		assertTrue(picture().exists());
		assertEquals("Picture is saved in directry Sample Studio", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shareCapturesThenOffersThePictureAndLaterSendsItAgain() {
		dressUp();
		finish();
		// (80, 15) is share: it saves the picture if needed, then starts a chooser that wraps an
		// ACTION_SEND of the PNG file.
		player.tap(80, 15);
		player.idle(0.1);
		assertTrue(picture().exists());
		Intent chooser = shadowOf(player.game).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("image/png", share.getType());
		assertEquals(Uri.fromFile(picture()), share.getParcelableExtra(Intent.EXTRA_STREAM));

		// A second share does not capture again, so the deleted file stays missing, but a chooser
		// still starts.
		picture().delete();
		player.tap(80, 15);
		player.idle(0.1);
		assertFalse(picture().exists());
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(player.game).getNextStartedActivity().getAction());
	}

	@Test
	public void backThenYesReturnsToAMenuThatStartsAgain() {
		dressUp();
		player.back();
		player.idle(0.4);
		// After 0.4 seconds the dialog has grown to full scale; (27.5, 55.5) is its Yes button.
		assertEquals(1, sprite("dialog").getScaleX(), 0);
		player.tap(27.5f, 55.5f);
		player.idle(0.1);
		assertSame(player.game.getMenuScene(), SceneManager.getInstance().getCurrentScene());
		// Leaving through Yes empties the HUD as well as switching to the menu.
		assertEquals(0, player.game.getHud().getChildCount());

		// Playing one step again from this menu proves the massage scene rebuilds and registers
		// its shower once more.
		MasajScene masaj = player.massage(1);
		assertSame(masaj, SceneManager.getInstance().getCurrentScene());
		assertTrue(masaj.getTouchAreas().contains(Player.field(masaj, "shower")));
	}
}
