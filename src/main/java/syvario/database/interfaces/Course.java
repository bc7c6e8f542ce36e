/*
 * Read-only view of a course that offers callers just its name.
 */
package syvario.database.interfaces;

public interface Course {
    String getName();
}
