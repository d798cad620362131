/*
 * Single-method command whose work runs when execute() is called.
 */
package dk.taltaren.controllers.tasks;

public interface Task {
    public void execute();
}
