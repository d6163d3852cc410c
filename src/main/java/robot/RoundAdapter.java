/*
 * RoundHooks with empty defaults, so a listener overrides only the hooks it needs.
 */
package robot;

public interface RoundAdapter extends RoundHooks {
    default void onRoundStart() {
    }

    default void onTick() {
    }

    default void onPrepare() {
    }

    default void onRoundEnd() {
    }

    default void onBattleEnd() {
    }
}
