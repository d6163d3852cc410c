package robot;

public interface CommandVisitor {
    void visit(MovementControl target);
}
