/*
 * Builds the gun by registering its parts with the registrar: scoring, wave statistics, a wave
 * store over the statistics payloads, stats tracking, targeting, fire-source notification, value
 * listening and bullet-hit handling.
 */
package robot;

public final class GunAssembly {
    final GunScorer targeting;
    final WaveManager2 statistics;
    final FireSourceNotifier firing;
    public final WaveStore gun;

    public GunAssembly(Registrar registrar, BattleState robot) {
        targeting = registrar.registerListener(new GunScorer(registrar, robot));
        statistics = registrar.registerListener(new WaveManager2(registrar, robot));
        // Needs statistics first, since the store wraps its wave payloads.
        gun = new WaveSnapshot2(statistics.waves.getPayloads(), targeting);
        registrar.registerListener(new GunStatsTracker(registrar, robot));
        registrar.registerListener(new WaveTargeting(registrar, robot, gun, targeting));
        firing = registrar.registerListener(new FireSourceNotifier(robot));
        registrar.registerListener(new GunValueListener(this));
        // Each fire-source notification becomes a new statistics wave.
        registrar.registerListener((FireSourceListener) (snapshot, origin) -> statistics.waves.createWave(snapshot, origin));
        registrar.registerListener(new BulletHitHandler(this));
    }
}
