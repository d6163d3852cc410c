package aaa.r;

import robot.BattleState;
import robot.BulletTracker;
import robot.Defaults;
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
	static {
		int n = Defaults.defaultValue;
	}

	/**
	 * Creates a new instance of ScalarR
	 */
	public ScalarR() {
	}

	@Override
	public final Empty createRobot(Registrar registrar, BattleState bamboo) {
		WaveStore h = ((GunAssembly) (registrar.registerListener(new GunAssembly(registrar, bamboo)))).gun;

		registrar.registerListener(new BulletTracker(registrar, bamboo));
		
        PaintingTargeter t = (PaintingTargeter) registrar.registerListener(new PaintingTargeter(bamboo));
        WaveSurfer ws = (WaveSurfer) registrar.registerListener(new WaveSurfer(bamboo, h));
        Drawable g = (Drawable) registrar.registerListener(new WaveGun(bamboo.getRules(), t, ws));
        registrar.registerListener(new HitRiskHandler(bamboo, g));
        registrar.registerListener(new PredictionController(registrar, bamboo));
        registrar.registerListener(new MovementController(bamboo)); 

		registrar.registerListener(new DamageTracker());
		registrar.registerListener(new HitCounter(bamboo));

		return new Empty();
	}
}
