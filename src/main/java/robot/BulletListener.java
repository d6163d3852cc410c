/*
 * Subscriber interface; FireControl calls onFire with each Bullet the peer actually created.
 */
package robot;

import robocode.Bullet;

public interface BulletListener extends EventSubscriber {

    void onFire(Bullet b);
}
