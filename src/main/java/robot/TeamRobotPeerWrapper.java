/*
 * Implements the team peer by passing every call straight to the ITeamRobotPeer held in the public
 * peer field, returning its result and letting its exceptions pass through unchanged. No method
 * adds checks, caching or argument conversion. peer must be assigned before the first call; while
 * it is null, every method throws NullPointerException. Because the field is public and not final,
 * the wrapped peer can be replaced at any time, and all later calls go to the new one.
 */
package robot;

import java.awt.Color;
import java.awt.Graphics2D;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import robocode.Bullet;
import robocode.Condition;
import robocode.robotinterfaces.peer.ITeamRobotPeer;

public final class TeamRobotPeerWrapper implements TeamRobotPeer {
    /**
     * Each method reads this field afresh on every call, so whoever assigns it decides which peer
     * receives the following commands.
     */
    public ITeamRobotPeer peer;

    @Override
    public final String[] getTeammates() {
        return peer.getTeammates();
    }

    @Override
    public final boolean isTeammate(final String name) {
        return peer.isTeammate(name);
    }

    /**
     * Message payloads must be Serializable, and an IOException from the peer reaches the caller
     * unchanged.
     */
    @Override
    public final void broadcastMessage(final Serializable message) throws IOException {
        peer.broadcastMessage(message);
    }

    @Override
    public final void sendMessage(final String name, final Serializable message) throws IOException {
        peer.sendMessage(name, message);
    }

    @Override
    public final List getMessageEvents() {
        // The event list is the peer's own List, returned without a copy being made here.
        return peer.getMessageEvents();
    }

    /**
     * These report whether gun and radar turn independently of what carries them; the matching
     * setters appear further down.
     */
    @Override
    public final boolean isAdjustGunForBodyTurn() {
        return peer.isAdjustGunForBodyTurn();
    }

    @Override
    public final boolean isAdjustRadarForGunTurn() {
        return peer.isAdjustRadarForGunTurn();
    }

    @Override
    public final boolean isAdjustRadarForBodyTurn() {
        return peer.isAdjustRadarForBodyTurn();
    }

    /**
     * setStop and setResume are queued like the other set* commands rather than acting at once.
     */
    @Override
    public final void setStop(final boolean overwrite) {
        peer.setStop(overwrite);
    }

    @Override
    public final void setResume() {
        peer.setResume();
    }

    /**
     * setMove, setTurnBody, setTurnGun and setTurnRadar only queue actions that run when execute
     * is called, while move, turnBody, turnGun and turnRadar below wait until the action
     * completes.
     */
    @Override
    public final void setMove(final double distance) {
        peer.setMove(distance);
    }

    @Override
    public final void setTurnBody(final double degrees) {
        peer.setTurnBody(degrees);
    }

    @Override
    public final void setTurnGun(final double degrees) {
        peer.setTurnGun(degrees);
    }

    @Override
    public final void setTurnRadar(final double degrees) {
        peer.setTurnRadar(degrees);
    }

    /**
     * Limits set here bound later movement and turning commands sent through the same peer.
     */
    @Override
    public final void setMaxTurnRate(final double maxTurnRate) {
        peer.setMaxTurnRate(maxTurnRate);
    }

    @Override
    public final void setMaxVelocity(final double maxVelocity) {
        peer.setMaxVelocity(maxVelocity);
    }

    /**
     * waitFor blocks the caller until the given condition is met.
     */
    @Override
    public final void waitFor(final Condition condition) {
        peer.waitFor(condition);
    }

    @Override
    public final void setInterruptible(final boolean interruptible) {
        peer.setInterruptible(interruptible);
    }

    /**
     * Event priorities are keyed by the event class name given as a String.
     */
    @Override
    public final void setEventPriority(final String eventClass, final int priority) {
        peer.setEventPriority(eventClass, priority);
    }

    @Override
    public final int getEventPriority(final String eventClass) {
        return peer.getEventPriority(eventClass);
    }

    /**
     * Custom events are registered and removed by the same Condition object.
     */
    @Override
    public final void addCustomEvent(final Condition condition) {
        peer.addCustomEvent(condition);
    }

    @Override
    public final void removeCustomEvent(final Condition condition) {
        peer.removeCustomEvent(condition);
    }

    @Override
    public final void clearAllEvents() {
        peer.clearAllEvents();
    }

    /**
     * These event lists come straight from the peer, whether all events or those of one type.
     */
    @Override
    public final List getAllEvents() {
        return peer.getAllEvents();
    }

    @Override
    public final List getStatusEvents() {
        return peer.getStatusEvents();
    }

    @Override
    public final List getBulletMissedEvents() {
        return peer.getBulletMissedEvents();
    }

    @Override
    public final List getBulletHitBulletEvents() {
        return peer.getBulletHitBulletEvents();
    }

    @Override
    public final List getBulletHitEvents() {
        return peer.getBulletHitEvents();
    }

    @Override
    public final List getHitByBulletEvents() {
        return peer.getHitByBulletEvents();
    }

    @Override
    public final List getHitRobotEvents() {
        return peer.getHitRobotEvents();
    }

    @Override
    public final List getHitWallEvents() {
        return peer.getHitWallEvents();
    }

    @Override
    public final List getRobotDeathEvents() {
        return peer.getRobotDeathEvents();
    }

    @Override
    public final List getScannedRobotEvents() {
        return peer.getScannedRobotEvents();
    }

    /**
     * Data file access and the remaining quota come from the peer's per-robot data directory.
     */
    @Override
    public final File getDataDirectory() {
        return peer.getDataDirectory();
    }

    @Override
    public final File getDataFile(final String filename) {
        return peer.getDataFile(filename);
    }

    @Override
    public final long getDataQuotaAvailable() {
        return peer.getDataQuotaAvailable();
    }

    /**
     * stop and resume act through the peer directly instead of waiting for execute.
     */
    @Override
    public final void stop(final boolean overwrite) {
        peer.stop(overwrite);
    }

    @Override
    public final void resume() {
        peer.resume();
    }

    @Override
    public final void turnRadar(final double degrees) {
        peer.turnRadar(degrees);
    }

    @Override
    public final void setAdjustGunForBodyTurn(final boolean independent) {
        peer.setAdjustGunForBodyTurn(independent);
    }

    @Override
    public final void setAdjustRadarForGunTurn(final boolean independent) {
        peer.setAdjustRadarForGunTurn(independent);
    }

    @Override
    public final void setAdjustRadarForBodyTurn(final boolean independent) {
        peer.setAdjustRadarForBodyTurn(independent);
    }

    /**
     * Each state getter asks the peer on every call; nothing is cached here, so values reflect the
     * peer at the moment of the call.
     */
    @Override
    public final String getName() {
        return peer.getName();
    }

    @Override
    public final long getTime() {
        return peer.getTime();
    }

    @Override
    public final double getEnergy() {
        return peer.getEnergy();
    }

    @Override
    public final double getX() {
        return peer.getX();
    }

    @Override
    public final double getY() {
        return peer.getY();
    }

    @Override
    public final double getVelocity() {
        return peer.getVelocity();
    }

    @Override
    public final double getBodyHeading() {
        return peer.getBodyHeading();
    }

    @Override
    public final double getGunHeading() {
        return peer.getGunHeading();
    }

    @Override
    public final double getRadarHeading() {
        return peer.getRadarHeading();
    }

    /**
     * Gun heat and the cooling rate below together govern when the next shot can be fired.
     */
    @Override
    public final double getGunHeat() {
        return peer.getGunHeat();
    }

    @Override
    public final double getBattleFieldWidth() {
        return peer.getBattleFieldWidth();
    }

    @Override
    public final double getBattleFieldHeight() {
        return peer.getBattleFieldHeight();
    }

    @Override
    public final int getOthers() {
        return peer.getOthers();
    }

    /**
     * Sentry count and border size describe the battle setup as reported by the peer.
     */
    @Override
    public final int getNumSentries() {
        return peer.getNumSentries();
    }

    @Override
    public final int getNumRounds() {
        return peer.getNumRounds();
    }

    @Override
    public final int getRoundNum() {
        return peer.getRoundNum();
    }

    @Override
    public final int getSentryBorderSize() {
        return peer.getSentryBorderSize();
    }

    @Override
    public final double getGunCoolingRate() {
        return peer.getGunCoolingRate();
    }

    @Override
    public final double getDistanceRemaining() {
        return peer.getDistanceRemaining();
    }

    @Override
    public final double getBodyTurnRemaining() {
        return peer.getBodyTurnRemaining();
    }

    @Override
    public final double getGunTurnRemaining() {
        return peer.getGunTurnRemaining();
    }

    @Override
    public final double getRadarTurnRemaining() {
        return peer.getRadarTurnRemaining();
    }

    /**
     * execute ends the turn and carries out the commands queued by the set* methods.
     */
    @Override
    public final void execute() {
        peer.execute();
    }

    @Override
    public final void move(final double distance) {
        peer.move(distance);
    }

    @Override
    public final void turnBody(final double degrees) {
        peer.turnBody(degrees);
    }

    @Override
    public final void turnGun(final double degrees) {
        peer.turnGun(degrees);
    }

    /**
     * fire acts through the peer at once, whereas setFire queues the shot for execute; each
     * returns whatever Bullet the peer gives back.
     */
    @Override
    public final Bullet fire(final double power) {
        return peer.fire(power);
    }

    @Override
    public final Bullet setFire(final double power) {
        return peer.setFire(power);
    }

    /**
     * The color setters change how the robot and its bullets and scans are drawn.
     */
    @Override
    public final void setBodyColor(final Color color) {
        peer.setBodyColor(color);
    }

    @Override
    public final void setGunColor(final Color color) {
        peer.setGunColor(color);
    }

    @Override
    public final void setRadarColor(final Color color) {
        peer.setRadarColor(color);
    }

    @Override
    public final void setBulletColor(final Color color) {
        peer.setBulletColor(color);
    }

    @Override
    public final void setScanColor(final Color color) {
        peer.setScanColor(color);
    }

    /**
     * getCall and setCall take no arguments and return nothing; they only pass the call on.
     */
    @Override
    public final void getCall() {
        peer.getCall();
    }

    @Override
    public final void setCall() {
        peer.setCall();
    }

    /**
     * The Graphics2D returned here is the peer's drawing surface for debug painting.
     */
    @Override
    public final Graphics2D getGraphics() {
        return peer.getGraphics();
    }

    /**
     * Debug properties are plain key and value strings handed to the peer.
     */
    @Override
    public final void setDebugProperty(final String key, final String value) {
        peer.setDebugProperty(key, value);
    }

    /**
     * rescan is forwarded like every other call, with no state kept here.
     */
    @Override
    public final void rescan() {
        peer.rescan();
    }
}
