/* AndEngine GLES2 stand-in (not the real engine): only what this game calls; draws nothing. */
package org.andengine.entity.particle.emitter;

/** Where particles are born. */
public interface IParticleEmitter {
}
