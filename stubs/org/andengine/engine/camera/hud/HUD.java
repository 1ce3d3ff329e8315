/* AndEngine GLES2 stand-in (not the real engine): only what this game calls; draws nothing. */
package org.andengine.engine.camera.hud;

import org.andengine.entity.scene.Scene;

/** A layer above the scene, updated by its camera. */
public class HUD extends Scene {
}
