/*
 * Adapts a Robocode team robot to the event framework. Static setup registers one event
 * broadcaster and one interactive adapter with a shared registrar. setPeer points the shared peer
 * wrapper at the real peer and adds three custom events, and run then loops calling
 * onRoundFinished on the forwarder's robot and rescanning until stopRunning clears running. The
 * static fields are shared by every instance, and createInstance builds the subclass object only
 * while instance is null.
 */
package robot;

import java.io.PrintStream;

import robocode.robotinterfaces.IAdvancedEvents;
import robocode.robotinterfaces.IBasicEvents;
import robocode.robotinterfaces.IInteractiveEvents;
import robocode.robotinterfaces.IPaintEvents;
import robocode.robotinterfaces.ITeamEvents;
import robocode.robotinterfaces.peer.IBasicRobotPeer;
import robocode.robotinterfaces.peer.ITeamRobotPeer;

public abstract class RobotBase
        implements TeamPaintRobot, Runnable {

    static final Registrar registrar = new SubscriberRegistrar(new SubjectRegistry());
    static final TeamRobotPeerWrapper peerWrapper = new TeamRobotPeerWrapper();

    private static final RobotEventForwarder forwarder;
    private static final InteractiveRobotAdapter interactive;

    private ITeamRobotPeer peer;
    boolean running;

    static volatile Empty instance = null;

    static {
        forwarder = new RobotEventForwarder(registrar.registerSubjects(new EventBroadcaster()));

        interactive = registrar.registerSubjects(new InteractiveRobotAdapter());
    }
    
    protected RobotBase() {
        // The forwarder is static, so each new RobotBase replaces the previous one as its tracker.
        forwarder.tracker = this;
    }

    protected abstract Empty create(Registrar reg, TeamRobotPeer peer);

    public final void setPeer(IBasicRobotPeer peer) {
        this.peer = (ITeamRobotPeer) peer;
        peerWrapper.peer = this.peer;
        
        this.peer.addCustomEvent(new UpdateCondition());
        this.peer.addCustomEvent(new BeforeScannedCondition());
        this.peer.addCustomEvent(new BeforePaintCondition());
        running = true;
    }

    @Override
    public final void run() {
        // Makes gun and radar turn independently of body and gun before the loop starts.
        peer.setAdjustGunForBodyTurn(true);
        peer.setAdjustRadarForGunTurn(true);

        while (running) {
            forwarder.robot.onRoundFinished();
            peer.rescan();
        }
    }

    public final Runnable getRobotRunnable() {
        return this;
    }

    public final IBasicEvents getBasicEventListener() {
        return forwarder;
    }

    public final IAdvancedEvents getAdvancedEventListener() {
        return forwarder;
    }

    public final ITeamEvents getTeamEventListener() {
        return null;
    }

    public final IPaintEvents getPaintEventListener() {
        return forwarder;
    }

    public final IInteractiveEvents getInteractiveEventListener() {
        return interactive;
    }
    
    public final void setOut(PrintStream newOut) {
    }

    // 最初の呼び出しでだけインスタンスを作る
    static void createInstance(RobotBase robot) {
        // Double-checked: instance is volatile, so a thread that finds it set outside the lock
        // sees the fully built object.
        if (instance == null) {
            synchronized (robot) {
                if (instance == null) {
                    instance = robot.create(registrar, peerWrapper);
                }
            }
        }
    }

    static boolean stopRunning(RobotBase robot) {
        robot.running = false;
        return false;
    }
}
