/*
 * Gives Robocode's team robot peer interface a name in this package, adding nothing.
 */
package robot;

import robocode.robotinterfaces.peer.ITeamRobotPeer;

public interface TeamRobotPeer extends ITeamRobotPeer {
}
