/*
 * JPA entity for a course row: a long primary key and a name, readable only through Course.
 */
package syvario.database.implementations;

import javax.persistence.Entity;
import javax.persistence.Id;

import syvario.database.interfaces.Course;

@Entity
public class CourseImpl implements Course {
    @Id
    private long id;
    private String name;

    @Override
    public String getName() {
        return name;
    }
}
