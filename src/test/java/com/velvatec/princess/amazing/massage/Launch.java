package com.velvatec.princess.amazing.massage;

import com.velvatec.princess.amazing.massage.manager.SceneManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The host's part alone: Robolectric launches Game, and this says which scene shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void launch() {
		new Player();
		System.out.println("Showing: " + SceneManager.getInstance().getCurrentScene().getClass().getSimpleName());
	}
}
