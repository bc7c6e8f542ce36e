/*
 * Read-only view of a student limited to first and last name.
 */
package syvario.database.interfaces;

public interface Student {
    String getFirstName();
    String getLastName();
}
