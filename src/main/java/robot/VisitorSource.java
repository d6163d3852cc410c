/*
 * Marker interface: extends CommandVisitor and adds no methods.
 */
package robot;

public interface VisitorSource extends CommandVisitor {
}
