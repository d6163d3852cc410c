package robot;

public final class GunAssembly {
    final GunScorer targeting;
    final WaveManager2 statistics;
    final FireSourceNotifier firing;
    public final WaveStore gun;

    public GunAssembly(Registrar registrar, BattleState robot) {
        targeting = (GunScorer)registrar.registerListener(new GunScorer(registrar, robot));
        statistics = (WaveManager2)registrar.registerListener(new WaveManager2(registrar, robot));
        gun = new WaveSnapshot2(statistics.waves.getPayloads(), targeting);
        registrar.registerListener(new GunStatsTracker(registrar, robot));
        registrar.registerListener(new WaveTargeting(registrar, robot, gun, targeting));
        firing = (FireSourceNotifier)registrar.registerListener(new FireSourceNotifier(robot));
        registrar.registerListener(new GunValueListener(this));
        registrar.registerListener((FireSourceListener) (snapshot, origin) -> statistics.waves.createWave(snapshot, origin));
        registrar.registerListener(new BulletHitHandler(this));
    }
}
