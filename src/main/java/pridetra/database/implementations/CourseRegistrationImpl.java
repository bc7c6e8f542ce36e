/*
 * JPA entity linking one student to one course through many-to-one references. Each getter returns
 * the stored concrete entity typed as its syvario interface, so callers see only Student or Course
 * methods.
 */
package pridetra.database.implementations;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import pridetra.database.interfaces.CourseRegistration;
import syvario.database.implementations.CourseImpl;
import syvario.database.implementations.StudentImpl;
import syvario.database.interfaces.Course;
import syvario.database.interfaces.Student;

@Entity
public class CourseRegistrationImpl implements CourseRegistration {
    @Id
    private long id;
    @ManyToOne
    private StudentImpl student;
    @ManyToOne
    private CourseImpl course;

    @Override
    public Student getStudent() {
        return student;
    }

    @Override
    public Course getCourse() {
        return course;
    }
}
