/* AndEngine GLES2 stand-in (not the real engine): only what this game calls; draws nothing. */
package org.andengine.engine.options.resolutionpolicy;

/** Sizes the render view; the stand-in's view fills its window and touches are scaled to the camera. */
public interface IResolutionPolicy {
}
