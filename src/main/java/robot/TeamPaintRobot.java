/*
 * Combines Robocode's interactive, paint and team robot interfaces into one type.
 */
package robot;

import robocode.robotinterfaces.IInteractiveRobot;
import robocode.robotinterfaces.IPaintRobot;
import robocode.robotinterfaces.ITeamRobot;

public interface TeamPaintRobot extends IInteractiveRobot, IPaintRobot, ITeamRobot { }
