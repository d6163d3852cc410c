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
	public final Empty createRobot(Registrar registrar, BattleState bamboo) {
		WaveStore h = registrar.registerListener(new GunAssembly(registrar, bamboo)).gun;

		registrar.registerListener(new BulletTracker(registrar, bamboo));
		
        PaintingTargeter t = registrar.registerListener(new PaintingTargeter(bamboo));
        WaveSurfer ws = registrar.registerListener(new WaveSurfer(bamboo, h));
        Drawable g = registrar.registerListener(new WaveGun(bamboo.getRules(), t, ws));
        registrar.registerListener(new HitRiskHandler(bamboo, g));
        registrar.registerListener(new PredictionController(registrar, bamboo));
        registrar.registerListener(new MovementController(bamboo)); 

		registrar.registerListener(new DamageTracker());
		registrar.registerListener(new HitCounter(bamboo));

		return new Empty();
	}
}
