/*
 * Builds the robot by registering a chain of listeners with the registrar and returning an empty
 * result. The gun assembly's wave store goes to the wave surfer, and the targeter and surfer feed
 * the wave gun, which then feeds the hit-risk handler, so these registrations must stay in this
 * order.
 */
package aaa.r;

import robot.BattleState;
import robot.BulletTracker;
import robot.Drawable;
import robot.DamageTracker;
import robot.Empty;
import robot.GunAssembly;
import robot.HitCounter;
import robot.HitRiskHandler;
import robot.MovementController;
import robot.PaintingTargeter;
import robot.PredictionController;
import robot.Registrar;
import robot.SurfRobot;
import robot.WaveGun;
import robot.WaveStore;
import robot.WaveSurfer;

public final class ScalarR extends SurfRobot {
	/**
	 * Creates a new instance of ScalarR
	 */
	public ScalarR() {
	}

	@Override
	public final Empty createRobot(Registrar registrar, BattleState state) {
		// The registered assembly's gun field supplies the wave store that the surfer below
		// shares.
		WaveStore waves = registrar.registerListener(new GunAssembly(registrar, state)).gun;

		registrar.registerListener(new BulletTracker(registrar, state));
		
        PaintingTargeter targeter = registrar.registerListener(new PaintingTargeter(state));
        WaveSurfer surfer = registrar.registerListener(new WaveSurfer(state, waves));
        Drawable waveGun = registrar.registerListener(new WaveGun(state.getRules(), targeter, surfer));
        registrar.registerListener(new HitRiskHandler(state, waveGun));
        registrar.registerListener(new PredictionController(registrar, state));
        registrar.registerListener(new MovementController(state)); 

		registrar.registerListener(new DamageTracker());
		registrar.registerListener(new HitCounter(state));

		return new Empty();
	}
}
