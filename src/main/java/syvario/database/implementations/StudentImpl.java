/*
 * JPA entity for a student row: a long key plus first and last name, of which only the names are
 * readable through Student.
 */
package syvario.database.implementations;

import javax.persistence.Entity;
import javax.persistence.Id;

import syvario.database.interfaces.Student;

@Entity
public class StudentImpl implements Student {
    @Id
    private long id;
    private String firstName;
    private String lastName;

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }
}
