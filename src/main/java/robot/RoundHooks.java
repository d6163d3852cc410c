/*
 * Round lifecycle callbacks delivered by RoundDispatcher.
 */
package robot;

public interface RoundHooks extends EventSubscriber {
    void onRoundStart();

    void onTick();

    void onPrepare();

    void onRoundEnd();

    void onBattleEnd();
}
