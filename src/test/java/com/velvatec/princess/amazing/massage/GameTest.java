/*
 * GameTest holds two Robolectric tests on a freshly launched Game. One follows the path from the
 * menu through the princess pick to the massage; the other checks that the click's volume follows
 * the "soundInfo" preference.
 */
package com.velvatec.princess.amazing.massage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.InterstitialAd;
import com.velvatec.princess.amazing.massage.manager.SceneManager;
import com.velvatec.princess.amazing.massage.scene.MasajScene;
import com.velvatec.princess.amazing.massage.scene.PrincesSelectionScene;
import com.velvatec.princess.amazing.massage.spritetouch.GameAnimatedSprite;

import org.andengine.audio.sound.Sound;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Test
	public void startsOnTheMenuAndPlayLeadsThroughThePickToTheMassage() {
		Player player = new Player();
		assertSame(player.game.getMenuScene(), SceneManager.getInstance().getCurrentScene());

		// (50, 66) falls inside Play, which spans 30 to 70% of the width and 60 to 72% of the
		// height.
		player.tap(50, 66);
		assertSame(PrincesSelectionScene.getPrincesSelectionScene(), SceneManager.getInstance().getCurrentScene());

		InterstitialAd ad = Player.field(player.game, "interstitialAd");
		assertFalse(ad.isLoading());
		// (50, 82) lands on the third photo, id 2, and this is the tap that starts the
		// interstitial loading.
		player.tap(50, 82);
		assertTrue(ad.isLoading());
		MasajScene masaj = MasajScene.getMasajSceneInstance();
		assertSame(masaj, SceneManager.getInstance().getCurrentScene());
		assertEquals(2, PrincesSelectionScene.getPrincesSelectionScene().getSelectedPhotoId());
		assertEquals(31, Player.<GameAnimatedSprite>field(masaj, "princess").getCurrentTileIndex());
		// After 2 seconds the first message has come down to 8% of the height.
		player.idle(2);
		GameAnimatedSprite[] msg = Player.field(masaj, "msg");
		assertEquals(player.game.getSize("h", 8), msg[0].getY(), 0);
	}

	@Test
	public void everyTapClicksUnlessTheSoundIsOff() {
		Player player = new Player();
		Sound click = player.game.getSound()[0];
		// With the preference set to 1 the scene never calls setVolume, so the click stays at its
		// default volume of 1.
		player.game.getSharedPreferences().edit().putInt("soundInfo", 1).commit();
		player.tap(50, 66);
		assertEquals(1, click.getVolume(), 0);
		player.game.getSharedPreferences().edit().putInt("soundInfo", 0).commit();
		// (50, 53) lies on photo 1, from 41 to 66% of the height, on the selection scene the
		// previous tap opened; with the preference at 0 the volume becomes 0.3.
		player.tap(50, 53);
		assertEquals(0.3f, click.getVolume(), 0);
	}
}
